/*
 * Shows a first-start consent dialog that neither back nor an outside tap can dismiss, so the user
 * must pick an answer. Cancel and confirm report false or true through callback and then close;
 * the two privacy texts open WebActivity with a title and a URL and leave the dialog open.
 */
package com.britelin.bgtcq.dialog

import android.content.Intent
import android.view.View
import com.britelin.bgtcq.R
import com.britelin.bgtcq.app_ui.activity.WebActivity
import com.britelin.bgtcq.base.BaseDialogFragment
import com.britelin.bgtcq.databinding.DialogFirstStartBinding

class AgreeDialog : BaseDialogFragment<DialogFirstStartBinding>() {

    /**
     * Set this before the dialog is shown; if it is left null, a choice still closes the dialog
     * but reports nothing.
     */
    var callback: ((Boolean) -> Unit)? = null

    companion object {
        private fun onCancelClick(dialog: AgreeDialog, view: View) {
            dialog.callback?.invoke(false)
            // Allowing state loss lets the dialog close even after the host has saved its state,
            // where a plain dismiss would throw.
            dialog.dismissAllowingStateLoss()
        }

        private fun onConfirmClick(dialog: AgreeDialog, view: View) {
            dialog.callback?.invoke(true)
            dialog.dismissAllowingStateLoss()
        }

        private fun openUserAgreement(dialog: AgreeDialog, view: View) {
            dialog.startActivity(
                Intent(dialog.context, WebActivity::class.java)
                    .putExtra("title", dialog.getString(R.string.Z))
                    .putExtra("url", "https://legal.example/html/user_agreement.html")
            )
        }

        private fun openPrivacyPolicy(dialog: AgreeDialog, view: View) {
            dialog.startActivity(
                Intent(dialog.context, WebActivity::class.java)
                    .putExtra("title", dialog.getString(R.string.M))
                    .putExtra("url", "https://legal.example/html/privacy_policy.html")
            )
        }
    }

    override fun createConfig() = Config().apply {
        cancelable = false
        canceledOnTouchOutside = false
    }

    override fun setupViews() {
        bindClickListeners()
    }

    /**
     * privacyText2 opens the user agreement and privacyText1 opens the privacy policy, the reverse
     * of their numbering.
     */
    private fun bindClickListeners() = with(binding) {
        firstCancel.setOnClickListener { view -> onCancelClick(this@AgreeDialog, view) }
        firstConfirm.setOnClickListener { view -> onConfirmClick(this@AgreeDialog, view) }
        privacyText2.setOnClickListener { view -> openUserAgreement(this@AgreeDialog, view) }
        privacyText1.setOnClickListener { view -> openPrivacyPolicy(this@AgreeDialog, view) }
    }
}
