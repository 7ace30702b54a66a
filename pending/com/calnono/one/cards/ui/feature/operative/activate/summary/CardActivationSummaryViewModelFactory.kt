/*
 * Builds CardActivationSummaryViewModel instances from five dependencies: three card activation
 * use cases, a GlobalErrorMapper and a CardDetailMapper. The factory holds one Provider per
 * dependency. On each get() it pulls a value from every provider and hands them to newInstance,
 * which calls the view model constructor in the same fixed order. create is a static wrapper
 * around the constructor, while newInstance lets callers that already hold the dependencies skip
 * the providers.
 */
package com.calnono.one.cards.ui.feature.operative.activate.summary

import com.calnono.one.cards.domain.usecase.operative.activate.CheckCardBoardingAvailabilityUseCase
import com.calnono.one.cards.domain.usecase.operative.activate.CheckPinRequestAvailabilityUseCase
import com.calnono.one.cards.domain.usecase.operative.activate.GetCarouselOffersUseCase
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.error.GlobalErrorMapper
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider

/**
 * Holding providers rather than instances defers resolution until get() runs. Whether each call
 * yields a fresh or a shared dependency therefore depends on how the providers were bound.
 */
class CardActivationSummaryViewModelFactory(
    private val getCarouselOffersUseCase: InstanceProvider<GetCarouselOffersUseCase>,
    private val checkCardBoardingAvailabilityUseCase: InstanceProvider<CheckCardBoardingAvailabilityUseCase>,
    private val checkPinRequestAvailabilityUseCase: InstanceProvider<CheckPinRequestAvailabilityUseCase>,
    private val globalErrorMapper: InstanceProvider<GlobalErrorMapper>,
    private val decorator: InstanceProvider<CardDetailMapper>
) : InstanceFactory<CardActivationSummaryViewModel> {

    /**
     * Each call resolves all five providers again and constructs a separate view model, so the
     * factory itself caches nothing.
     */
    override fun get(): CardActivationSummaryViewModel {
        return newInstance(
            getCarouselOffersUseCase.get(),
            checkCardBoardingAvailabilityUseCase.get(),
            checkPinRequestAvailabilityUseCase.get(),
            globalErrorMapper.get(),
            decorator.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            getCarouselOffersUseCase: InstanceProvider<GetCarouselOffersUseCase>,
            checkCardBoardingAvailabilityUseCase: InstanceProvider<CheckCardBoardingAvailabilityUseCase>,
            checkPinRequestAvailabilityUseCase: InstanceProvider<CheckPinRequestAvailabilityUseCase>,
            globalErrorMapper: InstanceProvider<GlobalErrorMapper>,
            decorator: InstanceProvider<CardDetailMapper>
        ): CardActivationSummaryViewModelFactory {
            return CardActivationSummaryViewModelFactory(
                getCarouselOffersUseCase,
                checkCardBoardingAvailabilityUseCase,
                checkPinRequestAvailabilityUseCase,
                globalErrorMapper,
                decorator
            )
        }

        /**
         * Passes its arguments straight to the constructor in declaration order; here the
         * decorator parameter is the CardDetailMapper.
         */
        @JvmStatic
        fun newInstance(
            getCarouselOffersUseCase: GetCarouselOffersUseCase,
            checkCardBoardingAvailabilityUseCase: CheckCardBoardingAvailabilityUseCase,
            checkPinRequestAvailabilityUseCase: CheckPinRequestAvailabilityUseCase,
            globalErrorMapper: GlobalErrorMapper,
            decorator: CardDetailMapper
        ): CardActivationSummaryViewModel {
            return CardActivationSummaryViewModel(
                getCarouselOffersUseCase,
                checkCardBoardingAvailabilityUseCase,
                checkPinRequestAvailabilityUseCase,
                globalErrorMapper,
                decorator
            )
        }
    }
}
