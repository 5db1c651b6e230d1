@file:JvmName("ViewModelKt")

package com.drake.serialize

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.properties.ReadWriteProperty

/**
 * 返回一个读写 SavedStateHandle 的属性委托
 *
 * @param key key关联的键, 默认使用未混淆的变量名
 * @param default 默认值在变量定义时赋值, 当保存的值不存在时会使用这个值
 */
inline fun <reified V> StateViewModel.delegateState(default: V? = null,key : String? = null) : ReadWriteProperty<StateViewModel, V> {
    // A null key means the property name is used as the saved-state key.
    return StateDelegate(key, default)
}

/**
 * 使用 ViewModel 委托来获取 StateViewModel
 */
inline fun <reified V : StateViewModel> Fragment.stateModels(): Lazy<V> = lazy {
    // requireActivity throws if the fragment is not attached, so read the lazy value only
    // after attach.
    val activity: FragmentActivity = this.requireActivity()
    // 构建 ViewModelProvider.Factory 实例化 ViewModel
    // 通过 SavedStateHandle 缓存数据
    val factory = SavedStateViewModelFactory(activity.application, this)
    //创建 ViewModel 实例
    ViewModelProvider(this, factory).get(V::class.java)
}


/**
 * 使用 ViewModel 委托来获取 StateViewModel
 */
inline fun <reified V : StateViewModel> FragmentActivity.stateModels(): Lazy<V> = lazy {
    // The model is scoped to this activity, and its handle is restored from the activity's
    // saved state. Creation waits until first access.
    ViewModelProvider(this, SavedStateViewModelFactory(application, this)).get(V::class.java)
}
