/*
 * Initializes MMKV with logging turned off as soon as the system creates this provider. Every
 * query, insert, update, delete and type call is a stub returning null or 0, so the provider
 * serves no data.
 */
package com.drake.serialize

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

/**
 * 在应用启动时初始化 MMKV
 */
class InitContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // let skips initialization when no context is attached, rather than passing null to MMKV.
        this.context?.let { MMKV.initialize(it, MMKVLogLevel.LevelNone) }
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
