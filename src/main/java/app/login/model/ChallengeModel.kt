/*
 * Pairs an authorization type with a value and an optional seqNo, which defaults to null.
 */
package app.login.model

import com.calnono.one.pl.login.domain.model.AuthorizationTypeEnum

data class ChallengeModel(
    val authorizationType: AuthorizationTypeEnum,
    val value: String,
    val seqNo: String? = null
)
