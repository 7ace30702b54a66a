/*
 * Connects a stream of Google Pay requests to the TapAndPay client and reports each outcome back.
 * `initialize` collects requests on the default scope and starts each one against the given
 * activity, tagged with a request code. The hosting activity must forward `onActivityResult` here.
 * That code is matched against those request codes, turned into a `TokenizeEvent` and passed to
 * the result use case. The client is built lazily and shared by every request.
 */
package com.calnono.one.pl.contactlesspayment.googlepay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import model.TapAndPayRequest
import app.googlepay.TokenizeEvent
import logging.logError
import app.menu.sections.CoroutineScopeProvider
import app.tokenize.PushTokenizeMapper
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.calnono.one.pl.contactlesspayment.googlepay.domain.usecase.GetTapAndPayRequestUseCase
import com.calnono.one.pl.contactlesspayment.googlepay.domain.usecase.SetTapAndPayRequestResultUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import util.extensions.logTag

class TapAndPayRequestsHandler(
    private val context: Context,
    private val appScope: CoroutineScopeProvider,
    private val getTapAndPayRequest: GetTapAndPayRequestUseCase,
    private val setTapAndPayRequestResult: SetTapAndPayRequestResultUseCase,
    private val pushTokenizeRequestMapper: PushTokenizeMapper
) {

    /**
     * Created on first use inside `launchRequest`, so constructing the handler does not call
     * `TapAndPay.getClient`.
     */
    private val tapAndPayClient: TapAndPayClient by lazy { createClient() }

    private fun createClient(): TapAndPayClient {
        val client = TapAndPay.getClient(context)
        return client
    }

    private fun getClient(): TapAndPayClient = tapAndPayClient

    /**
     * Fire-and-forget: `onActivityResult` returns before the result reaches the channel, because
     * collection happens in a separate coroutine.
     */
    private fun emitResult(response: TokenizeEvent) {
        appScope.default.launch {
            setTapAndPayRequestResult.prepare(response).launchIn(this)
        }
    }

    /**
     * Only `RESULT_OK` becomes `Dismissed`; any other code, such as `RESULT_CANCELED` (0), becomes
     * `Cancelled`. No token id is read here.
     */
    private fun mapResultCode(resultCode: Int): TokenizeEvent =
        when (resultCode) {
            Activity.RESULT_OK -> TokenizeEvent.Dismissed
            else -> TokenizeEvent.Cancelled
        }

    /**
     * `Tokenized` needs all of: `RESULT_OK`, non-null data, the issuer token extra present, and a
     * non-blank value. Null data, a missing extra, a blank id such as "  " (rejected by `takeIf`)
     * or an exception while reading each yield `Cancelled`.
     */
    private fun parseResponseFromIntent(resultCode: Int, data: Intent?): TokenizeEvent =
        when (resultCode) {
            Activity.RESULT_OK -> {
                data?.let {
                    try {
                        if (it.hasExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID)) {
                            val tokenId = it.getStringExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID)?.takeIf(String::isNotBlank)
                            tokenId?.let { id -> TokenizeEvent.Tokenized(id) } ?: TokenizeEvent.Cancelled
                        } else {
                            TokenizeEvent.Cancelled
                        }
                    } catch (e: Exception) {
                        logError(logTag(), "Error during reading extra from intent", e)
                        TokenizeEvent.Cancelled
                    }
                } ?: TokenizeEvent.Cancelled
            }

            else -> TokenizeEvent.Cancelled
        }

    /**
     * Each branch passes a request code that `onActivityResult` later uses to pick how the result
     * is parsed.
     */
    private fun launchRequest(activity: Activity, request: TapAndPayRequest) {
        when (request) {
            TapAndPayRequest.CreateWallet -> {
                getClient().createWallet(
                    activity,
                    REQUEST_CREATE_WALLET
                )
            }

            is TapAndPayRequest.PushTokenize -> getClient().pushTokenize(
                activity,
                pushTokenizeRequestMapper.toPushTokenizeRequest(request.data),
                REQUEST_DEVICE_TOKENIZE
            )

            is TapAndPayRequest.SelectToken -> {
                getClient().requestSelectToken(
                    activity,
                    request.data.issuerId,
                    request.data.tokenProviderId,
                    REQUEST_SELECT_TOKEN
                )
            }
        }
    }

    /**
     * The activity is captured for as long as this collection runs, and every emitted request is
     * launched against it.
     */
    fun initialize(activity: Activity) {
        appScope.default.launch {
            getTapAndPayRequest.prepare(Unit).onEach { launchRequest(activity, it) }
                .launchIn(this)
        }
    }

    /**
     * Request codes other than these two are ignored, so no event is emitted for them.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CREATE_WALLET -> {
                emitResult(mapResultCode(resultCode))
            }

            REQUEST_DEVICE_TOKENIZE -> {
                emitResult(parseResponseFromIntent(resultCode, data))
            }
        }
    }

    /**
     * These constants are the only link between a launched request and its result in
     * `onActivityResult`.
     */
    companion object {
        private const val REQUEST_CREATE_WALLET = 5892
        private const val REQUEST_DEVICE_TOKENIZE = 5893

        // Shares the create-wallet request code, so its result is handled the same way
        private const val REQUEST_SELECT_TOKEN = 5892
    }
}
