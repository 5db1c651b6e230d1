/*
 * Keeps only the whole-step offset from minValue in the SeekBar's progress, and the listener
 * reports progressFloat rather than the raw progress. configBuilder returns a new builder on each
 * read, so one chain of calls must end in build().
 */
package com.britelin.bgtcq.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar over a float range: configBuilder.min(f).max(f).progress(f).build() sets the range and
 * the position, in steps of 1. Changes are reported as min + steps.
 */
class BubbleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    private var minValue = 0f

    val configBuilder get() = ConfigBuilder()

    val progressFloat get() = minValue + progress

    fun setOnProgressChangedListener(listener: OnProgressChangedListener) {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The raw progress is ignored: with min 0.5 and 3 steps, the listener receives 3
                // and 3.5.
                listener.onProgressChanged(this@BubbleSeekBar, progressFloat.toInt(), progressFloat)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    inner class ConfigBuilder {
        private var min = 0f
        private var max = 100f
        private var progress = 0f

        fun min(min: Float) = apply { this.min = min }

        fun max(max: Float) = apply { this.max = max }

        fun progress(progress: Float) = apply { this.progress = progress }

        fun build() {
            // minValue is set first because setting max or progress can call onProgressChanged,
            // which reads it.
            minValue = min
            this@BubbleSeekBar.max = (max - min).toInt()
            // Fractions are truncated: min 0.5, max 10.7 and progress 3.9 give max 10 and progress
            // 3, reported as 3.5.
            this@BubbleSeekBar.progress = (progress - min).toInt()
        }
    }
}
