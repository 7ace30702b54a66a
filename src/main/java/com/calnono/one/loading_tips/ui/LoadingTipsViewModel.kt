/*
 * Gives the loading screen a random icon id and a random loading tip.
 */
package com.calnono.one.loading_tips.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.images.IconIdProvider
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.loading_tips.domain.usecase.GetLoadingTipsUseCase
import kotlin.random.Random
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform
import loadingtip.LoadingTip

class LoadingTipsViewModel(
    private val useCase: GetLoadingTipsUseCase,
    private val resourceProvider: IconIdProvider
) : ViewModel() {

    /**
     * Returns -1 only when secondaryIconIds is null.
     */
    fun getRandomTipIndex(): Int = resourceProvider.secondaryIconIds?.random(Random) ?: -1

    /**
     * Each call builds a new flow and LiveData. With tips [a, b, c] it emits one of them, with an
     * empty list it emits null, and an upstream exception also becomes a single null.
     */
    fun getTip(): LiveData<LoadingTip?> =
        useCase.prepare()
            .transform { emit(it.randomOrNull(Random)) }
            .catch { emit(null) }
            .asLiveData(viewModelScope.coroutineContext)
}
