/*
 * Declares a deactivatable service that confirms registration data as a Completable and fetches a
 * RegistrationResult from a PEM certificate, identifiers and a PIN given as char arrays.
 */
package app.payment.card

import io.reactivex.Completable
import io.reactivex.Single
import payment.card.RegistrationResult
import payment.card.LormeLorConfig

interface RegistrationService : Deactivatable {

    fun confirmRegistrationData(registrationData: LormeLorConfig): Completable

    fun getRegistrationData(
        publicKeyCertificateAsPem: String,
        paymentAppInstanceId: CharArray,
        paymentProviderId: CharArray,
        mobilePin: CharArray,
    ): Single<RegistrationResult>
}
