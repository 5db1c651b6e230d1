package com.britelin.bgtcq.seekbar

/**
 * The int argument is ignored.
 */
abstract class OnProgressChangedListener(i: Int) {
    abstract fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float)
}
