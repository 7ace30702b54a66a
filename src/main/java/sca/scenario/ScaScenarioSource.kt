/*
 * Declares calls for editing standing order transactions: one gives the set-up model, and two map
 * a confirm request to an ScaScenarioModel, each wrapped in a Result2 with a DomainError on
 * failure. It also exposes read-only availabilityType and isScaRequired values. The nested
 * abstract Default is marked for binding to this interface in AppScope.
 */
package sca.scenario

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import app.standingorder.edit.EditStandingOrderSetUpModel
import app.core.result.Result2
import domain.error.DomainError
import domain.standingorder.model.EditStandingOrderTransactionConfirmRequestModel
import injection.config.AppScope
interface ScaScenarioSource {
    val availabilityType: AvailabilityType
    val isScaRequired: Boolean
    @AppScope
    @ContributesBinding(AppScope::class)
    abstract class Default : ScaScenarioSource
    fun getScenario(request: EditStandingOrderTransactionConfirmRequestModel): Result2<ScaScenarioModel, DomainError>
    fun getScenarioFlow(): Result2<EditStandingOrderSetUpModel, DomainError>
    fun getScenarioFor(request: EditStandingOrderTransactionConfirmRequestModel): Result2<ScaScenarioModel, DomainError>
}
