/*
 * Exposes data-repository operations to the UI. Each public method prepares a use-case flow, turns
 * each emitted value into an event, maps any failure through the error mapper into an error event,
 * and runs the flow in viewModelScope, so it is cancelled when the ViewModel is cleared. Results
 * reach observers only through the events shared flow. Calls are independent and are not ordered
 * against each other.
 */
package com.calnono.one.helloworld.ui.feature.datarepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.helloworld.domain.usecase.datarepository.ClearDataRepositoryUseCase
import com.calnono.one.helloworld.domain.usecase.datarepository.GetDataRepositoryUseCase
import com.calnono.one.helloworld.domain.usecase.datarepository.RemoveDataRepositoryUseCase
import com.calnono.one.helloworld.domain.usecase.datarepository.StoreDataRepositoryUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import injection.config.AppScope
import time.policy.Policy
import time.policy.Timeout

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
internal class DataRepositoryViewModel(
    private val storeUseCase: StoreDataRepositoryUseCase,
    private val getUseCase: GetDataRepositoryUseCase,
    private val removeUseCase: RemoveDataRepositoryUseCase,
    private val clearUseCase: ClearDataRepositoryUseCase,
    private val errorMapper: GlobalErrorMapper
) : ViewModel() {

    /**
     * No replay or buffer is set, so emit suspends until every current subscriber has received the
     * event. Events emitted while nobody collects are dropped.
     */
    private val mutableEvents = MutableSharedFlow<DataRepositoryEvent>()
    val events: SharedFlow<DataRepositoryEvent> = mutableEvents.asSharedFlow()

    fun clearVolatile() {
        // One ClearVolatileEvent is emitted for each value the clear flow produces. Because onEach
        // sits upstream of catch, a failure during emit is also turned into an error event.
        clearUseCase.prepare(Unit)
            .onEach { mutableEvents.emit(DataRepositoryEvent.ClearVolatileEvent) }
            .catch { exception ->
                mutableEvents.emit(DataRepositoryEvent.GlobalErrorEvent(errorMapper.map(exception)))
            }
            .launchIn(viewModelScope)
    }

    /**
     * The retrieved value is wrapped in GetDataEvent as Any?, so the collector must cast it to the
     * type it asked for with clazz.
     */
    fun getData(clazz: Class<*>, key: String) {
        getUseCase.prepare(GetDataRepositoryUseCase.Input(clazz, key))
            .onEach {
                mutableEvents.emit(DataRepositoryEvent.GetDataEvent(it))
            }.catch { exception ->
                mutableEvents.emit(DataRepositoryEvent.GlobalErrorEvent(errorMapper.map(exception)))
            }
            .launchIn(viewModelScope)
    }

    fun removeData(key: String) {
        removeUseCase.prepare(key)
            .onEach { mutableEvents.emit(DataRepositoryEvent.RemoveDataEvent) }
            .catch { exception ->
                mutableEvents.emit(DataRepositoryEvent.GlobalErrorEvent(errorMapper.map(exception)))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Both public store variants share this method and differ only in the Timeout and Policy they
     * pass. The data, key and both settings travel together in one Input.
     */
    private fun store(data: String, key: String, cacheType: Timeout, storageType: Policy) {
        storeUseCase.prepare(
            StoreDataRepositoryUseCase.Input(
                data = data,
                cacheType = cacheType,
                storageType = storageType,
                key = key
            )
        )
            .onEach { mutableEvents.emit(DataRepositoryEvent.StoreDataEvent) }
            .catch { exception ->
                mutableEvents.emit(DataRepositoryEvent.GlobalErrorEvent(errorMapper.map(exception)))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Uses the caller's timeout and fixes the policy to Policy.Never.
     */
    fun storeDataWithCache(data: String, cacheType: Timeout, key: String) {
        store(data, key, cacheType, Policy.Never)
    }
    /**
     * Uses no caller settings: the timeout is Timeout.Unspecified and the policy is Policy.Always.
     */
    fun storeDataWithDefaults(data: String, key: String) {
        store(data, key, Timeout.Unspecified, Policy.Always)
    }

    /**
     * The object events signal completion with no payload. GetDataEvent carries the fetched value,
     * and GlobalErrorEvent carries the mapped error type.
     */
    sealed class DataRepositoryEvent {
        object ClearVolatileEvent : DataRepositoryEvent()
        object RemoveDataEvent : DataRepositoryEvent()
        object StoreDataEvent : DataRepositoryEvent()
        data class GetDataEvent(val data: Any?) : DataRepositoryEvent()
        data class GlobalErrorEvent(val errorType: GlobalErrorType) : DataRepositoryEvent()
    }

}
