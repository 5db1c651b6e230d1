/*
 * Asks the user to confirm before MainActivity shows a float window with the given text; cancel
 * only closes the dialog.
 */
package com.britelin.bgtcq.dialog

import android.view.View
import com.britelin.bgtcq.app_ui.activity.MainActivity
import com.britelin.bgtcq.base.BaseDialogFragment
import com.britelin.bgtcq.databinding.DialogPermissionBinding

class PermissionDialog(
    val text: String
) : BaseDialogFragment<DialogPermissionBinding>() {

    override fun createConfig() = Config()

    companion object {
        private fun onCancelClick(dialog: PermissionDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }

        // If the host activity is not MainActivity, the as? cast yields null, so confirm just
        // closes without showing anything.
        private fun onConfirmClick(dialog: PermissionDialog, view: View) {
            (dialog.activity as? MainActivity)?.showFloatWindow(dialog.text)
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun setupViews() {
        binding.apply {
            tvCancel.setOnClickListener { view -> onCancelClick(this@PermissionDialog, view) }
            tvConfirm.setOnClickListener { view -> onConfirmClick(this@PermissionDialog, view) }
        }
    }
}
