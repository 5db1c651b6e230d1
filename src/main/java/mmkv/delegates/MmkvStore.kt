/*
 * Stores and loads values in MMKV by key. Parcelable types go through MMKV's own Parcelable
 * encoding, and all other values go through Java object serialization into a byte array. Readers
 * choose the path from the reified type T, while writers choose it from the runtime type of the
 * value. A value must therefore be read back with a type on the same side of that split. A null
 * MMKV receiver falls back to the default instance, and writing a null value removes the key.
 */
package mmkv.delegates

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Returns null when the key is absent, and also when deserialization or the cast to T fails, after
 * printing the stack trace.
 */
inline fun <reified T> MMKV.decodeObject(name: String): T? {
    return try {
        decodeBytes(name)?.let {
            val bi = ByteArrayInputStream(it)
            val oi = ObjectInputStream(bi)
            return@let oi.readObject() as T
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Unlike decodeObject, an absent key or any failure yields default, and nothing is printed.
 */
inline fun <reified T> MMKV.decodeObjectOrDefault(name: String, default: T?): T? {
    return try {
        val bytes = decodeBytes(name) ?: return default
        val bi = ByteArrayInputStream(bytes)
        val oi = ObjectInputStream(bi)
        oi.readObject() as T
    } catch (e: Exception) {
        default
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> MMKV?.decodeFromStore(name: String): T? {
    // Throws when no MMKV is given and the default instance is unavailable.
    val mmkv = this ?: MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.getDefaultMMKV(), handle == 0")
    // The branch is chosen from the reified T: a Parcelable subtype reads through
    // decodeParcelable, while a type such as String reads through Java deserialization.
    return if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
        mmkv.decodeParcelable(name, T::class.java as Class<Parcelable>) as T?
    } else {
        mmkv.decodeObject(name)
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> MMKV?.decodeFromStoreOrDefault(name: String, default: T?): T? {
    val mmkv = this ?: MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.getDefaultMMKV(), handle == 0")
    return if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
        // default is cast to Parcelable, so this branch expects a non-null default.
        mmkv.decodeParcelable(name, T::class.java as Class<Parcelable>, default as Parcelable) as T?
    } else {
        mmkv.decodeObjectOrDefault(name, default)
    }
}

/**
 * The null receiver routes the read to the default MMKV instance.
 */
inline fun <reified T> decodeDefault(name: String): T? = (null as MMKV?).decodeFromStore(name)

inline fun <reified T> decodeDefaultOrValue(name: String, default: T?): T? =
    (null as MMKV?).decodeFromStoreOrDefault(name, default)

fun MMKV.encodeObject(name: String, value: Any?) {
    if (value == null) {
        remove(name)
        return
    }
    // If writeObject fails, encode is never reached, so the stored value stays unchanged and the
    // error is rethrown with the key name.
    try {
        val bo = ByteArrayOutputStream()
        val oo = ObjectOutputStream(bo)
        oo.writeObject(value)
        encode(name, bo.toByteArray())
    } catch (e: Exception) {
        // The caller learns that nothing was stored; the old value stays.
        throw IllegalArgumentException("$name cannot be stored", e)
    }
}

fun MMKV?.putAll(vararg pairs: Pair<String, Any?>) {
    val mmkv = this ?: MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.getDefaultMMKV(), handle == 0")
    // Pairs are written in order; an exception from encodeObject stops the loop and leaves the
    // earlier pairs stored.
    pairs.forEach {
        if (it.second == null) {
            mmkv.remove(it.first)
            return@forEach
        }
        // The storage path is chosen from the runtime type of the value.
        when (it.second) {
            is Parcelable -> mmkv.encode(it.first, it.second as Parcelable)
            else -> mmkv.encodeObject(it.first, it.second)
        }
    }
}

fun putAllDefault(vararg pairs: Pair<String, Any?>) = (null as MMKV?).putAll(*pairs)
