/*
 * Receives BubbleSeekBar changes as a whole number and as a float.
 */
package com.britelin.bgtcq.seekbar

abstract class OnProgressChangedListener {
    abstract fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float)
}
