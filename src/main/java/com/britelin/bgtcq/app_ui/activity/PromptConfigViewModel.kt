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
        value = PromptConfig.firstInt
    }
    val secondIntLiveData: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = PromptConfig.secondInt
    }

    val firstFlagLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = PromptConfig.firstFlag }
    val secondFlagLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = PromptConfig.secondFlag }

    val firstFloatLiveData: MutableLiveData<Float> =
        MutableLiveData<Float>().apply { value = PromptConfig.firstFloat }
    val secondFloatLiveData: MutableLiveData<Float> =
        MutableLiveData<Float>().apply { value = PromptConfig.secondFloat }


}
