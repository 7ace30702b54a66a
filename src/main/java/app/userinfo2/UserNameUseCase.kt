/*
 * Legacy use case that takes no input, fetches the global position through getPgManager(),
 * converts it to a GlobalPosition domain object and returns its full name and initials in
 * OkOutput.
 */
package app.userinfo2

import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import es.landatec.apps.domain.domain_objects.common.GlobalPosition
import zenveRo.BsanManagers as ManagersProvider

class UserNameUseCase(private val bsanManagersProvider: ManagersProvider) :
    UseCase2<Void?, UserNameUseCase.OkOutput, Any>() {

    @Throws(Exception::class)
    override fun executeUseCase(requestValues: Void?): UseCaseResponse<OkOutput, Any> {
        // If the global position or its responseData is null, casting it to the non-null
        // GlobalPositionDTO throws, and @Throws lets that exception pass to the caller.
        val globalPosition = GlobalPosition.createFromDTO(
            bsanManagersProvider.getPgManager().getGlobalPosition()?.responseData as GlobalPositionDTO)

        return UseCaseResponse.ok(OkOutput(
            globalPosition.nameWithSurname,
            globalPosition.initialsLettersName))
    }

    data class OkOutput(
        val userName: String?,
        val initialLetters: String)
}
