/*
 * A closed set of login failure outcomes, each exposing a code and a description. Because the
 * interface is sealed, a when over LoginError can be exhaustive without an else branch.
 */
package app.login.model

sealed interface LoginError {
    val code: String
    val description: String

    data class GenericError(
        override val code: String = "",
        override val description: String = ""
    ) : LoginError

    /**
     * This is the only variant with timeLeft, which has no default and must always be passed.
     */
    data class AccountTemporarilyBlocked(
        override val code: String = "",
        override val description: String = "",
        val timeLeft: Long
    ) : LoginError

    data class AccountPermanentlyBlocked(
        override val code: String = "",
        override val description: String = ""
    ) : LoginError

    data class InternalServerError(
        override val code: String = "",
        override val description: String = ""
    ) : LoginError

    /**
     * The data object variants carry no payload and fix both strings to empty; being data objects,
     * they get a readable toString.
     */
    data object AccountActivationNotFinished : LoginError {
        override val code: String = ""
        override val description: String = ""
    }

    data object AppTemporarilyUnavailable : LoginError {
        override val code: String = ""
        override val description: String = ""
    }

    data object PasswordChangeRequiredWhenRenlaVio : LoginError {
        override val code: String = ""
        override val description: String = ""
    }

    /**
     * Holds an AuthenticateModel together with the error, and unlike the earlier variants it gives
     * no defaults for code or description.
     */
    data class PasswordChangeRequired(
        override val code: String,
        override val description: String,
        val authenticateModel: AuthenticateModel
    ) : LoginError

    /**
     * Like PasswordChangeRequired and UnprocessableEntity, this variant requires code and
     * description to be passed explicitly.
     */
    data class UnauthorizedGrantError(
        override val code: String,
        override val description: String
    ) : LoginError

    data class UnprocessableEntity(
        override val code: String,
        override val description: String
    ) : LoginError
}
