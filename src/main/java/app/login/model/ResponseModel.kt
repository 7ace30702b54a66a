/*
 * Pairs a ChallengeModel with a separate String value.
 */
package app.login.model

data class ResponseModel(
    val challenge: ChallengeModel,
    val value: String
)
