/*
 * Builds RealTimeOfferViewModel from eight dependencies in the same Dagger Factory shape: a
 * SafeFlowUseCaseDelegate and seven offer use cases. The constructor only holds Providers. get
 * resolves each one and passes the results to createViewModel, which maps them onto the view
 * model's constructor. Adding a dependency means editing the constructor, both companion functions
 * and get together, or the new value never reaches the view model.
 */
package com.calnono.one.lanvodex.ui.feature.viewmodel

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lanvodex.domain.usecase.GetOfferByIdUseCase
import com.calnono.one.lanvodex.domain.usecase.GetOfferByLocationIdUseCase
import com.calnono.one.lanvodex.domain.usecase.GetOfferCarouselPositionUseCase
import com.calnono.one.lanvodex.domain.usecase.GetOffersByGroupIdUseCase
import com.calnono.one.lanvodex.domain.usecase.GetOffersCarouselPositionUseCase
import com.calnono.one.lanvodex.domain.usecase.RemoveOfferFromSessionUseCase
import com.calnono.one.lanvodex.domain.usecase.StoreOfferCarouselPositionUseCase
import javax.inject.Provider
import dagger.internal.Factory

/**
 * Each parameter has a distinct type, so swapping two positional arguments from Java, such as the
 * singular and plural carousel position use cases, fails to compile rather than silently
 * miswiring.
 */
class RealTimeOfferViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getOffersByGroupIdUseCase: Provider<GetOffersByGroupIdUseCase>,
    private val getOfferByIdUseCase: Provider<GetOfferByIdUseCase>,
    private val getOfferByLocationIdUseCase: Provider<GetOfferByLocationIdUseCase>,
    private val getOfferCarouselPositionUseCase: Provider<GetOfferCarouselPositionUseCase>,
    private val getOffersCarouselPositionUseCase: Provider<GetOffersCarouselPositionUseCase>,
    private val storeOfferCarouselPositionUseCase: Provider<StoreOfferCarouselPositionUseCase>,
    private val removeOfferFromSessionUseCase: Provider<RemoveOfferFromSessionUseCase>
) : Factory<RealTimeOfferViewModel> {

    companion object Creator {

        @JvmStatic
        fun createFactory(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getOffersByGroupIdUseCase: Provider<GetOffersByGroupIdUseCase>,
            getOfferByIdUseCase: Provider<GetOfferByIdUseCase>,
            getOfferByLocationIdUseCase: Provider<GetOfferByLocationIdUseCase>,
            getOfferCarouselPositionUseCase: Provider<GetOfferCarouselPositionUseCase>,
            getOffersCarouselPositionUseCase: Provider<GetOffersCarouselPositionUseCase>,
            storeOfferCarouselPositionUseCase: Provider<StoreOfferCarouselPositionUseCase>,
            removeOfferFromSessionUseCase: Provider<RemoveOfferFromSessionUseCase>
        ): RealTimeOfferViewModelFactory = RealTimeOfferViewModelFactory(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            getOffersByGroupIdUseCase = getOffersByGroupIdUseCase,
            getOfferByIdUseCase = getOfferByIdUseCase,
            getOfferByLocationIdUseCase = getOfferByLocationIdUseCase,
            getOfferCarouselPositionUseCase = getOfferCarouselPositionUseCase,
            getOffersCarouselPositionUseCase = getOffersCarouselPositionUseCase,
            storeOfferCarouselPositionUseCase = storeOfferCarouselPositionUseCase,
            removeOfferFromSessionUseCase = removeOfferFromSessionUseCase
        )

        /**
         * The "get" prefix is dropped when forwarding, so getOfferByIdUseCase becomes
         * offerByIdUseCase and getOffersByGroupIdUseCase becomes offersByGroupIdUseCase. The store
         * and remove use cases keep their names. Because the arguments are named, their order here
         * does not have to match the view model's constructor.
         */
        @JvmStatic
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getOffersByGroupIdUseCase: GetOffersByGroupIdUseCase,
            getOfferByIdUseCase: GetOfferByIdUseCase,
            getOfferByLocationIdUseCase: GetOfferByLocationIdUseCase,
            getOfferCarouselPositionUseCase: GetOfferCarouselPositionUseCase,
            getOffersCarouselPositionUseCase: GetOffersCarouselPositionUseCase,
            storeOfferCarouselPositionUseCase: StoreOfferCarouselPositionUseCase,
            removeOfferFromSessionUseCase: RemoveOfferFromSessionUseCase
        ) = RealTimeOfferViewModel(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            offersByGroupIdUseCase = getOffersByGroupIdUseCase,
            offerByIdUseCase = getOfferByIdUseCase,
            offerByLocationIdUseCase = getOfferByLocationIdUseCase,
            offerCarouselPositionUseCase = getOfferCarouselPositionUseCase,
            offersCarouselPositionUseCase = getOffersCarouselPositionUseCase,
            storeOfferCarouselPositionUseCase = storeOfferCarouselPositionUseCase,
            removeOfferFromSessionUseCase = removeOfferFromSessionUseCase
        )
    }

    /**
     * Each call returns a new view model. Every Provider.get runs once per call, in the written
     * order, so scoping of the use cases is decided by the Providers and not by this factory.
     */
    override fun get(): RealTimeOfferViewModel = createViewModel(
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
        getOffersByGroupIdUseCase = getOffersByGroupIdUseCase.get(),
        getOfferByIdUseCase = getOfferByIdUseCase.get(),
        getOfferByLocationIdUseCase = getOfferByLocationIdUseCase.get(),
        getOfferCarouselPositionUseCase = getOfferCarouselPositionUseCase.get(),
        getOffersCarouselPositionUseCase = getOffersCarouselPositionUseCase.get(),
        storeOfferCarouselPositionUseCase = storeOfferCarouselPositionUseCase.get(),
        removeOfferFromSessionUseCase = removeOfferFromSessionUseCase.get()
    )
}
