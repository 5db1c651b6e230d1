/*
 * Groups persisted app values (flags, ad timing and the fill-light palette) as properties
 * delegated to plainDelegate with the defaults shown. instance returns the object itself and mmkv
 * returns the default MMKV.
 */
package app.ui

import android.graphics.Color
import com.tencent.mmkv.MMKV
import mmkv.delegates.plainDelegate
import kotlin.properties.ReadWriteProperty

/**
 * App-wide settings, each kept in the default MMKV through plainDelegate. A default is always
 * given, so reads never give null.
 */
@Suppress("UNCHECKED_CAST")
object AppSettings {
    val instance get() = this

    val mmkv: MMKV? get() = MMKV.defaultMMKV()

    var isNeedClearMmkv: Boolean by plainDelegate(false) as ReadWriteProperty<Any?, Boolean>

    /**
     * The JVM names are changed because the property's default accessors, isAgreeEnter() and
     * setAgreeEnter(Boolean), would clash with the two functions declared below.
     */
    @get:JvmName("agreeEnter")
    @set:JvmName("agreeEnter")
    var isAgreeEnter: Boolean by plainDelegate(false) as ReadWriteProperty<Any?, Boolean>

    fun isAgreeEnter() = isAgreeEnter

    fun setAgreeEnter(agree: Boolean) {
        isAgreeEnter = agree
    }

    var feedAdTime: Long by plainDelegate(0L) as ReadWriteProperty<Any?, Long>
    var adTime: Long by plainDelegate(0L) as ReadWriteProperty<Any?, Long>
    var isAdFulled: Boolean by plainDelegate(false) as ReadWriteProperty<Any?, Boolean>

    /**
     * The colour chooser's palette on the fill light screen.
     */
    var mqColors: IntArray by plainDelegate(
        intArrayOf(Color.WHITE, Color.parseColor("#FFF3E0"), Color.parseColor("#96dae7"), Color.RED, Color.GREEN, Color.BLUE)
    ) as ReadWriteProperty<Any?, IntArray>
}
