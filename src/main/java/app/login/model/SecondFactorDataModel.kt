/*
 * Every field is nullable and defaults to null, so SecondFactorDataModel() builds an empty
 * instance and readers must handle each field being absent.
 */
package app.login.model

import com.calnono.one.pl.login.domain.model.FinalStateEnum

data class SecondFactorDataModel(
    val finalState: FinalStateEnum? = null,
    val unblockAvailableIn: Long? = null,
    val expired: Boolean? = null,
    val challenges: List<ChallengeModel>? = null,
    val defaultChallenge: ChallengeModel? = null,
    val response: ResponseModel? = null
)
