/*
 * Gives ViewModelProvider a FloatWindowViewModel built around the given activity and rejects any
 * other requested class.
 */
package com.britelin.bgtcq.app_ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// 自定义 ViewModelFactory 用于创建 FloatWindowViewModel
class FloatWindowViewModelFactory(private val activity: AppCompatActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of FloatWindowViewModel.
        if (modelClass.isAssignableFrom(FloatWindowViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FloatWindowViewModel(activity) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
