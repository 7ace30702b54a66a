/*
 * Recomputes flags on an already built card list without reloading payment methods, and emits one
 * updated list per collection. Every card has its dedicated-app flag checked again. Blik cards
 * also have their activation, selection and enabled flags re-read when the input asks for it.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.core.result.Result2
import app.sca2.PelmeVoStateSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import contactless.api.PaymentAppRepository
import contactless.state.ContactlessCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Updates the status of the cards depending on whether their dedicated payment app is available,
 * and refreshes the Blik contactless state when requested.
 */
class RefreshContactlessCardsPaymentAppUseCase(
    private val selectedPaymentAppRepository: PaymentAppRepository,
    private val blikContactlessStateRepository: PelmeVoStateSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<RefreshContactlessPaymentInput, List<ContactlessCardModel>>(
    dispatcherProvider
) {

    /**
     * Keeps the list's order and size; each card is copied, so the input list itself is not
     * changed.
     */
    private fun mapContactlessCards(input: RefreshContactlessPaymentInput) =
        input.contactlessCardModels.map {
            // Both conditions are needed, so with refreshBlik false a Blik card keeps its earlier
            // activation flags and only its app flag changes.
            if (input.refreshBlik && it.paymentMethodModel is PaymentMethodModel.Blik) {
                // Uses the same rule as GetAllCardsUseCase, where isEnabled is true only when the
                // source reports enabled and not required; here, exceptions from the state source
                // are not caught and leave the flow.
                it.copy(
                    isActivated = blikContactlessStateRepository.isEnabled(),
                    isSelected = blikContactlessStateRepository.isSelected(),
                    isEnabled = !blikContactlessStateRepository.isRequired() &&
                        blikContactlessStateRepository.isEnabled(),
                    isDedicatedPaymentAppSelected = selectedPaymentAppRepository.getPaymentApp(
                        it.dedicatedPaymentApp
                    ) is Result2.Success
                )
            } else {
                // isDedicatedPaymentAppSelected is true only when getPaymentApp returns
                // Result2.Success for the card's stored dedicatedPaymentApp.
                it.copy(
                    isDedicatedPaymentAppSelected = selectedPaymentAppRepository.getPaymentApp(
                        it.dedicatedPaymentApp
                    ) is Result2.Success
                )
            }
        }

    /**
     * The mapping runs when the flow is collected, not when prepareFlow is called, so repository
     * state is read at collection time.
     */
    override fun prepareFlow(input: RefreshContactlessPaymentInput): Flow<List<ContactlessCardModel>> =
        flow { emit(mapContactlessCards(input = input)) }
}
