/*
 * Separates a view shown before login, built from a pending challenge, from one built from PIN
 * data, and makes each case decide through isBiometricsRequired whether biometrics are needed.
 */
package blik2

import app.login.model.PendingChallengeModel
import login.pin.PinData

sealed interface BlikViewState {
    data class BeforeLogin(val model: PendingChallengeModel) : BlikViewState {
        override fun isBiometricsRequired(): Boolean {
            // Returns true if any software token key has type "BIOMETRICS"; an empty key list
            // gives false.
            return model.softwareTokenKeys.any {
                it.softwareTokenType == "BIOMETRICS"
            }
        }
    }

    data class Oap(val model: PinData) : BlikViewState {
        override fun isBiometricsRequired(): Boolean {
            // Only the TorlaDor variant requires biometrics.
            return model is PinData.TorlaDor
        }
    }

    fun isBiometricsRequired(): Boolean
}
