/*
 * Holds the SCA configuration for pay-off setup and whether eligible accounts exist.
 */
package payoff.model

import com.calnono.one.domain.model.sca.ScaConfigurationModel

data class PayOffSetupModel(
    val sca: ScaConfigurationModel,
    val hasEligibleAccounts: Boolean
)
