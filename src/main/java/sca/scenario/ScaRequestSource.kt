/*
 * Declares three calls for editing standing order switches, each returning a Result2 that holds
 * either a value or a DomainError. One gives the set-up model, and two map a confirm request to an
 * ScaScenarioModel. The nested abstract Default is marked for binding to this interface in
 * AppScope.
 */
package sca.scenario

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesBinding
import app.core.result.Result2
import app.standingorder.edit.EditStandingOrderSwitchesSetUpModel
import domain.error.DomainError
import domain.standingorder.model.EditStandingOrderSwitchesConfirmRequestModel
import injection.config.AppScope
interface ScaRequestSource {
    @AppScope
    @ContributesBinding(AppScope::class)
    abstract class Default : ScaRequestSource

    fun getSecondaryScenarioFlow(): Result2<EditStandingOrderSwitchesSetUpModel, DomainError>
    fun getSecondaryScenario(request: EditStandingOrderSwitchesConfirmRequestModel): Result2<ScaScenarioModel, DomainError>
    fun getSecondaryScenarioFor(request: EditStandingOrderSwitchesConfirmRequestModel): Result2<ScaScenarioModel, DomainError>

}
