/*
 * Exposes the prompt display settings as LiveData so that views can observe them. Each holder
 * starts with the current PromptConfig value.
 */
package com.britelin.bgtcq.app_ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.britelin.bgtcq.data.PromptConfig

/**
 * Each initial value is read from PromptConfig once, when the ViewModel is created; nothing here
 * writes back to PromptConfig.
 */
class PromptConfigViewModel : ViewModel() {

    val textColorLiveData: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = PromptConfig.textColor
    }
    val backgroundColorLiveData: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = PromptConfig.backgroundColor
    }

    val boldLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = PromptConfig.bold }
    val italicLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = PromptConfig.italic }

    val floatWidthLiveData: MutableLiveData<Float> =
        MutableLiveData<Float>().apply { value = PromptConfig.floatWidth }
    val floatHeightLiveData: MutableLiveData<Float> =
        MutableLiveData<Float>().apply { value = PromptConfig.floatHeight }


}
