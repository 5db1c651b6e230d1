package com.drake.serialize

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * StateViewModel 是一个继承 ViewModel 的类
 * 可以让你在 ViewModel 中使用到 SavedStateHandle, 相当于一个 Bundle 数据缓存.
 */
open class StateViewModel(stateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Backing store for every StateDelegate property declared on this model.
     */
    var handle: SavedStateHandle = stateHandle
}
