/*
 * Base wallet model that runs card key operations and reports each one's duration to TraceLogger
 * under a decoded tag. The card key manager is built on first use through CardKeyManagerProvider
 * and reused afterwards. Deactivation resets that manager's state, optionally clearing its nonce
 * cache. Fingerprinting hashes the given certificate bytes through the same manager.
 */
package app.text8

import app.payment.card.Deactivatable
import payment.card.McbpMobileKeys
import app.security2.TraceLogger
import com.sylatix.mpsdk.componentinterface.RolloverInProgressException
import java.security.NoSuchAlgorithmException

open class BaseRegistrationService : BaseWalletModel(), Deactivatable {
    private val tag = StringCodec.decode(StringCodec.unpack(ServiceTagText().toString()))
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so two threads touching the manager for the first
     * time at once can each build one.
     */
    private val lazyCardKeyManager: kotlin.Lazy<CardKeyManager> =
        lazy(LazyThreadSafetyMode.NONE, CardKeyManagerProvider(this))

    protected fun createSession(keys: McbpMobileKeys): KeySetAdapter {
        val start = client(4881)
        val session = KeySetAdapter(keys)
        TraceLogger.trace(start, tag + StringCodec.decode(StringCodec.unpack(CreateSessionTraceText().toString())))
        return session
    }

    protected fun cardKeyManager(): CardKeyManager {
        return lazyCardKeyManager.value
    }

    @Throws(RolloverInProgressException::class)
    final override fun deactivate(cleanNonceCache: Boolean) {
        // Unlike the other two timed methods, this start value comes from the wall clock rather
        // than from client(...).
        val start = System.currentTimeMillis()
        cardKeyManager().resetState(cleanNonceCache)
        TraceLogger.trace(start, tag + StringCodec.decode(StringCodec.unpack(DeactivateTraceText().toString())))
    }

    @Throws(NoSuchAlgorithmException::class)
    fun generateCertificatePublicKeyFingerprint(cert: ByteArray?): String {
        val start = client(4880)
        val result = cardKeyManager().sha256Hex(cert)
        TraceLogger.trace(start, tag + StringCodec.decode(StringCodec.unpack(FingerprintTraceText().toString())))
        return result
    }
}
