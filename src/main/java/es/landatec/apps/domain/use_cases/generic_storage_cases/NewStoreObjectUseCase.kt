/*
 * Writes any number of values to app storage in one flow. The input carries value-to-key pairs.
 * Each pair is saved through the app repository in the order given, and one Unit is emitted after
 * every write has finished.
 */
package es.landatec.apps.domain.use_cases.generic_storage_cases

import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.repository.AppRepository
class NewStoreObjectUseCase(
    private val appRepository: AppRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<NewStoreObjectUseCase.StoreObjectInput, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: StoreObjectInput): Flow<Unit> = flow {
        // If a save throws, later pairs are not written, earlier ones stay saved and nothing is
        // emitted; with no pairs the flow only emits Unit.
        input.pairs.forEach { (any, type) ->
            appRepository.saveStorageValue(any, type)
        }
        emit(Unit)
    }

    /**
     * For example, StoreObjectInput(a to K1, b to K2) saves a under K1 and then b under K2.
     */
    class StoreObjectInput(
        vararg val pairs: Pair<Any, GenericStorageType>
    )
}
