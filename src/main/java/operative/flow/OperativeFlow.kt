package operative.flow

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.dalvonia.steps.otp.OperativePhoneConfig
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

interface OperativeFlow {

    fun isEnabled(): Boolean = TODO("Not implemented yet")

    /**
     * Returns the main [OperativePhoneConfig] object
     */
    fun getStep(): OperativePhoneConfig = TODO("Not implemented yet")

    /**
     * Creates the configuration for the given [model]
     */
    fun createConfiguration(model: ScaScenarioModel): RegisterOtpPushParams = TODO("Not implemented yet")

    /**
     * Anvil binds this as the app-scoped OperativeFlow. It overrides none of the defaults, so
     * calling any of them throws.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class OperativeFlowImpl @Inject constructor(

    ) : OperativeFlow
}
