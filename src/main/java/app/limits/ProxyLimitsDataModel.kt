/*
 * Groups mobile, authorization and proxy LimitModel values as one LimitsModel case.
 */
package app.limits

data class ProxyLimitsDataModel(
    val mobile: LimitModel,
    val withAuthorization: LimitModel,
    val withoutAuthorization: LimitModel,
    val proxy: LimitModel
): LimitsModel
