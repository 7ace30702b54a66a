package repository

import app.core.result.Result2
import app.payees.removal.RemoveCalleTecModel
import app.payees2.PayeesEventMarker
import com.calnono.one.domain.model.sca.ScaScenarioModel
import country.error.CountryErrorResult

/**
 * The payee-removal steps: the set-up (payee and its SCA scenario) and the removal itself.
 */
interface RemovePayeesRepository {
    fun setUpRemovePayees(): Result2<RemoveCalleTecModel, CountryErrorResult>

    fun executeRemovePayee(request: PayeesEventMarker): Result2<ScaScenarioModel, CountryErrorResult>
}
