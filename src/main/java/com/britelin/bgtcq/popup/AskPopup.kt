package com.britelin.bgtcq.popup

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.britelin.bgtcq.R
import com.britelin.bgtcq.databinding.PopupAskBinding

import razerdp.basepopup.BasePopupWindow

/**
 * @see xml样式： s.xml
 */
class AskPopup : BasePopupWindow{
    constructor(context: Context):super(context)
    constructor(fragment : Fragment):super(fragment)
    constructor(dialog: Dialog):super(dialog)

    init {
        setContentView(createPopupById(R.layout.s))
        setOutSideDismiss(false)
    }

    /**
     * Set only in onViewCreated, so show or bindContent before onViewCreated runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: PopupAskBinding

    /**
     * 初始化
     */
    override fun onViewCreated(contentView: View) {
        viewBinding = PopupAskBinding.bind(contentView)
        bindListeners()
    }

    /**
     * 绑定监听
     */
    private fun bindListeners() {
        viewBinding.tvCancel.setOnClickListener {
            // The callback gets false for cancel and true for OK, and runs before dismiss(true).
            callback?.invoke(false)
            dismiss(true)
        }
        viewBinding.tvOk.setOnClickListener {
            callback?.invoke(true)
            dismiss(true)
        }
    }

    /**
     * Null means a tap only reaches dismiss(true).
     */
    var callback: ((Boolean) -> Unit)? = null
    /**
     * 展示
     * @param title 标题
     * @param content 内容，默认空
     * @param cancel 是否需要取消按钮渲染
     * @param onClickCallback 点击回调
     */
    fun show(title: String, content: String = "", cancel: Boolean = true, onClickCallback: (Boolean) -> Unit){
        viewBinding.tvTitle.setText(title)
        // Replaces any earlier callback, so only the latest show's callback is invoked.
        callback = onClickCallback
        // Called before showPopupWindow so content and cancel visibility are set before it runs.
        bindContent(content, cancel)
        showPopupWindow()
    }

    /**
     * 渲染内容
     */
    fun bindContent(content: String, cancel: Boolean) {
        // 内容为空时直接隐藏
        if(content.isBlank()){
            viewBinding.tvContent.isGone = true
        }
        else {
            viewBinding.tvContent.setText(content)
            viewBinding.tvContent.isGone = false
        }
        // 是否需要取消
        viewBinding.tvCancel.isVisible = cancel
    }

    /**
     * Same as show, but the title keeps its spans.
     */
    fun showSpannedTitle(title: SpannableStringBuilder, content: String = "", cancel: Boolean = true, onClickCallback: (Boolean) -> Unit){
        viewBinding.tvTitle.setText(title)
        callback = onClickCallback
        bindContent(content, cancel)
        showPopupWindow()
    }
}
