/*
 * Groups mobile, authorization and company LimitModel values as one LimitsModel case.
 */
package app.limits

data class MiniCompanyLimitsDataModel(
    val mobile: LimitModel,
    val withAuthorization: LimitModel,
    val withoutAuthorization: LimitModel,
    val company: LimitModel
): LimitsModel
