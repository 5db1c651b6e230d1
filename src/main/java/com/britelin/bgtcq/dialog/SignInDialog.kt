/*
 * Shows a bottom-anchored sign-in prompt: yes passes the dialog's context to a shared helper and
 * then dismisses; no has an empty handler, so that button does nothing.
 */
package com.britelin.bgtcq.dialog

import android.view.Gravity
import android.view.View
import com.britelin.bgtcq.base.BaseDialogFragment
import com.britelin.bgtcq.databinding.DialogSigninBinding
import signin.SignInHelper

class SignInDialog : BaseDialogFragment<DialogSigninBinding>() {

    companion object {
        /**
         * This lives in the companion, so one helper instance is shared by every SignInDialog.
         */
        val helper = SignInHelper()

        private fun onNoClick(view: View) {}

        private fun onNoopClick(view: View) {}

        private fun onYesClick(dialog: SignInDialog, view: View) {
            helper.signIn(dialog.context)
            dialog.dismiss()
        }
    }

    override fun createConfig() = Config().apply {
        gravity = Gravity.BOTTOM
    }

    override fun setupViews() {
        binding.apply {
            ivBackNO.setOnClickListener { view -> onNoClick(view) }
            ivBackYES.setOnClickListener { view -> onYesClick(this@SignInDialog, view) }
        }
    }
}
