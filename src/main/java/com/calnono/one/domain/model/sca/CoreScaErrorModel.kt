/*
 * Defines eight fixed error cases as data objects under one sealed class implementing
 * ScaErrorModel.
 */
package com.calnono.one.domain.model.sca

/**
 * Being sealed, a when over CoreScaErrorModel can be exhaustive without an else branch.
 */
sealed class CoreScaErrorModel : ScaErrorModel {
    data object BlackList : CoreScaErrorModel()
    data object Blocked : CoreScaErrorModel()
    data object Excepted : CoreScaErrorModel()
    data object Expired : CoreScaErrorModel()
    data object GenericError : CoreScaErrorModel()
    data object ServiceFault : CoreScaErrorModel()
    data object TemporaryBlocked : CoreScaErrorModel()
    data object Wrong : CoreScaErrorModel()
}
