/*
 * Reads, or creates, the id kept under uuid in the private device_id preferences.
 */
package utils

import android.content.Context
import java.util.UUID

object DeviceIdUtils {

    /**
     * One random id per install, made on the first call and kept in the app's preferences.
     */
    fun getUuid(context: Context): String {
        val prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
        return prefs.getString("uuid", null) ?: UUID.randomUUID().toString().also {
            // apply writes in the background, and the new id is returned at once.
            prefs.edit().putString("uuid", it).apply()
        }
    }
}
