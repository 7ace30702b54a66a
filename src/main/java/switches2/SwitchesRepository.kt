package switches2

import app.core.result.Result2
import app.markers.ScaScenarioRequest
import app.markers.SwitchStateRequest
import app.markers.SwitchesConfirmRequest
import app.markers.SwitchesExecuteRequest
import app.markers.SwitchesValidateSignatureRequest
import app.sca.errors.ErrorState
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import sendmoney.model.SendMoneyAccountModel
import transfer.model2.ExchangeRate
import transfer.model2.SwitchesSetUpMarker
import transfer.model2.SwitchesSetUpModel

/**
 * Repository interface for handling switch operations.
 * Responsible for managing switch configurations, validations, and executions.
 */
interface SwitchesRepository {
    /**
     * Creates a selection step based on the provided condition.
     *
     * @param selectionStepCondition Condition used to build the selection step
     * @return Result containing either a [SwitchesSetUpModel] on success or an [ErrorState] on failure
     * @see SwitchesSetUpModel
     */
    fun createSelectionStep(selectionStepCondition: Boolean): Result2<SwitchesSetUpModel, ErrorState>

    /**
     * Retrieves the switch state for the given request.
     *
     * @return Result containing either a [SwitchesSetUpMarker] on success or an [ErrorState] on failure
     * @see SwitchesSetUpMarker
     * @see ErrorState
     */
    fun getSwitchState(request: SwitchStateRequest): Result2<SwitchesSetUpMarker, ErrorState>

    /**
     * Fetches the current exchange rate configuration.
     *
     * @return Result containing either the [ExchangeRate] configuration or an [ErrorState]
     * @see ExchangeRate
     * @see ErrorState
     */
    fun getSwitchConfig(): Result2<ExchangeRate, ErrorState>

    /** Gets the list of available accounts for the given account
     * @return Result containing either the list of available accounts or an [ErrorState]
     * @see SendMoneyAccountModel
     * @see ErrorState
     */
    fun getAvailableAccounts(accountModel: SendMoneyAccountModel): Result2<List<SendMoneyAccountModel>, ErrorState>

    /**
     * Starts a Strong Customer Authentication (SCA) scenario.
     *
     * @param request The request object containing SCA scenario parameters
     * @return Result containing either a [ScaScenarioModel] on success or an [ErrorState] on failure
     * @see ScaScenarioRequest
     * @see ScaScenarioModel
     * @see ErrorState
     */
    fun startScenario(request: ScaScenarioRequest): Result2<ScaScenarioModel, ErrorState>

    /**
     * Resumes an SCA (Strong Customer Authentication) scenario.
     *
     * @param request The request containing the parameters to resume the SCA scenario
     * @return A Result containing either the resumed [ScaScenarioModel] or an [ErrorState]
     * @see ScaScenarioModel
     * @see ErrorState
     */
    fun resumeScenario(request: ScaScenarioRequest): Result2<ScaScenarioModel, ErrorState> =
        TODO("Not implemented yet")

    /**
     * Executes switches operations based on the provided request.
     *
     * @param switchesExecuteRequest The request containing switch execution parameters
     * @return A result containing either a [ScaScenarioModel] on success or an [ErrorState]
     * @see ScaScenarioModel
     * @see ErrorState
     */
    fun executeSwitches(switchesExecuteRequest: SwitchesExecuteRequest): Result2<ScaScenarioModel, ErrorState> =
        TODO("Not implemented yet")

    /**
     * Validates a signature for a scenario in switches operations.
     *
     * @param switchesValidateSignatureRequest Parameters required for signature validation
     * @return Result containing either a [ScaScenarioModel] with the validation status or an [ErrorState]
     * @see ScaScenarioModel
     * @see ErrorState
     */
    fun validateSignature(
        switchesValidateSignatureRequest: SwitchesValidateSignatureRequest,
    ): Result2<ScaScenarioModel, ErrorState> = TODO("Not implemented yet")

    /**
     * Checks if the service is available.
     *
     * @return [AvailabilityType] indicating the service availability status.
     * @see AvailabilityType
     */
    fun getAvailability(): AvailabilityType

    /**
     * Confirms a switches scenario.
     *
     * @param switchesConfirmRequest The request containing scenario data
     * @return Result containing either a [ScaScenarioModel] on success or an [ErrorState] on failure
     * @see SwitchesConfirmRequest
     * @see ScaScenarioModel
     * @see ErrorState
     */
    fun confirmScenario(switchesConfirmRequest: SwitchesConfirmRequest): Result2<ScaScenarioModel, ErrorState> =
        TODO("Not implemented yet")
}
