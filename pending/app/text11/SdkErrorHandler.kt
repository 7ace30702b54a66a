/*
 * Wraps RxJava Singles and Completables in two steps. On failure, the error is first replaced by a
 * PinHelper validation error or the repository's buildResult when either exists. It is then
 * normalised by mapError, which lets recognised module exceptions through and converts
 * AppException and LocalizedException to SDK exception types. Any other error becomes an
 * UnknownException, which is also reported to the event listener.
 */
package app.text11

import api.request2.ApiServiceProvider
import io.reactivex.Completable
import io.reactivex.Single
import java.io.PrintWriter
import java.io.StringWriter
import pin.PinHelper
import pl.tallatia.module.mdc.api.exception.BackendException
import pl.tallatia.module.mdc.api.exception.CoreSdkException
import pl.tallatia.module.mdc.api.exception.FingerprintException
import pl.tallatia.module.mdc.api.exception.NetworkConnectionException
import pl.tallatia.module.mdc.api.exception.UnknownException
import pl.tallatia.module.ucp.api.facade.exceptions.DsrpPaymentException
import pl.tallatia.module.ucp.api.facade.exceptions.UcpSdkException

class SdkErrorHandler(
    private val repository: RolloverController,
    private val callback: ApiServiceProvider,
    private val reporter: EventListener,
) {

    /**
     * The first handler picks the non-null validate(cs) result, then buildResult(), else the
     * original error; the second handler maps whatever reached it, including anything those checks
     * throw.
     */
    fun <T> withSingleCheck(single: Single<T>, cs: CharArray): Single<T> {
        return single
            .onErrorResumeNext { underlyingSdkError ->
                Single.error<T>(errorMapper.value.validate(cs) ?: repository.buildResult() ?: underlyingSdkError)
            }
            .onErrorResumeNext { error ->
                Single.error<T>(mapError(error))
            }
    }

    /**
     * Completable counterpart of withSingleCheck, with the same replace-then-map order.
     */
    fun withCompletableCheck(completable: Completable,
                             cs: CharArray): Completable {
        return completable
            .onErrorResumeNext { underlyingSdkError ->
                Completable.error(errorMapper.value.validate(cs) ?: repository.buildResult() ?: underlyingSdkError)
            }
            .onErrorResumeNext { error -> Completable.error(mapError(error)) }
    }

    /**
     * Runs the checks on their own at subscription: it completes when validate(cs) and
     * buildResult() both return null, otherwise it fails with the first non-null one after
     * mapping.
     */
    fun checkCompletable(cs: CharArray): Completable {
        return Completable
            .fromCallable {
                (errorMapper.value.validate(cs) ?: repository.buildResult())?.let { throw it }
                Unit
            }
            .onErrorResumeNext { Completable.error(mapError(it)) }
    }

    // Known module exceptions pass through; other errors are wrapped
    private fun mapError(error: Throwable): Throwable {
        return when {
            // Checked first, so an error the callback can convert passes through unchanged, not as
            // the converted value.
            callback.toBackendException(error) != null -> error
            error is CoreSdkException -> error
            error is BackendException -> error
            error is FingerprintException -> error
            error is NetworkConnectionException -> error
            error is UcpSdkException -> error
            // The long message uses innerError's stack trace, or error's own trace when innerError
            // is null.
            error is AppException ->
                UcpSdkException(
                    error.detail,
                    buildErrorMessage(error, error.innerError, "UcpSdkException", error.detail)
                )
            error is LocalizedException ->
                DsrpPaymentException(error.detailMessage, error.summary)
            else -> {
                error
                    .let {
                        UnknownException(buildErrorMessage(it, null, UnknownException::class.java.simpleName,
                            TextDecoder.decode(TextDecoder.parse(UnknownErrorDescriptionSource().toString()))))
                    }
                    .also { s ->
                        reporter.onEvent(OutcomeResultFactory.fromMessage(s.message))
                    }
            }
        }
    }

    /**
     * Lazy, so the PinHelper is created at the first check rather than at construction.
     */
    private val errorMapper = lazy { PinHelper(callback) }

    companion object {
        /**
         * Joins the tag, an optional details prefix plus description, and an optional stack-trace
         * block; with a null description and a failed trace print, the result is just the tag.
         */
        private fun buildErrorMessage(error: Throwable, cause: Throwable?, tag: String, description: String?): String {
            val detailedDescription = if (description != null) {
                "${TextDecoder.decode(TextDecoder.parse(DetailsPrefixSource().toString()))}$description"
            } else ""

            val stackTrace = try {
                val target = cause ?: error
                StringWriter()
                    .let { sw ->
                        val pw = PrintWriter(sw)
                        target.printStackTrace(pw)
                        pw.flush()
                        sw.toString()
                    }
            } catch (e: Exception) {
                null
            }

            val errorDescription = if (stackTrace != null) {
                "${TextDecoder.decode(TextDecoder.parse(StackTracePrefixSource().toString()))}$stackTrace${TextDecoder.decode(TextDecoder.parse(StackTraceSuffixSource().toString()))}"
            } else ""

            return "$tag$detailedDescription$errorDescription"
        }
    }
}
