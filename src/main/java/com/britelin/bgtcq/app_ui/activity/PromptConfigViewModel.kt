package com.britelin.bgtcq.app_ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.britelin.bgtcq.data.PromptConfig

/**
 * Each LiveData is seeded once from PromptConfig when the ViewModel is built. Later PromptConfig
 * changes do not appear here, and nothing here writes values back.
 */
class PromptConfigViewModel : ViewModel() {

    val firstIntLiveData: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = PromptConfig.textColor
    }
    val secondIntLiveData: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = PromptConfig.backgroundColor
    }

    val firstFlagLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = PromptConfig.bold }
    val secondFlagLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = PromptConfig.italic }

    val firstFloatLiveData: MutableLiveData<Float> =
        MutableLiveData<Float>().apply { value = PromptConfig.floatWidth }
    val secondFloatLiveData: MutableLiveData<Float> =
        MutableLiveData<Float>().apply { value = PromptConfig.floatHeight }


}
