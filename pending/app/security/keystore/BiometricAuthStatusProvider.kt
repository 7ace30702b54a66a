/*
 * Reports device security for payments: whether the user counts as recently authenticated, and
 * whether the device is rooted or lacks a secure lock. The authentication status comes from trying
 * to initialise an encrypt cipher with the keystore key under the alias BlikCKey, combined with
 * the time since the last stored payment. The security state merges the root and screen-lock
 * results. Both properties are recomputed on each read and keep no state of their own.
 */
package app.security.keystore

import app.blik.contactless4.BlikContactlessPreferences
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.UserNotAuthenticatedException
import app.common.time.Timestamped
import blik.logging.BlikLogger
import com.calnono.one.pl.contactlesspayment.blik.domain.model.BiometricAuthStatusTypeModel
import com.calnono.one.pl.contactlesspayment.blik.domain.model.BiometricAuthStatusTypeModel.AUTHORIZATION_ERROR
import com.calnono.one.pl.contactlesspayment.blik.domain.model.BiometricAuthStatusTypeModel.USER_AUTHORIZED
import com.calnono.one.pl.contactlesspayment.blik.domain.model.BiometricAuthStatusTypeModel.USER_NOT_AUTHORIZED
import com.squareup.anvil.annotations.ContributesBinding
import device.contactless.PaymentDeviceInfo
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import injection.config.AppScope
import security.state.SecuritySnapshot
import security.state.SecurityIssueRoot
import security.state.SecurityIssueScreenBlock
import security.state.SecurityState
import security.state.SecurityStateSafe

@ContributesBinding(AppScope::class)
class BiometricAuthStatusProvider(
    private val rootChecker: RootChecker,
    private val screenLockChecker: ScreenLockChecker,
    private val androidKeyStoreCompat: AndroidKeyStoreCompat,
    private val configurationProvider: PaymentDeviceInfo,
    private val blikContactlessLocalDataSource: BlikContactlessPreferences,
    private val timeProvider: Timestamped
) : SecuritySnapshot {

    // Initializing a cipher with the auth-bound key tells whether the user has authenticated recently.
    override val biometricStatus: BiometricAuthStatusTypeModel
        get() {
            // A null key means lookup and generation both failed, so this is reported as an error
            // rather than as a missing login.
            val key = androidKeyStoreCompat.getOrCreateKey("BlikCKey") ?: return AUTHORIZATION_ERROR

            return try {
                val cipher = androidKeyStoreCompat.createCipher()
                cipher.init(Cipher.ENCRYPT_MODE, key)
                // Reached only when init succeeds, that is, while the key's authentication window
                // is open. With a 30 s timeout and a payment 10 s ago the result is
                // USER_NOT_AUTHORIZED; with the payment 40 s ago it is USER_AUTHORIZED.
                if (isWithinTimeout()) USER_NOT_AUTHORIZED else USER_AUTHORIZED
            } catch (e: UserNotAuthenticatedException) {
                USER_NOT_AUTHORIZED
            } catch (e: KeyPermanentlyInvalidatedException) {
                // The old key can no longer be used, so it is replaced by a new one under the same
                // alias. The result of recreating it is ignored, and the user still has to
                // authenticate.
                androidKeyStoreCompat.deleteKey("BlikCKey")
                androidKeyStoreCompat.getOrCreateKey("BlikCKey")

                USER_NOT_AUTHORIZED
            } catch (e: Exception) {
                // Any other failure, such as createCipher not finding the transformation, is
                // logged and reported as an error.
                BlikLogger.logError("Auth error", e)
                AUTHORIZATION_ERROR
            }
        }

    override val securityState: SecurityState
        get() {
            return resolveRootState()
                .merge(resolveScreenLockState())
        }

    private fun resolveScreenLockState(): SecurityState {
        // isScreenLocked tells whether the device has a secure lock set, so a device without one
        // is flagged as an issue.
        return if (screenLockChecker.isScreenLocked()) {
            SecurityStateSafe
        } else {
            SecurityIssueScreenBlock
        }
    }

    private fun resolveRootState(): SecurityState {
        return if (rootChecker.isDeviceRooted()) {
            SecurityIssueRoot
        } else {
            SecurityStateSafe
        }
    }

    // True while the last stored payment time lies within the configured authentication window.
    private fun isWithinTimeout(): Boolean {
        // A stored timestamp later than the current time gives a negative difference, which also
        // counts as inside the window.
        return timeProvider.timeMillis - blikContactlessLocalDataSource.lastPaymentTimestamp <
            TimeUnit.SECONDS.toMillis(
                configurationProvider.timeoutSeconds.toLong()
            )
    }
}
