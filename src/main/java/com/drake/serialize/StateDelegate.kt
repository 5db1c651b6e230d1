/*
 * Backs a StateViewModel property with its SavedStateHandle. Reads and writes use the given key,
 * or the property name when the key is null. A missing or null stored value yields defaultValue
 * through an unchecked cast.
 */
package com.drake.serialize

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StateDelegate<V> : ReadWriteProperty<StateViewModel, V> {

    private val key: String?
    private val defaultValue : V?

    constructor(key: String?, default: V?) {
        this.key = key
        this.defaultValue = default
    }

    override fun getValue(thisRef: StateViewModel, property: KProperty<*>): V {
        val key = key ?: property.name
        return (thisRef.handle.get<V>(key) ?: defaultValue) as V
    }

    override fun setValue(thisRef: StateViewModel, property: KProperty<*>, value: V) {
        val key = key ?: property.name
        thisRef.handle.set(key, value)
    }
}
