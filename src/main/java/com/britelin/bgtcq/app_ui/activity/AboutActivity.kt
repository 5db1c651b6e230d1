/*
 * Builds the about page once BaseActivity has inflated its binding. It fills in the toolbar, app
 * name and version, and wires each row to an action. The agreement and privacy rows open
 * WebActivity with a title and a URL, while feedback and sign-in show their dialogs on the
 * activity's fragment manager.
 */
package com.britelin.bgtcq.app_ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.britelin.bgtcq.R
import com.britelin.bgtcq.base.BaseActivity
import com.britelin.bgtcq.databinding.ActivityAboutBinding
import com.britelin.bgtcq.dialog.EmailDialog
import com.britelin.bgtcq.dialog.SignInDialog

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    @SuppressLint("SetTextI18n")
    override fun setupPage() {
        binding.toolbar.icBack.setOnClickListener { finish() }
        binding.toolbar.text.text = "关于我们"
        binding.appName.text = getString(R.string.F)
        binding.version.text = "v" + AppUtils.getAppVersionName()
        binding.llUser.setOnClickListener {
            openWeb(R.string.Z, "https://legal.example/html/user_agreement.html")
        }
        binding.llPrivacy.setOnClickListener {
            openWeb(R.string.M, "https://legal.example/html/privacy_policy.html")
        }
        binding.llFeedback.setOnClickListener { EmailDialog().show(supportFragmentManager, "EmailDialog") }
        binding.btnSignIn.setOnClickListener { SignInDialog().show(supportFragmentManager, "SignInDialog") }
    }

    private fun openWeb(title: Int, url: String) {
        // WebActivity receives the title already resolved to a string, and reads both values under
        // the keys title and url.
        startActivity(Intent(this, WebActivity::class.java).putExtra("title", getString(title)).putExtra("url", url))
    }
}
