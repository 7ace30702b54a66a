/*
 * Links a card, identified by its vpan, to a tap-and-pay wallet. It can report whether the card is
 * tokenized and selected, make it the selected card, or push-provision it. Status and default-card
 * calls look up the card's token among the given reference ids. Activation first reads the active
 * wallet id, then fetches card info remotely and maps it into push-tokenize data for the UI
 * request repository. Exceptions are turned into GooglePayError values, and a missing wallet
 * account leads to one wallet creation and a second provisioning attempt.
 */
package com.calnono.one.pl.contactlesspayment.googlepay.data.repository

import injection.config.AppScope
import app.core.result.Result2
import app.core.result.failure
import app.core.result.getOrThrow
import app.core.result.success
import app.googlepay.GooglePayAction
import app.googlepay.GooglePayCardStatus
import app.googlepay.GooglePayError
import app.googlepay.SetDefaultCardData
import torlatra.CardNetworkResolver
import torlatra.GooglePayCardInfoMapper
import torlatra.GooglePayErrorMapper
import logging.reportLogAny
import card.token.CardTokenService
import com.google.android.gms.common.api.ApiException
import com.calnono.one.pl.contactlesspayment.googlepay.data.remote.TapAndPayRemoteDataSource
import com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto.GooglePayCardInfoDto
import com.squareup.anvil.annotations.ContributesBinding
import googlepay.GooglePayRepository
import util.extensions.logTag

@ContributesBinding(AppScope::class)
@AppScope
class GooglePayRepositoryImpl(
    private val tapAndPayRequestsRepository: TapAndPayUIRequestsRepositoryImpl,
    private val tapAndPayRemoteDataSource: TapAndPayRemoteDataSource,
    private val googlePayRemoteDataSource: GooglePayRepository,
    private val googlePayActivateErrorGenericMapper: GooglePayErrorMapper,
    private val tapAndPayCardTokenProviderMapper: CardNetworkResolver,
    private val pushTokenizeDataMapper: GooglePayCardInfoMapper
) : CardTokenService {
    private suspend fun fetchRemoteToken(): String = tapAndPayRemoteDataSource.getActiveWalletId()

    /**
     * The network id is resolved from the vpan before the lookup. A null result means none of the
     * reference ids match a token for that network, and callers treat that as the card not being
     * in the wallet.
     */
    private suspend fun fetchCardTokenInfo(tokenReferenceIds: Collection<String>, vpan: String) = tapAndPayRemoteDataSource
        .getCardTokenInfo(tapAndPayCardTokenProviderMapper.resolveNetworkId(vpan), tokenReferenceIds)

    private suspend fun getGooglePayCardInfo(vpan: String, activeWalletId: String): GooglePayCardInfoDto {

        // The stable hardware id and the fixed service id are sent with every request. getOrThrow
        // turns a failed result into an exception, which the catch in activate then maps to an
        // error.
        val cardInfo = googlePayRemoteDataSource.fetchCardInfo(
            vpan,
            activeWalletId,
            tapAndPayRemoteDataSource.getStableHardwareId(),
            TSP_SERVICE_ID_VISA
        ).getOrThrow()

        return cardInfo
    }

    override suspend fun getCardStatus(vpan: String, tokenReferenceIds: Collection<String>): GooglePayCardStatus {
        val cardInfo = fetchCardTokenInfo(tokenReferenceIds, vpan)
        // A found token means the card is active, and its selected flag decides the default
        // status.
        return if (cardInfo != null) {
            GooglePayCardStatus(
                isActive = true,
                isDefault = cardInfo.selected
            )
        } else {
            GooglePayCardStatus(
                isActive = false,
                isDefault = false
            )
        }
    }

    override suspend fun setDefaultCard(
        vpan: String,
        tokenReferenceIds: Collection<String>
    ): Result2<Unit, GooglePayAction> {
        // When no token exists there is nothing to make default, so the result is a Done failure
        // instead of a request.
        val cardInfo = fetchCardTokenInfo(tokenReferenceIds, vpan)
            ?: return failure(GooglePayAction.Done)
        // An already selected card succeeds without sending a UI request.
        if (cardInfo.selected) {
            return Unit.success()
        } else {
            val setDefaultCardDto = SetDefaultCardData(
                tokenKey = cardInfo.tokenId,
                cardNetwork = tapAndPayCardTokenProviderMapper.resolveNetworkId(vpan)
            )
            return if (tapAndPayRequestsRepository.setDefaultCard(setDefaultCardDto)) {
                Unit.success()
            } else {
                failure(GooglePayAction.Idle)
            }
        }
    }

    override suspend fun activate(
        vpan: String,
        cardName: String
    ): Result2<String, GooglePayError> = try {
        // Every exception from the wallet id read or from provisioning is caught and logged below,
        // then mapped by handleActivationFailure.
        val activeWalletId = fetchRemoteToken()
        onActiveWalletAvailable(vpan, cardName, activeWalletId)
    } catch (e: Exception) {
        reportLogAny(logTag, e)
        handleActivationFailure(vpan, cardName, e)
    }

    private suspend fun handleActivationFailure(
        vpan: String,
        cardName: String,
        cause: Throwable
    ): Result2<String, GooglePayError> {
        // Only ApiException carries a status code to map; any other failure becomes Unsupported.
        if (cause is ApiException) {
            return mapApiException(vpan, cardName, cause)
        }
        return failure(GooglePayError.Unsupported)
    }

    private suspend fun mapApiException(
        vpan: String,
        cardName: String,
        apiException: ApiException
    ): Result2<String, GooglePayError> {
        val error = googlePayActivateErrorGenericMapper.mapStatusCode(apiException.statusCode)
        // The mapper is checked first. The wallet is created only when the code is unmapped and
        // equals 15002. If creation succeeds, the wallet id is read again and provisioning runs
        // once more. An exception in this second attempt leaves activate uncaught, because this
        // code already runs inside its catch block.
        return when {
            error != null -> failure(error)
            apiException.statusCode != STATUS_CODE_ACCOUNT_NOT_CREATED -> failure(GooglePayError.Unsupported)

            tapAndPayRequestsRepository.createWallet().not() -> failure(GooglePayError.Unavailable)

            else -> {
                val activeWalletId = fetchRemoteToken()
                onActiveWalletAvailable(vpan, cardName, activeWalletId)
            }
        }
    }

    /**
     * A non-null token string from pushTokenize becomes success, and null becomes Unavailable.
     */
    private suspend fun onActiveWalletAvailable(
        vpan: String,
        cardName: String,
        activeWalletId: String
    ) = pushTokenize(vpan, cardName, activeWalletId)
        ?.success()
        ?: failure(GooglePayError.Unavailable)

    private suspend fun pushTokenize(
        vpan: String,
        cardName: String,
        activeWalletId: String
    ): String? {
        val cardInfo = getGooglePayCardInfo(
            vpan = vpan,
            activeWalletId = activeWalletId
        )
        val pushTokenizeData = pushTokenizeDataMapper.map(cardInfo, cardName)
        return tapAndPayRequestsRepository.pushTokenize(pushTokenizeData)
    }

    companion object {
        const val TSP_SERVICE_ID_VISA = "40010075001"
        private const val STATUS_CODE_ACCOUNT_NOT_CREATED = 15002
    }
}
