/*
 * Persists clipboard history as a JSON array and the last seen clipboard text in the default MMKV
 * store; every read parses afresh and every write replaces the whole value.
 */
package com.britelin.bgtcq.data

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object ClipStorage {
    private val kv: MMKV? = MMKV.defaultMMKV()
    private val gson = Gson()

    var history: List<HistoryText>
        get() {
            val raw = kv?.getString("history", null)
            // A missing key gives a null raw string, which Gson turns into null, so the getter
            // falls back to an empty list.
            return gson.fromJson(raw, Array<HistoryText>::class.java)?.toList() ?: emptyList()
        }
        set(list) {
            val raw = gson.toJson(list)
            kv?.putString("history", raw)
        }

    var lastClipboardText: String
        get() {
            return kv?.getString("lastClipboardText", "") ?: ""
        }
        set(text) {
            kv?.putString("lastClipboardText", text)
        }
}
