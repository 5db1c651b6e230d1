/*
 * Shows a bottom-centered confirm dialog. Yes reports true to listener and then dismisses; no only
 * closes, so listener never receives false.
 */
package com.britelin.bgtcq.dialog

import android.view.Gravity
import android.view.View
import com.britelin.bgtcq.base.BaseDialogFragment
import com.britelin.bgtcq.databinding.DialogBackBinding

class CloseDialog(val listener: (Boolean) -> (Unit)) : BaseDialogFragment<DialogBackBinding>() {

    companion object {
        private fun onNoClick(dialog: CloseDialog, view: View) {
            dialog.dismissAllowingStateLoss()
        }

        private fun onYesClick(dialog: CloseDialog, view: View) {
            // listener runs before dismiss, so it still sees the dialog attached.
            dialog.listener.invoke(true)
            dialog.dismiss()
        }
    }

    override fun createConfig() = Config().apply {
        // The bitwise or combines the vertical and horizontal gravity flags into one value.
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun setupViews() {
        bindClickListeners()
    }

    private fun resetState() {
    }

    private fun bindClickListeners() = with(binding) {
        ivBackNO.setOnClickListener { view -> onNoClick(this@CloseDialog, view) }
        ivBackYES.setOnClickListener { view -> onYesClick(this@CloseDialog, view) }
    }
}
