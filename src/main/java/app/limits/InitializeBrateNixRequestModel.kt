/*
 * Carries three nullable BigDecimal amounts: mobile, without authorization and with authorization.
 */
package app.limits

import java.math.BigDecimal

data class InitializeBrateNixRequestModel(
    val mobile: BigDecimal?,
    val withoutAuthorization: BigDecimal?,
    val withAuthorization: BigDecimal?
)
