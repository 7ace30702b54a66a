/*
 * Turns errors from Rx chains into SDK exception types. The resume and execute wrappers first ask
 * the TokenDecoder to decode a char array. If it returns a throwable, that throwable replaces the
 * original error, and only then does mapError convert whatever error remains. mapError tests the
 * throwable against a fixed list of types. It builds a replacement whose message joins the class
 * name, an optional prefixed title and a stack trace. An unrecognised throwable becomes an
 * UnknownException and is also passed to the handler given to setErrorHandler, if one is set.
 */
package app.core4

import app.api.EncodedKeys
import mdc.exception.callback.UnknownExceptionHandler
import app.events2.EventBus
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import java.io.PrintWriter
import java.io.StringWriter
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import pl.tallatia.module.delivery.api.exception.DeliveryException
import pl.tallatia.module.mdc.api.exception.BackendException
import pl.tallatia.module.mdc.api.exception.CoreSdkException
import pl.tallatia.module.mdc.api.exception.NetworkConnectionException
import pl.tallatia.module.mdc.api.exception.UnknownException
import pl.tallatia.module.security.api.attestation.AttestationException
import pl.tallatia.module.security.api.cdcvm.BiometricVerificationException
import pl.tallatia.module.security.api.cdcvm.DeviceLevelException
import pl.tallatia.module.security.api.cdcvm.PinException
import retrofit2.HttpException

class ErrorMapper(private val provider: TokenDecoder) {

    /**
     * Null until setErrorHandler is called. While it is null, unknown exceptions are still
     * returned but not reported.
     */
    private var errorHandler: UnknownExceptionHandler? = null

    /**
     * Works in two ordered stages. On error, recoverCompletable puts in the decoded throwable if
     * the decoder returns one, or re-emits the original. The second onErrorResumeNext then maps
     * that error. Both branches emit an error, so any failure goes through mapError.
     */
    fun resumeCompletable(source: Completable, cs: CharArray): Completable =
        source.onErrorResumeNext { recoverCompletable(this, cs, it) }
            .onErrorResumeNext { completableError(this, it) }

    /**
     * On subscription, fails with the decoded throwable if the decoder returns one, and otherwise
     * completes. That failure, or an exception thrown by decode itself, is then mapped through
     * mapError.
     */
    fun executeCompletable(cs: CharArray): Completable =
        Completable.fromCallable { executeOrRethrow(this, cs) }
            .onErrorResumeNext { completableFallback(this, it) }

    /**
     * Like resumeCompletable, except that when the decoder returns a throwable, the first stage
     * resumes with Single.fromCallable over an ErrorCallable built from it. Whatever that Single
     * emits decides whether the mapping stage runs.
     */
    fun <T> resumeSingle(source: Single<T>, cs: CharArray): Single<T> =
        source.onErrorResumeNext { recoverSingle<T>(this, cs, it) }
            .onErrorResumeNext { singleError<T>(this, it) }

