/*
 * Starts clazz from context through an explicit Intent with no flags or extras.
 */
package com.britelin.bgtcq.utils.kt

import android.content.Context
import android.content.Intent

fun startActivity(context: Context, clazz: Class<*>) {
    context.startActivity(Intent(context, clazz))
}
