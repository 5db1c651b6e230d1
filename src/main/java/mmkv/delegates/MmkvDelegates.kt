package mmkv.delegates

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * @param key the shared preference's key
 * @param default the default value when the first get necessary
 * @param mmkv the mmkv of you want get or set the shared preference
 */
inline fun <reified V> plainDelegate(
    default: V? = null,
    key: String? = null,
    mmkv: MMKV? = null
): ReadWriteProperty<Any?, V?> = object : ReadWriteProperty<Any?, V?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V? {
        // The key is scoped by the owner's class name when there is an owner
        val prefix = thisRef?.run { this::class.java.name }
        // Example: owner a.B, no key and property token give "a.B.token"; with no owner the key is
        // "token" alone.
        val finalKey = if (prefix != null) "$prefix.${key ?: property.name}" else key
            ?: property.name
        // With no default, a missing key reads as null.
        return if (default == null) mmkv.decodeFromStore<V>(finalKey)
        else mmkv.decodeFromStoreOrDefault<V>(finalKey, default)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V?) {
        val prefix = thisRef?.run { this::class.java.name }
        val finalKey = if (prefix != null) "$prefix.${key ?: property.name}" else key
            ?: property.name
        mmkv.putAll(Pair(finalKey, value))
    }
}

/**
 * @param key the shared preference's key
 * @param default the default value when the first get necessary
 * @param mmkv the mmkv of you want get or set the shared preference
 */
inline fun <reified V> cachedDelegate(
    default: V? = null,
    key: String? = null,
    mmkv: MMKV? = null
): ReadWriteProperty<Any?, V?> = object : ReadWriteProperty<Any?, V?> {

    @Volatile private var cachedValue: V? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): V? {
        // Locking on the delegate makes the check and load run once when first reads overlap.
        return synchronized(this) {
            // Read from the store only while nothing is cached
            if (cachedValue == null) {
                val prefix = thisRef?.run { this::class.java.name }
                val finalKey = if (prefix != null) "$prefix.${key ?: property.name}" else key
                    ?: property.name
                cachedValue = if (default == null) mmkv.decodeFromStore<V>(finalKey)
                else mmkv.decodeFromStoreOrDefault<V>(finalKey, default)
            }
            // A null result is not cached, so every read of an absent key with no default goes
            // back to the store.
            cachedValue
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V?) = synchronized(this) {
        // Under the same lock as a read, the cache is set once the write has succeeded; a null
        // value clears both the cache and the stored key.
        val prefix = thisRef?.run { this::class.java.name }
        val finalKey = if (prefix != null) "$prefix.${key ?: property.name}" else key
            ?: property.name
        mmkv.putAll(finalKey to value)
        cachedValue = value
    }
}