    /**
     * Posts event 8272 on every call. The first matching branch wins, so branch order matters for
     * types that share a supertype. A BackendException is returned unchanged. For example, an
     * UnknownHostException becomes a NetworkConnectionException whose first argument is
     * connectionMessage. Its message is "NetworkConnectionException", then the decoded prefix plus
     * that same value, then the wrapped trace.
     */
    fun mapError(throwable: Throwable): Throwable {
        EventBus.post(8272)
        return when (throwable) {
            is BackendException -> throwable
            is ApiErrorException -> {
                // If the response or its reasonCode is missing, EncodedKeys.getKeyC() is used
                // instead. The message uses the response's message first and the exception's own
                // message second.
                val reason = throwable.error?.reasonCode ?: EncodedKeys.getKeyC()
                val message = throwable.error?.message ?: throwable.message
                BackendException(reason, message)
            }
            is PinException ->
                CoreSdkException(throwable.code,
                    buildErrorMessage(throwable, null, "CoreSdkException", throwable.code))
            is PaymentException -> CoreSdkException(throwable.code, buildErrorMessage(
                throwable, throwable.rootCause, "CoreSdkException", throwable.code))
            is UnknownHostException ->
                NetworkConnectionException(
                    NetworkConnectionException.connectionMessage,
                    buildErrorMessage(throwable, null, "NetworkConnectionException",
                        NetworkConnectionException.connectionMessage))
            is SocketTimeoutException ->
                NetworkConnectionException(
                    NetworkConnectionException.connectionTitle,
                    buildErrorMessage(throwable, null, "NetworkConnectionException",
                        NetworkConnectionException.connectionTitle))
            is HttpException ->
                NetworkConnectionException(
                    NetworkConnectionException.retryButtonText,
                    buildErrorMessage(throwable, null, "NetworkConnectionException",
                        NetworkConnectionException.retryButtonText))
            is AttestationException ->
                CoreSdkException(PaymentException.defaultErrorText,
                    buildErrorMessage(throwable, null, "CoreSdkException",
                        PaymentException.defaultErrorText))
            is DeviceLevelException ->
                pl.tallatia.module.mdc.api.exception.DeviceLevelException(
                    throwable.code, buildErrorMessage(throwable, null, "DeviceLevelException", throwable.code))
            is BiometricVerificationException ->
                CoreSdkException(PaymentException.timeoutMessage,
                    buildErrorMessage(throwable, null, "CoreSdkException",
                        PaymentException.timeoutMessage))
            is DeliveryException ->
                CoreSdkException(throwable.reason,
                    buildErrorMessage(throwable, null, "CoreSdkException", throwable.reason))
            else -> {
                // Reached by any throwable not matched above, such as a plain RuntimeException.
                // Its title is a decoded string.
                val uex = UnknownException(
                    buildErrorMessage(throwable, null, "UnknownException",
                        StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(
                            StringPoolB().toString()))))
                // The handler receives the same instance that mapError returns.
                errorHandler?.onUnknownException(uex)
                uex
            }
        }
    }

    fun setErrorHandler(handler: UnknownExceptionHandler) {
        errorHandler = handler
    }

    companion object {
        @JvmStatic
        private fun completableError(hub: ErrorMapper, throwable: Throwable): CompletableSource =
            Completable.error(hub.mapError(throwable))

        @JvmStatic
        private fun recoverCompletable(hub: ErrorMapper, cs: CharArray, throwable: Throwable): CompletableSource =
            hub.provider.decode(cs)?.let { Completable.error(it) } ?: Completable.error(throwable)

        @JvmStatic
        private fun executeOrRethrow(hub: ErrorMapper, cs: CharArray) {
            // Throws the decoded throwable so that fromCallable turns it into an error. When
            // decode returns null, the call returns normally and the Completable completes.
            hub.provider.decode(cs)?.let { throw it }
        }

        /**
         * Joins className, then a decoded prefix plus the title (only when title is non-null),
         * then the stack trace placed between two decoded strings. The trace is printed from
         * rootCause when one is given, as the PaymentException branch does, and otherwise from
         * throwable itself.
         */
        @JvmStatic
        private fun buildErrorMessage(
            throwable: Throwable,
            rootCause: Throwable?,
            className: String,
            title: String?
        ): String {
            val titlePrefix = if (title == null) ""
                else StringCipher.xorWithKey(
                    StringCipher.decodeUnicodeEscapes(ApiService().toString())
                ) + title
            // If printing the trace throws, the message leaves out the stack section and the
            // mapping still succeeds.
            val trace: String? = try {
                val target = rootCause ?: throwable
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                target.printStackTrace(pw)
                pw.flush()
                sw.toString()
            } catch (e: Exception) {
                null
            }
            val stackSection = if (trace == null) ""
                else StringCipher.xorWithKey(
                    StringCipher.decodeUnicodeEscapes(TextTable().toString())
                ) + trace + StringCipher.xorWithKey(
                    StringCipher.decodeUnicodeEscapes(MessageText2().toString())
                )
            return className + titlePrefix + stackSection
        }

        @JvmStatic
        private fun <T> recoverSingle(
            hub: ErrorMapper,
            cs: CharArray,
            throwable: Throwable
        ): Single<T> =
            hub.provider.decode(cs)?.let { token ->
                Single.fromCallable(ErrorCallable<T>(token))
            } ?: Single.error(throwable)

        @JvmStatic
        private fun completableFallback(hub: ErrorMapper, throwable: Throwable): CompletableSource =
            Completable.error(hub.mapError(throwable))

        @JvmStatic
        private fun <T> singleError(hub: ErrorMapper, throwable: Throwable): Single<T> =
            Single.error(hub.mapError(throwable))
    }
}
