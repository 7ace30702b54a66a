/*
 * Holds a counter screen's state in a StateFlow that starts as Idle. loadData shows Loading for
 * 2.5 seconds and then sets the count to 0, while increment and decrement move the count by one.
 * Each call launches its own coroutine in viewModelScope.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.helloworld.ui.feature.sample.compose.mvvm.ComposeMvvmSampleViewModel.CounterState.Idle
import com.calnono.one.helloworld.ui.feature.sample.compose.mvvm.ComposeMvvmSampleViewModel.CounterState.Loading
import com.calnono.one.helloworld.ui.feature.sample.compose.mvvm.ComposeMvvmSampleViewModel.CounterState.Success
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class ComposeMvvmSampleViewModel : ViewModel() {

    private val state = MutableStateFlow<CounterState>(Idle)

    fun getState() = state as StateFlow<CounterState>

    fun increment() {
        viewModelScope.launch {
            // Any state other than Success, such as Idle or Loading, counts as 0, so incrementing
            // from Idle gives Success(1).
            val currentCounter = (state.value as? Success)?.counter ?: 0
            state.emit(Success(currentCounter.plus(1)))
        }
    }

    fun decrement() {
        viewModelScope.launch {
            // The same rule holds here, so decrementing from Idle gives Success(-1).
            val currentCounter = (state.value as? Success)?.counter ?: 0
            state.emit(Success(currentCounter.minus(1)))
        }
    }

    fun loadData() {
        viewModelScope.launch {
            state.emit(Loading)
            // Any count set during this wait is lost, because the next emit always sets the
            // counter back to 0.
            delay(2500L)
            state.emit(Success(counter = 0))
        }
    }

    sealed interface CounterState {
        object Idle : CounterState
        object Loading : CounterState
        data class Success(val counter: Int) : CounterState
    }
}
