/*
 * Lets Dagger build SendMoneyStandingOrderDetailViewModel instances from nine providers. The
 * factory keeps providers rather than values, so no dependency is resolved until get() is called.
 * get() then pulls one value from each provider and hands them to newViewModel, which calls the
 * view model constructor with the same nine arguments in the same order. The static create()
 * builds the factory itself, and newViewModel can be called directly when the values are already
 * at hand.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.detail

import share.ShareableManager
import javax.inject.Provider as a_2
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.sendmoney.mapping.StandingOrderStatusProvider
import dagger.internal.Factory as e_2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.standingorderv2.GetStandingOrderDetailUseCase
import transferconfig.TransferFormConfig

/**
 * Each constructor parameter is a provider of one view model dependency. The parameter order here,
 * in create() and in newViewModel must stay aligned with the view model constructor.
 */
class SendMoneyStandingOrderDetailViewModelFactory(
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val operativeDecorator: a_2<SendMoneyViewHelper>,
    private val stringLoader: a_2<LocalizedStrings>,
    private val timeManager: a_2<TimeManager>,
    private val shareableManager: a_2<ShareableManager>,
    private val getStandingOrderDetailUseCase: a_2<GetStandingOrderDetailUseCase>,
    private val accountDecorator: a_2<AccountTextFormatter>,
    private val standingOrdersDecorator: a_2<StandingOrderStatusProvider>,
    private val sendMoneyConfig: a_2<TransferFormConfig>
) : e_2<SendMoneyStandingOrderDetailViewModel> {

    companion object {
        /**
         * The suppression only silences a lint rule about the nine-argument signature and has no
         * effect at runtime.
         */
        @Suppress("LongParameterList")
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            operativeDecorator: a_2<SendMoneyViewHelper>,
            stringLoader: a_2<LocalizedStrings>,
            timeManager: a_2<TimeManager>,
            shareableManager: a_2<ShareableManager>,
            getStandingOrderDetailUseCase: a_2<GetStandingOrderDetailUseCase>,
            accountDecorator: a_2<AccountTextFormatter>,
            standingOrdersDecorator: a_2<StandingOrderStatusProvider>,
            sendMoneyConfig: a_2<TransferFormConfig>
        ): SendMoneyStandingOrderDetailViewModelFactory = SendMoneyStandingOrderDetailViewModelFactory(
            safeFlowUseCaseDelegate,
            operativeDecorator,
            stringLoader,
            timeManager,
            shareableManager,
            getStandingOrderDetailUseCase,
            accountDecorator,
            standingOrdersDecorator,
            sendMoneyConfig
        )

        /**
         * Builds the view model without any provider lookups, so it returns a new instance on
         * every call.
         */
        @Suppress("LongParameterList")
        @JvmStatic
        fun newViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            operativeDecorator: SendMoneyViewHelper,
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            shareableManager: ShareableManager,
            getStandingOrderDetailUseCase: GetStandingOrderDetailUseCase,
            accountDecorator: AccountTextFormatter,
            standingOrdersDecorator: StandingOrderStatusProvider,
            sendMoneyConfig: TransferFormConfig
        ): SendMoneyStandingOrderDetailViewModel = SendMoneyStandingOrderDetailViewModel(
            safeFlowUseCaseDelegate,
            operativeDecorator,
            stringLoader,
            timeManager,
            shareableManager,
            getStandingOrderDetailUseCase,
            accountDecorator,
            standingOrdersDecorator,
            sendMoneyConfig
        )
    }

    /**
     * Every call asks each provider for a value and produces a new view model. Whether those
     * values are shared between calls depends on how the providers are scoped.
     */
    override fun get(): SendMoneyStandingOrderDetailViewModel = newViewModel(
        safeFlowUseCaseDelegate.get(),
        operativeDecorator.get(),
        stringLoader.get(),
        timeManager.get(),
        shareableManager.get(),
        getStandingOrderDetailUseCase.get(),
        accountDecorator.get(),
        standingOrdersDecorator.get(),
        sendMoneyConfig.get()
    )
}
