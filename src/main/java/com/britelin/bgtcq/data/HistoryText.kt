/*
 * One history entry, stamped by default with its creation time in milliseconds.
 */
package com.britelin.bgtcq.data

import kotlinx.serialization.Serializable

@Serializable
data class HistoryText(
    val text: String,
    val editTime: Long = System.currentTimeMillis()
)
