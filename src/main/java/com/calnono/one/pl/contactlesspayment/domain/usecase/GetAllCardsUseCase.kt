/*
 * Builds the list of contactless card models offered for payment-method selection. prepareFlow
 * first decides whether the customer context is retail, then loads payment methods for that flag.
 * It drops Blik entries unless the feature gate allows them and hands the rest to
 * createCardModels. Each card combines a per-type state lookup, a dedicated-app availability check
 * and two image URLs. GooglePayMethod cards take their state from a token sync, and Blik cards
 * take it from the PelmeVoStateSource flags.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.garvovan.repository.GarvoVanFeature
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.customer.context.CustomerContextProvider
import app.logging4.Logger2
import app.sca2.PelmeVoStateSource
import card.token.CardTokenService
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentAppType
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import contactless.api.CardImageResolver
import contactless.api.PaymentAppRepository
import contactless.api.PaymentMethodsRepository
import contactless.state.AppSelectionState
import contactless.state.ContactlessCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import util.extensions.logTag

/**
 * The result is either the card list or an AppSelectionState error; because the flow builder is
 * cold, the whole body runs again for each collector.
 */
@Suppress("ReturnCount")
class GetAllCardsUseCase(
    private val paymentRepository: PaymentMethodsRepository,
    private val customerRepository: CustomerContextProvider,
    private val imageRepository: CardImageResolver,
    private val paymentAppRepository: PaymentAppRepository,
    private val googlePayRepository: CardTokenService,
    private val blikContactlessStateRepository: PelmeVoStateSource,
    private val blikContactlessVisibility: GarvoVanFeature,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<ContactlessCardModel>, AppSelectionState>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<Result2<List<ContactlessCardModel>, AppSelectionState>> =
        flow {
            // Maps the user context to a Boolean that is true only for UserContextTypeModel.RETAIL
            // and false for every other type; that flag is then passed to getPaymentMethods.
            customerRepository.fetchUserContextType().map { value ->
                value == UserContextTypeModel.RETAIL
            }.mapError {
                AppSelectionState.Unselected
            }.onSuccess { isRetail ->
                paymentRepository.getPaymentMethods(isRetail).onSuccess { methods ->
                    createCardModels(
                        list = if (
                            blikContactlessVisibility.isEnabled() &&
                            blikContactlessVisibility.getGartaZaState() is Result2.Success
                        ) {
                            // Blik entries are kept only when the visibility feature is enabled
                            // and getGartaZaState returns Result2.Success, and both checks must
                            // pass.
                            methods
                        } else {
                            // Otherwise every Blik entry is removed and the rest keep their order,
                            // so [GooglePayMethod, Blik] becomes [GooglePayMethod]; an empty input
                            // stays empty and still emits an empty success list.
                            methods.filterNot { it is PaymentMethodModel.Blik }
                        }
                    ).let {
                        emit(success(it))
                    }
                }.onFailure {
                    // The repository's error is emitted unchanged as the flow's failure value, so
                    // a failed method load still produces one emission.
                    emit(failure(it))
                }
            }
        }

    /**
     * Produces one ContactlessCardModel per payment method in input order; the state lookups run
     * one after another inside map, so a slow token sync delays every later card.
     */
    private suspend fun createCardModels(
        list: List<PaymentMethodModel>
    ): List<ContactlessCardModel> = list.map { element ->
        val paymentAppType = getPaymentAppType(paymentMethodModel = element)
        // The state object becomes the receiver here, so isActivated, isSelected and isEnabled
        // below are read from PaymentMethodState rather than from the card.
        with(getPaymentMethodState(paymentMethodModel = element)) {
            ContactlessCardModel(
                isActivated = isActivated,
                isSelected = isSelected,
                isEnabled = isEnabled,
                isDedicatedPaymentAppSelected = isPaymentAppAvailable(paymentAppType),
                dedicatedPaymentApp = paymentAppType,
                absoluteImageMiniatureUrl = getMiniatureImage(paymentMethodModel = element),
                absoluteImageNormalUrl = getNormalImage(paymentMethodModel = element),
                paymentMethodModel = element
            )
        }
    }

    /**
     * Both image helpers call the same resolver and differ only in the requested size model.
     */
    private fun getMiniatureImage(paymentMethodModel: PaymentMethodModel): String =
        imageRepository.getPaymentMethodImage(paymentMethodModel, CardImageSizeModel.MINIATURE)

    private fun getNormalImage(paymentMethodModel: PaymentMethodModel): String =
        imageRepository.getPaymentMethodImage(paymentMethodModel, CardImageSizeModel.NORMAL)

    /**
     * The when has no else branch, so a new PaymentMethodModel subtype needs a branch here and in
     * getPaymentMethodState before the code compiles.
     */
    private fun getPaymentAppType(paymentMethodModel: PaymentMethodModel): PaymentAppType =
        when (paymentMethodModel) {
            is PaymentMethodModel.Blik -> PaymentAppType.SANTANDER
            is PaymentMethodModel.GooglePayMethod -> PaymentAppType.GOOGLE_PAY
        }

    private suspend fun getPaymentMethodState(
        paymentMethodModel: PaymentMethodModel
    ): PaymentMethodState = when (paymentMethodModel) {
        is PaymentMethodModel.GooglePayMethod -> {
            // Activation and selection come from the token sync result for this method's id and
            // token reference ids, while GooglePayMethod cards are always enabled.
            googlePayRepository.syncTokens(
                paymentMethodModel.id,
                paymentMethodModel.tokenReferenceIds
            ).let { tokenResult ->
                PaymentMethodState(
                    isActivated = tokenResult.isAdded,
                    isSelected = tokenResult.isSelected,
                    isEnabled = true
                )
            }
        }

        is PaymentMethodModel.Blik -> {
            // Enabled requires the state source to report enabled and not required; with
            // enabled=true and required=true, isEnabled is false while isActivated stays true.
            try {
                PaymentMethodState(
                    isActivated = blikContactlessStateRepository.isEnabled(),
                    isSelected = blikContactlessStateRepository.isSelected(),
                    isEnabled = !blikContactlessStateRepository.isRequired() &&
                        blikContactlessStateRepository.isEnabled()
                )
            } catch (e: Exception) {
                // Any exception from the state source is logged, and the Blik card falls back to
                // not activated, not selected and disabled, so the rest of the list is still
                // built.
                Logger2.logAny(logTag(), e)
                PaymentMethodState(false, false, false)
            }
        }
    }

    /**
     * Any non-success result from getPaymentApp, including a failure, yields false.
     */
    private fun isPaymentAppAvailable(dedicatedPaymentApp: PaymentAppType): Boolean =
        paymentAppRepository.getPaymentApp(dedicatedPaymentApp) is Result2.Success

    /**
     * Holds the three per-type flags until they are copied into ContactlessCardModel.
     */
    private data class PaymentMethodState(
        val isActivated: Boolean,
        val isSelected: Boolean,
        val isEnabled: Boolean
    )
}
