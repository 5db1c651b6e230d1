/*
 * Shows a popup for a fill-light screen that picks a light color and a brightness and reports both
 * through an ItemChangeListener. Each constructor inflates the binding, sets it as the content
 * view, wires the listeners and stores the callback. A color chosen in the MaterialDialog chooser
 * becomes currentColor, then applySelectedColor paints both swatches, notifies the callback and
 * reapplies the full-screen bar setup. The brightness seek bar turns its progress into a scaled
 * value for the callback, and dismissing the popup also restores the bar setup.
 */
package com.britelin.bgtcq.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.britelin.bgtcq.app_ui.activity.FillLightActivity
import com.britelin.bgtcq.data.ItemChangeListener
import com.britelin.bgtcq.databinding.PopupWindowBinding
import app.ui.AppSettings
import razerdp.basepopup.BasePopupWindow

class LightConfigPopup : BasePopupWindow {
    private var defaultColor : Int = Color.RED
    /**
     * The starting light color; each confirmed pick replaces it.
     */
    private var currentColor = Color.parseColor("#96dae7")
    private lateinit var callback: ItemChangeListener
    private val binding : PopupWindowBinding
    /**
     * Only this constructor sends the starting color to the callback straight away. The Fragment
     * and Dialog ones wait until the user picks a color.
     */
    constructor(context: Context, callback: ItemChangeListener) : super(context) {
        binding = PopupWindowBinding.inflate(LayoutInflater.from(this.context))
        contentView = binding.root
        bindListeners()
        // The listeners read callback only when they fire, so assigning it after bindListeners
        // works as long as no event arrives in between.
        this@LightConfigPopup.callback = callback
        callback.onColorChanged(currentColor)
    }

    constructor(fragment: Fragment, callback: ItemChangeListener) : super(fragment) {
        binding = PopupWindowBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        bindListeners()
        this@LightConfigPopup.callback = callback
    }

    constructor(dialog: Dialog, callback: ItemChangeListener) : super(dialog) {
        binding = PopupWindowBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        bindListeners()
        this@LightConfigPopup.callback = callback
    }

    fun onCallbackChanged(callback: ItemChangeListener) {}

    override fun dismiss() {
        // Runs the base class's animated dismiss, then reapplies the transparent, hidden system
        // bars; the hint toast appears only when hosted by FillLightActivity.
        dismiss(true)
        applyImmersionBar()
        if (context != null && context is FillLightActivity)
            Toast.makeText(context, "双击屏幕再次打开设置", Toast.LENGTH_SHORT).show()
    }

    private fun applySelectedColor(color : Int){
        binding.selectedBackColor.setBackgroundColor(color)
        binding.selectedBackColor2.setBackgroundColor(color)
        // The callback is told before the bars are reapplied.
        callback.onColorChanged(color)
        applyImmersionBar()
    }

    fun onScreenLightChanged(progress: Int, fromUser: Boolean) {}

    private fun bindListeners(){
        binding.selectedBackColor.setOnClickListener {
            // only reads the current color, no further action
            currentColor
        }
        binding.selectedBackColor2.setOnClickListener {
            showColorPicker(0)
        }
        binding.seekScreenLight.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is shifted by one and scaled by 12, so 0 gives 12 and 9 gives 120,
                // while the label shows the raw progress (9).
                callback.onBrightnessChanged((progress + 1) * 12)
                binding.tvScreenLightValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.btnClose.setOnClickListener { dismiss() }
    }

    private fun applyImmersionBar(){
        // Transparent status and navigation bars with dark status-bar text, no fitting to system
        // windows, and both bars hidden. barEnable is set before init so these settings take
        // effect.
        val immersionBar = ImmersionBar.with(context)
            .statusBarColor(android.R.color.transparent)
            .navigationBarColor(android.R.color.transparent)
            .fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).hideBar(
                BarHide.FLAG_HIDE_BAR)
        immersionBar.barParams.barEnable = true
        immersionBar.init()
    }

    @SuppressLint("ResourceAsColor")
    private fun showColorPicker(index : Int){
        MaterialDialog(context).show {
            // The palette comes from AppSettings.mqColors, with currentColor preselected.
            colorChooser(AppSettings.mqColors, null, currentColor, true, true, true, true) { _, color ->
                AppSettings.mqColors = intArrayOf(color)
                // Only index 0 is handled and updates the color; any other index leaves the state
                // unchanged.
                when(index){
                    0 ->{
                        currentColor = color
                        applySelectedColor(currentColor)
                    }
                }
            }
        }
    }
}
