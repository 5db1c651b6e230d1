/*
 * Wraps one popup layout, R.layout.t, which is bound in onViewCreated. Each showEdit fills the
 * editor and replaces both click listeners, so only the latest callbacks fire.
 */
package com.britelin.bgtcq.popup

import android.content.Context
import android.view.View
import com.britelin.bgtcq.R
import com.britelin.bgtcq.databinding.PopupEditHistoryTextBinding
import razerdp.basepopup.BasePopupWindow

/**
 * Edits one history text: save hands back the edited text, delete calls onDeleteCallback, both
 * close the popup.
 */
class EditHistoryTextPopup(context: Context) : BasePopupWindow(context) {

    lateinit var viewBinding: PopupEditHistoryTextBinding

    init {
        setContentView(createPopupById(R.layout.t))
    }

    override fun onViewCreated(contentView: View) {
        viewBinding = PopupEditHistoryTextBinding.bind(contentView)
    }

    /**
     * viewBinding is lateinit and must already be bound when this is called.
     */
    fun showEdit(text: String, onDeleteCallback: () -> Unit = {}, onSaveCallback: (String) -> Unit) {
        viewBinding.etEditHistory.setText(text)
        viewBinding.ivHistoryDelete.setOnClickListener {
            onDeleteCallback()
            dismiss()
        }
        viewBinding.ivHistorySave.setOnClickListener {
            // Passes the editor's text as it is at the click, not the text showEdit was given.
            onSaveCallback(viewBinding.etEditHistory.text.toString())
            dismiss()
        }
        showPopupWindow()
    }
}
