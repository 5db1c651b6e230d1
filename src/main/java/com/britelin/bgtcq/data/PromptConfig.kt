/*
 * Holds six style values through plainDelegate: the text and background colours, the bold and
 * italic flags, and the window's width and height as floats. They start as plain white text on
 * black, 600 by 400.
 */
package com.britelin.bgtcq.data

import android.graphics.Color
import mmkv.delegates.plainDelegate
import kotlin.properties.ReadWriteProperty

/**
 * The float window's style, kept across restarts. A default is always given, so reads never
 * give null.
 */
@Suppress("UNCHECKED_CAST")
object PromptConfig {
    var textColor: Int by plainDelegate(Color.WHITE) as ReadWriteProperty<Any?, Int>
    var backgroundColor: Int by plainDelegate(Color.BLACK) as ReadWriteProperty<Any?, Int>
    var bold: Boolean by plainDelegate(false) as ReadWriteProperty<Any?, Boolean>
    var italic: Boolean by plainDelegate(false) as ReadWriteProperty<Any?, Boolean>
    var floatWidth: Float by plainDelegate(600f) as ReadWriteProperty<Any?, Float>
    var floatHeight: Float by plainDelegate(400f) as ReadWriteProperty<Any?, Float>
}
