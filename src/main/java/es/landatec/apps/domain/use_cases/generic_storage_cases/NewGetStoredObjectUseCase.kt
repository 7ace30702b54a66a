/*
 * Reads one stored object as a flow. The input names the storage key and the caller passes the
 * expected class; the flow reads that key through the app repository and emits the single value.
 */
package es.landatec.apps.domain.use_cases.generic_storage_cases

import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.GenericFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.repository.AppRepository
import app.storage4.readFromStorage

class NewGetStoredObjectUseCase(
    val appRepository: AppRepository,
    dispatcherProvider: DispatcherProvider
) : GenericFlowUseCase<GenericStorageType>(dispatcherProvider) {

    override fun <R> prepareFlow(input: GenericStorageType, klass: Class<R>): Flow<R> {
        // Nothing is read until the flow is collected, and each new collection reads storage
        // again.
        return flow {
            emit(appRepository.readFromStorage(klass, input) as R)
        }
    }
}
