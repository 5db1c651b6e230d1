/*
 * Shows a popup that slides up from the bottom and edits the floating prompt's text color,
 * background color, bold and italic style, and width and height. Each change is saved to
 * PromptConfig, pushed to the matching LiveData of the activity-scoped PromptConfigViewModel, and,
 * for colors and style, shown on the fontDisplay preview. The constructors set the content view
 * and fetch the view model. onViewCreated runs once that content view exists: it creates
 * viewBinding, fills each control from PromptConfig and attaches the listeners. Color edits go
 * through showColorPicker, which calls back only when the user confirms.
 */
package com.britelin.bgtcq.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.britelin.bgtcq.R
import com.britelin.bgtcq.app_ui.activity.PromptConfigViewModel
import com.britelin.bgtcq.data.PromptConfig
import com.britelin.bgtcq.databinding.PopupFontConfigBinding
import com.britelin.bgtcq.seekbar.BubbleSeekBar
import com.britelin.bgtcq.seekbar.OnProgressChangedListener
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorListener
import com.skydoves.colorpickerview.flag.BubbleFlag
import com.skydoves.colorpickerview.flag.FlagMode
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.Direction
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class FontConfigPopup : BasePopupWindow {

    /**
     * Assigned only in onViewCreated, so the apply helpers and listeners must not run before then.
     */
    lateinit var viewBinding: PopupFontConfigBinding
    private lateinit var promptConfigViewModel: PromptConfigViewModel

    constructor(context: Context) : super(context) {
        setContentView(createPopupById(R.layout.u))
        // The context must be an AppCompatActivity. Using it as the ViewModelStoreOwner returns
        // the activity's shared PromptConfigViewModel instance, so observers in that activity
        // receive every change made here.
        promptConfigViewModel = ViewModelProvider(context as AppCompatActivity)[PromptConfigViewModel::class.java]
    }

    // Here context is the activity that holds the fragment or the dialog.
    constructor(fragment: Fragment) : super(fragment) {
        setContentView(createPopupById(R.layout.u))
        promptConfigViewModel = ViewModelProvider(context as AppCompatActivity)[PromptConfigViewModel::class.java]
    }

    constructor(dialog: Dialog) : super(dialog) {
        setContentView(createPopupById(R.layout.u))
        promptConfigViewModel = ViewModelProvider(context as AppCompatActivity)[PromptConfigViewModel::class.java]
    }

    fun closePopup(){
        dismiss()
    }

    /**
     * Both animations move along the bottom edge over 200 ms: showing slides in from the bottom,
     * and dismissing slides back out to it.
     */
    override fun onCreateShowAnimation(): Animation? {
        val animHelper = AnimationHelper.asAnimation()
        animHelper.withTranslation(TranslationConfig().from(Direction.BOTTOM).duration(200))
        return animHelper.toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        val animHelper = AnimationHelper.asAnimation()
        animHelper.withTranslation(TranslationConfig().to(Direction.BOTTOM).duration(200))
        return animHelper.toDismiss()
    }

    /**
     * 窗口创建后进行初始化，比如绑定视图
     */
    override fun onViewCreated(contentView: View) {
        // 建立
        viewBinding = PopupFontConfigBinding.bind(contentView)


        // 设置字体颜色
        applyTextColor()
        // Order on confirm: save to PromptConfig first, then publish to LiveData, then repaint the
        // preview and swatch with the new value.
        viewBinding.vConfigTextColor.setOnClickListener {
            showColorPicker("修改文本颜色", PromptConfig.textColor) {
                PromptConfig.textColor = it
                promptConfigViewModel.textColorLiveData.value = it
                applyTextColor(it)
            }
        }

        // 设置背景颜色
        applyBackgroundColor()
        viewBinding.vConfigFloatBackgroundColor.setOnClickListener {
            showColorPicker("修改背景颜色", PromptConfig.backgroundColor) {
                PromptConfig.backgroundColor = it
                promptConfigViewModel.backgroundColorLiveData.value = it
                applyBackgroundColor(it)
            }
        }

        // 设置是否加粗
        viewBinding.smFontTextBold.isChecked = PromptConfig.bold
        // The checked state is set before the listener is attached, so filling in the stored value
        // does not write it back or post to LiveData.
        viewBinding.smFontTextBold.setOnCheckedChangeListener { _, isChecked ->
            PromptConfig.bold = isChecked
            // The style is rebuilt from both stored flags because each switch changes only one of
            // them. For example, bold=true and italic=false gives BOLD, and then turning italic on
            // gives BOLD_ITALIC.
            viewBinding.fontDisplay.typeface = Typeface.defaultFromStyle(if (PromptConfig.bold && PromptConfig.italic) Typeface.BOLD_ITALIC
            else if (PromptConfig.bold) Typeface.BOLD
            else if (PromptConfig.italic) Typeface.ITALIC
            else Typeface.NORMAL)
            promptConfigViewModel.boldLiveData.value = isChecked
        }

        // 设置是否倾斜
        viewBinding.smFontTextItalic.isChecked = PromptConfig.italic
        // Mirrors the bold switch; the same four-way style choice runs after italic is saved.
        viewBinding.smFontTextItalic.setOnCheckedChangeListener { _, isChecked ->
            PromptConfig.italic = isChecked
            viewBinding.fontDisplay.typeface = Typeface.defaultFromStyle(if (PromptConfig.bold && PromptConfig.italic) Typeface.BOLD_ITALIC
            else if (PromptConfig.bold) Typeface.BOLD
            else if (PromptConfig.italic) Typeface.ITALIC
            else Typeface.NORMAL)
            promptConfigViewModel.italicLiveData.value = isChecked
        }

        // 设置宽
        viewBinding.bsbFloatWidth.configBuilder
            .max(ScreenUtils.getScreenWidth() * 0.8f)
            .min(ScreenUtils.getScreenWidth() * 0.2f)
            .progress(PromptConfig.floatWidth)
            .build()
        // Width is a float in the range 20% to 80% of ScreenUtils.getScreenWidth(). If that returns 1000, the range is
        // 200 to 800. The stored PromptConfig.floatWidth is used as the starting progress.
        viewBinding.bsbFloatWidth.setOnProgressChangedListener(object : OnProgressChangedListener() {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
            ) {
                // The float progress is stored rather than the integer one, so fractional widths
                // inside the screen-based range are kept.
                PromptConfig.floatWidth = progressFloat
                promptConfigViewModel.floatWidthLiveData.value = progressFloat
            }
        })
        // 设置高
        viewBinding.bsbFloatHeight.configBuilder
            .max(ScreenUtils.getScreenHeight() * 0.8f)
            .min(ScreenUtils.getScreenHeight() * 0.2f)
            .progress(PromptConfig.floatHeight)
            .build()
        // Height uses the same 20% to 80% rule on ScreenUtils.getScreenHeight(). If that returns 2000, the range is 400
        // to 1600.
        viewBinding.bsbFloatHeight.setOnProgressChangedListener(object : OnProgressChangedListener() {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
            ) {
                // Saved and published on every progress callback, in the same way as the width.
                PromptConfig.floatHeight = progressFloat
                promptConfigViewModel.floatHeightLiveData.value = progressFloat
            }
        })
    }

    /**
     * 颜色选择器
     */
    private fun showColorPicker(title: String, color: Int, callback: (color: Int) -> Unit) {
        // The builder is bound to the popup's context, and the dialog it shows is independent of
        // the popup's own dismissal.
        val builder = ColorPickerDialog.Builder(context)
        builder.setTitle(title)
        builder.setPreferenceName("")
        // 确认
        builder.setPositiveButton("确定", ColorListener { selectedColor: Int, _: Boolean ->
            callback.invoke(selectedColor)
        })
        // 取消
        builder.setNegativeButton("取消") { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        // 基本设置
        builder.attachAlphaSlideBar(true)
        builder.attachBrightnessSlideBar(true)
        // The picker opens on the color passed in, which callers take from PromptConfig, so it
        // starts at the stored value.
        builder.colorPickerView.setInitialColor(color)
        // 悬浮窗设置
        builder.colorPickerView.setFlagView(BubbleFlag(builder.context).apply {
            this.setFlagMode(FlagMode.FADE)
        })
        // 显示
        builder.show()
    }

    /**
     * The default argument reads PromptConfig when the call is made, so calling with no argument
     * repaints from the stored color. Both the preview background and the swatch are kept in step.
     */
    private fun applyBackgroundColor(color: Int = PromptConfig.backgroundColor) {
        viewBinding.fontDisplay.setBackgroundColor(color)
        viewBinding.atvFloatBackgroundColor.setPaintColor(color)
    }

    /**
     * The same pattern as applyBackgroundColor, for the preview's text color and its swatch.
     */
    private fun applyTextColor(color: Int = PromptConfig.textColor) {
        viewBinding.fontDisplay.setTextColor(color)
        viewBinding.atvFontTextColor.setPaintColor(color)
    }
}
