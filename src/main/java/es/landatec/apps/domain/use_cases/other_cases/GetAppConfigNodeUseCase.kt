/*
 * Reads a named node from the app configuration repository and emits it once as a flow, typed by
 * the class the caller passes in.
 */
package es.landatec.apps.domain.use_cases.other_cases

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.GenericFlowUseCase
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAppConfigNodeUseCase(
    private val appConfigRepository: AppConfigRepositoryImpl,
    dispatcherProvider: DispatcherProvider
) : GenericFlowUseCase<String>(
    dispatcherProvider
) {
    /**
     * The cast to R is unchecked because of generic erasure, so a stored object of the wrong type
     * only fails where the caller uses the emitted value.
     */
    override fun <R> prepareFlow(input: String, klass: Class<R>): Flow<R> = flow {
        emit(
            appConfigRepository.getObject(
                input,
                klass
            ) as R
        )
    }
}
