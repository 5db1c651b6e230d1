/*
 * Reads a result's content, counting non-success states and null success content as having no
 * data.
 */
package com.britelin.bgtcq.net.base

/**
 * 是否包含数据
 */
fun <T> ApiResult<T>.hasData(): Boolean {
    return this is ApiResult.Success && content != null
}

/**
 * 获取数据，若不存在返回默认值
 */
fun <T> ApiResult<T>.dataOrDefault(default: T): T {
    val data = (this as? ApiResult.Success<T>)?.content
    return data ?: default
}
