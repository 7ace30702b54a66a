/*
 * Reads the current access type from the access type store and returns it in a response that is
 * always ok; the request value is not used.
 */
package es.landatec.apps.domain.use_cases.generic_storage_cases

import app.access2.AccessTypeStore
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2

class GetAccessTypeUseCase2(
    private val accessTypeRepository: AccessTypeStore,
) : UseCase2<Void?, GetAccessTypeUseCase2.OkOutput, StringErrorOutput>() {

    override fun executeUseCase(requestValues: Void?) =
        UseCaseResponse.ok<OkOutput, StringErrorOutput>(OkOutput(accessTypeRepository.get()))

    /**
     * The field is nullable, so whatever the store hands back, including null, reaches callers as
     * is rather than as an error.
     */
    data class OkOutput(val accessType: AccessType?)
}
