/*
 * Forwards a location and a position from the Input to OffersManager.setPosition and returns a
 * success response carrying Unit.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.offers2.OffersManager
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse

class PgCases(
    private val lanvoDexRepository: OffersManager
) : UseCase2<PgCases.Input, Unit, StringErrorOutput>() {

    /**
     * The position is passed through unchecked, so zero or negative values reach setPosition as
     * given.
     */
    override fun executeUseCase(input: Input): UseCaseResponse<Unit, StringErrorOutput> {
        lanvoDexRepository.setPosition(
            input.location,
            input.position
        )
        return UseCaseResponse.ok(Unit)
    }

    data class Input(
        val location: GPLocation,
        val position: Int
    )
}
