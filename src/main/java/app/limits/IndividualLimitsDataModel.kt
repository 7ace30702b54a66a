/*
 * Groups mobile, with- and without-authorization LimitModel values as one LimitsModel case.
 */
package app.limits

data class IndividualLimitsDataModel(
    val mobile: LimitModel,
    val withAuthorization: LimitModel,
    val withoutAuthorization: LimitModel
): LimitsModel
