/*
 * Keeps one overlay view per instance. openFloatWindow inflates it on first use, attaches the
 * style observers once, sets the text and adds the view to the window manager. applyStyle then
 * pushes the current PromptConfigViewModel values onto the view and its layout params. handleClick
 * removes the view but floatView keeps it, so a later openFloatWindow adds the same view again.
 */
package com.britelin.bgtcq.app_ui.activity

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.britelin.bgtcq.R
import common.DisplayUtils

/**
 * Shows the text in a floating overlay window (R.layout.n), styled from the activity's
 * PromptConfigViewModel, and restyles it whenever one of that model's values changes.
 */
class FloatWindowViewModel(private val activity: AppCompatActivity) : ViewModel() {

    private val windowManager = activity.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val config = ViewModelProvider(activity)[PromptConfigViewModel::class.java]
    /**
     * Width and height start at 0 and are filled in by applyStyle. The overlay type is
     * TYPE_APPLICATION_OVERLAY from API 26 and TYPE_PHONE before it, and FLAG_NOT_FOCUSABLE leaves
     * key input to the windows beneath.
     */
    private val params = WindowManager.LayoutParams(
        0, 0,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )
    private var floatView: View? = null

    fun openFloatWindow(activity: AppCompatActivity, text: String) {
        // Inflated only once, and the observers are registered only inside this block, so
        // reopening never adds duplicate observers; they follow the activity's lifecycle.
        val view = floatView ?: LayoutInflater.from(activity.applicationContext).inflate(R.layout.n, null).also {
            floatView = it
            it.findViewById<View>(R.id.float_close).setOnClickListener(FloatWindowClickListener())
            listOf<LiveData<*>>(
                config.textColorLiveData, config.backgroundColorLiveData, config.boldLiveData,
                config.italicLiveData, config.floatWidthLiveData, config.floatHeightLiveData
            ).forEach { data -> data.observe(activity) { applyStyle() } }
        }
        view.findViewById<TextView>(R.id.float_text).text = text
        // Adding a view that is already attached would throw, so a second call while it is shown
        // only swaps the text and restyles.
        if (!view.isAttachedToWindow) windowManager.addView(view, params)
        applyStyle()
    }

    private fun applyStyle() {
        val view = floatView ?: return
        val textView = view.findViewById<TextView>(R.id.float_text)
        // Each !! throws if its LiveData holds no value yet, so all six need a value before the
        // first open.
        textView.setTextColor(config.textColorLiveData.value!!)
        view.setBackgroundColor(config.backgroundColorLiveData.value!!)
        val bold = if (config.boldLiveData.value!!) Typeface.BOLD else Typeface.NORMAL
        val italic = if (config.italicLiveData.value!!) Typeface.ITALIC else Typeface.NORMAL
        // The two flags are ORed: bold and italic together give 1 or 2 = 3, which is
        // Typeface.BOLD_ITALIC; neither gives NORMAL.
        textView.typeface = Typeface.defaultFromStyle(bold or italic)
        // Sizes are in pixels and toInt truncates, so a width of 600.9f becomes 600.
        params.width = config.floatWidthLiveData.value!!.toInt()
        // Never taller than what FloatWindowValueProvider allows.
        params.height = minOf(config.floatHeightLiveData.value!!.toInt(), FloatWindowValueProvider().getDisplayHeight(activity))
        if (view.isAttachedToWindow) windowManager.updateViewLayout(view, params)
    }

    companion object {
        /**
         * Closes the floating window that holds view.
         */
        @JvmStatic
        fun handleClick(view: View) {
            val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // rootView is the top of the overlay's view tree, so the whole float window goes.
            windowManager.removeView(view.rootView)
        }

        @JvmStatic
        fun getDisplayHeight(context: Context): Int = DisplayUtils.screenHeight(context)
    }
}
