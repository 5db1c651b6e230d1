/*
 * Shows a fixed support address with buttons to copy it or to close the dialog, and offers a
 * separate method that opens a mail app addressed to it. Tapping outside does not close the
 * dialog; copy leaves it open and reports success or failure by toast.
 */
package com.britelin.bgtcq.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.britelin.bgtcq.R
import com.britelin.bgtcq.base.BaseDialogFragment
import com.britelin.bgtcq.databinding.DialogEmailBinding

/**
 * 邮箱弹窗
 */
class EmailDialog : BaseDialogFragment<DialogEmailBinding>() {

    companion object {
        private fun onCopyClick(dialog: EmailDialog, view: View) {
            try {
                // If the dialog is detached, context is null and the cast fails, so the catch
                // shows the failure toast.
                val clipboard =
                    dialog.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", "contact@support.example")
                clipboard.setPrimaryClip(clip)
                ToastUtils.showShort(R.string.X)
            } catch (e: Exception) {
                ToastUtils.showShort(R.string.W)
            }
        }

        /**
         * Yes and close both just dismiss; they differ only in the view they are bound to.
         */
        private fun onYesClick(dialog: EmailDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }

        private fun onCloseClick(dialog: EmailDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun createConfig() = Config().apply {
        canceledOnTouchOutside = false
    }

    override fun setupViews() {
        bindClickListeners()
    }

    private fun bindClickListeners() = with(binding) {
        tvText.text = "contact@support.example"
        ivCopy.setOnClickListener { view -> onCopyClick(this@EmailDialog, view) }
        tvYes.setOnClickListener { view -> onYesClick(this@EmailDialog, view) }
        ivClose.setOnClickListener { view -> onCloseClick(this@EmailDialog, view) }
    }

    /**
     * 直接跳转邮箱应用发送反馈
     */
    fun sendFeedbackEmail() {
        try {
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps; with none
            // installed, startActivity throws, and the catch turns that into a toast.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:contact@support.example")
                putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                putExtra(Intent.EXTRA_TEXT, "")
            }
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort(R.string.Y)
        }
    }
}
