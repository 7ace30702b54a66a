/*
 * Runs a device attestation handshake as an RxJava chain. attest builds a payload of checksums,
 * device names, client id and package name and sends it to the gateway to get a challenge. If no
 * attestation is needed, the token comes straight from the response. Otherwise the flow asks the
 * AttestationProvider for a result, sends that outcome back through the gateway, and uses the
 * returned name as the token. The final token is saved to the StringHolder before it is emitted.
 * Building a flow also registers it with the FallbackResolver. The companion's static helpers are
 * the bodies of the chain's lambdas.
 */
package app.core4

import attestation.AttestationProvider
import attestation.AttestationResult
import app.events2.EventBus
import io.reactivex.Single
import io.reactivex.SingleSource
import pl.tallatia.module.security.api.attestation.AttestationException
import pl.tallatia.module.security.api.hash.ChecksumProvider

class AttestationFlow(
    private val config: ClientConfig,
    private val hasher: ChecksumProvider,
    private val deviceInfo: NameSource,
    private val callbackHolder: FallbackResolver,
    private val gateway: RemoteApiClient,
    private val api: AttestationProvider,
    private val scheduler: SchedulerProvider,
    private val tokenStore: StringHolder
) {

    /**
     * Runs during construction, so callbackHolder.fallbackSupplier points at this flow before any
     * attest call. Calling bindCallback again sets a new ProviderCallLambda.
     */
    init {
        bindCallback()
    }

    /**
     * Passes the session token, the session expiry, the expiresAt of each profile entry (in entry
     * order) and the profile tag. An AttestationException from the provider becomes an outcome
     * that carries an AttestationError, so the Single does not fail. Because observeOn comes
     * before the recovery step and the submit step, both run on the io scheduler.
     */
    private fun requestAttestation(session: SessionRecord): Single<NameHolder> {
        val token = session.token
        val expiresAt = session.expiresAt
        val entries = session.profile.entries
        val entryDigests = ArrayList<Long>()
        for (entry in entries) {
            entryDigests.add(entry.expiresAt)
        }
        return api.requestAttestation(token, expiresAt, entryDigests, session.profile.tag)
            .map { result -> toResult(session, result) }
            .observeOn(scheduler.ioScheduler())
            .onErrorResumeNext { error -> toFailureResult(session, error) }
            .flatMap { outcome -> submitResponse(this, outcome) }
    }

    /**
     * The event is posted when attest is called, not when the Single is subscribed. The payload is
     * built lazily by fromCallable, so exceptions from the hasher or config reach onError.
     * storeToken runs only on success, so a failed chain leaves tokenStore unchanged.
     */
    fun attest(): Single<String> {
        EventBus.post(8238)
        return Single.fromCallable { buildPayload(this) }
            .flatMap { payload -> submitPayload(this, payload) }
            .flatMap { response -> resolveAttestation(this, response) }
            .map { token -> storeToken(this, token) }
    }

    fun bindCallback() {
        callbackHolder.fallbackSupplier = ProviderCallLambda(this)
    }

    companion object {
        @JvmStatic
        private fun submitResponse(flow: AttestationFlow, outcome: AttestationOutcome): SingleSource<NameHolder> =
            flow.gateway.submitAttestation(outcome)

        @JvmStatic
        private fun submitPayload(flow: AttestationFlow, payload: AttestationPayload): SingleSource<ChallengeResponse> =
            flow.gateway.requestChallenge(payload)

        /**
         * If attestationRequired is set and the session is null, this throws a PaymentException
         * with the default error text and a decoded message. The throw happens inside flatMap, so
         * the chain fails with it. If attestation is not required, the token is read lazily from
         * the response.
         */
        @JvmStatic
        private fun resolveAttestation(flow: AttestationFlow, response: ChallengeResponse): SingleSource<String> {
            val single: Single<String>
            if (response.attestationRequired) {
                val session = response.session
                    ?: throw PaymentException(
                        PaymentException.defaultErrorText,
                        StringCipher.xorWithKey(
                            StringCipher.decodeUnicodeEscapes(NullSessionMessage().toString())
                        ),
                        null
                    )
                single = flow.requestAttestation(session).map { holder -> nameOf(holder) }
            } else {
                single = Single.fromCallable { tokenOf(response) }
            }
            return single
        }

        /**
         * Only an AttestationException is turned into an outcome. Any other error is rethrown, and
         * inside onErrorResumeNext that fails the chain with the original error.
         */
        @JvmStatic
        private fun toFailureResult(session: SessionRecord, error: Throwable): SingleSource<AttestationOutcome> {
            if (error !is AttestationException) {
                throw error
            }
            val message = error.message
            // A null message falls back to a decoded text. A null errorCode stays a null code
            // string.
            val text = message ?: StringCipher.xorWithKey(
                StringCipher.decodeUnicodeEscapes(AttestationFallbackMessage().toString())
            )
            val code = error.errorCode
            val codeText = code?.toString()
            val attestationError = AttestationError(codeText, text)
            val token = session.token
            val timestamp = error.timestamp
            // The outcome has no attestation token, so the gateway receives the session token, the
            // error and the exception's timestamp.
            return Single.just(AttestationOutcome(null, token, attestationError, timestamp))
        }

        @JvmStatic
        private fun storeToken(flow: AttestationFlow, token: String): String {
            flow.tokenStore.save(token)
            return token
        }

        @JvmStatic
        private fun nameOf(holder: NameHolder): String = holder.name

        @JvmStatic
        private fun tokenOf(response: ChallengeResponse): String = response.token

        /**
         * A successful outcome carries the provider's token and timestamp, the session token and
         * no error.
         */
        @JvmStatic
        private fun toResult(session: SessionRecord, result: AttestationResult): AttestationOutcome {
            val attestationToken = result.attestationToken
            val token = session.token
            val timestamp = result.timestamp
            return AttestationOutcome(attestationToken, token, null, timestamp)
        }

        /**
         * Strings are converted to CharArray before they go into the payload. The first element of
         * checksums() is cast to CharArray. If it is missing or of another type, this throws, and
         * the error surfaces through fromCallable as a failed Single.
         */
        @JvmStatic
        private fun buildPayload(flow: AttestationFlow): AttestationPayload {
            val primaryChecksum = flow.hasher.primaryChecksum()
            val secondaryChecksum = flow.hasher.secondaryChecksum()
            val checksumPair = ChecksumPair(primaryChecksum, secondaryChecksum)
            val primaryName = flow.deviceInfo.primaryName().toCharArray()
            val secondaryName = flow.deviceInfo.secondaryName().toCharArray()
            val namePair = NamePair(primaryName, secondaryName)
            val clientId = flow.config.clientId().toCharArray()
            val checksum = flow.hasher.checksums()[0] as CharArray
            val packageName = flow.config.packageName().toCharArray()
            return AttestationPayload(checksumPair, clientId, checksum, packageName, namePair)
        }
    }
}
