/*
 * Requests attestation for a nonce, delivering one AttestationResult or an error as an RxJava
 * Single.
 */
package attestation

import io.reactivex.Single

interface AttestationProvider {

    fun requestAttestation(
        nonceBase64: String,
        projectNumber: Long,
        retryErrorCodes: List<Long>,
        retryDelaysInMs: List<Long>
    ): Single<AttestationResult>
}
