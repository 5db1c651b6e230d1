/*
 * Builds signed request bodies as plain string maps.
 */
package com.britelin.bgtcq.net.base

import java.security.MessageDigest

/**
 * Request body as a string map. putSign adds "sign": the MD5 of the map's entries sorted by key,
 * joined as "k1=v1&k2=v2".
 */
class BaseBodyMap : HashMap<String, String>() {

    fun putSign(map: Map<String, String>) {
        val text = map.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        // Each digest byte becomes two lowercase hex digits, negative bytes as their unsigned
        // value, giving 32 characters. A "sign" already in map is signed too.
        put("sign", digest.joinToString("") { "%02x".format(it) })
    }
}
