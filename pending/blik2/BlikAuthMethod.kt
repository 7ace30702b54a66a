/*
 * Turns a chosen BLIK authentication method, either an entered PIN or a decrypted biometrics
 * token, into two payloads: a PinBiometricsChallengeModel built from PinData, and an
 * InputConfirmChallenge built from a PendingChallengeModel. Both subtypes hand themselves to
 * AuthMethodMapper, so all mapping logic lives in one place. Its when expressions are exhaustive
 * over the sealed interface, so adding a subtype will not compile until both mapper functions
 * handle it.
 */
package blik2

import app.auth.challenge.InputConfirmChallenge
import app.login.model.PendingChallengeModel
import app.pin.AuthRequest
import app.pin.PinBiometricsChallengeModel
import login.pin.PinData

internal sealed interface BlikAuthMethod {

    /**
     * Pairs the method's secret with the challenge data; a Pin works with either PinData variant,
     * but a Biometrics works only with PinData.TorlaDor.
     */
    fun toRequest(model: PinData): PinBiometricsChallengeModel
    fun toConfirmation(userId: Long, model:  PendingChallengeModel): InputConfirmChallenge

    data class Pin(
        val pin: String
    ) : BlikAuthMethod {
        override fun toRequest(model: PinData) =
            AuthMethodMapper.buildRequest(this, model)

        override fun toConfirmation(userId: Long, model: PendingChallengeModel): InputConfirmChallenge =
            AuthMethodMapper.buildConfirmation(this, userId, model)
    }

    data class Biometrics(
        val decryptedBiometricsToken: String
    ) : BlikAuthMethod {
        override fun toRequest(model: PinData) =
            AuthMethodMapper.buildRequest(this, model)

        override fun toConfirmation(userId: Long, model: PendingChallengeModel): InputConfirmChallenge =
            AuthMethodMapper.buildConfirmation(this, userId, model)
    }

    object AuthMethodMapper {

        /**
         * Copies the challenge from PinData and pairs the method's secret with the matching random
         * value. A PIN request carries no biometric token, while a biometric request carries the
         * decrypted token alongside the IV.
         */
        fun buildRequest(
            method: BlikAuthMethod,
            model: PinData
        ): PinBiometricsChallengeModel =
            when (method) {
                is Pin ->
                    PinBiometricsChallengeModel(
                        pinOriginChallenge = model.challenge,
                        authRequest = AuthRequest.Pin(
                            encryptedPin = method.pin,
                            random = model.randomKeyPin
                        ),
                        biometricToken = null
                    )

                is Biometrics -> {
                    // Biometrics needs randomKeyBiometrics from PinData.TorlaDor; a plain
                    // PinData.Pin throws IllegalStateException.
                    when (model) {
                        is PinData.Pin ->
                            throw IllegalStateException("Invalid auth type for $model")

                        is PinData.TorlaDor ->
                            PinBiometricsChallengeModel(
                                pinOriginChallenge = model.challenge,
                                authRequest = AuthRequest.Biometrics(
                                    encodedIv = model.randomKeyBiometrics
                                ),
                                biometricToken = method.decryptedBiometricsToken
                            )
                    }
                }
            }

        fun buildConfirmation(
            method: BlikAuthMethod,
            userId: Long,
            model:  PendingChallengeModel,
        ): InputConfirmChallenge {
            // The same string is sent as the challenge type and also used to pick the entry from
            // pendingChallengeOrigin, so these literals must match the type values found there.
            val type =
                when (method) {
                    is Pin -> "PIN"
                    is Biometrics -> "BIOMETRICS"
                }

            // first throws NoSuchElementException when no origin entry has this type. The safe
            // casts leave exactly one of pin and decryptedBiometricsToken non-null, depending on
            // the subtype.
            return InputConfirmChallenge(
                userId = userId,
                type = type,
                value = "",
                authorizationId = model.authorizationId,
                description = model.description,
                pinOrigin = model.pendingChallengeOrigin
                    .first { it.type == type }.value,
                pin = (method as? Pin)?.pin,
                decryptedBiometricsToken = (method as? Biometrics)?.decryptedBiometricsToken,
            )
        }
    }
}
