/*
 * Builds ManageContactlessPaymentsViewModel instances from fifteen dependencies, each held as a
 * javax.inject Provider. create stores the providers in a factory object. Each get() call then
 * asks every provider for an instance and passes the results, in a fixed order, to
 * newManageContactlessPaymentsViewModel, which calls the view model constructor. The factory
 * caches nothing itself, so whether two view models share a dependency depends only on how each
 * Provider supplies its value.
 */
package com.calnono.one.pl.contactlesspayment.ui.managecontactlesspayments

import app.paymentmethod.ui.PaymentMethodUiMapper
import app.resources5.LocalizedStrings
import com.calnono.one.pl.contactlesspayment.domain.usecase.ActivatePaymentMethodUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.BlikContactlessNavigationMapper
import com.calnono.one.pl.contactlesspayment.domain.usecase.ChangeDefaultPaymentMethodUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.CheckNfcAvailableUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.CheckNfcEnabledUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.ConfirmBlikContactlessActivationUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.GetAllCardsUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.RefreshContactlessCardsPaymentAppUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.ToggleDefaultPaymentMethodUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.VerifySelectedAppForPaymentUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

/**
 * Each constructor parameter is a Provider rather than the dependency itself, so no dependency is
 * resolved until get() runs. get() and create() both pass arguments by position in exactly this
 * declaration order.
 */
class ManageContactlessPaymentsViewModelFactory(
    private val getAllCardsUseCase: Provider<GetAllCardsUseCase>,
    private val itemMapper: Provider<PaymentMethodUiMapper>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val confirmBlikContactlessActivationUseCase: Provider<ConfirmBlikContactlessActivationUseCase>,
    private val toggleDefaultPaymentMethodUseCase: Provider<ToggleDefaultPaymentMethodUseCase>,
    private val isNFCEnabledUseCase: Provider<CheckNfcEnabledUseCase>,
    private val verifySelectedAppForPaymentUseCase: Provider<VerifySelectedAppForPaymentUseCase>,
    private val refreshContactlessCardsPaymentAppUseCase: Provider<RefreshContactlessCardsPaymentAppUseCase>,
    private val activatePaymentMethodUseCase: Provider<ActivatePaymentMethodUseCase>,
    private val changeDefaultPaymentMethodUseCase: Provider<ChangeDefaultPaymentMethodUseCase>,
    private val entryToBlikContactlessUseCase: Provider<EntryToBlikContactlessUseCase>,
    private val checkNfcAvailableUseCase: Provider<CheckNfcAvailableUseCase>,
    private val fetchMaintenanceMatrixUseCase: Provider<BlikContactlessNavigationMapper>,
    private val getIsUserUnder13UseCase: Provider<GetIsUserUnder13UseCase>,
    private val safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>,
) : Factory<ManageContactlessPaymentsViewModel> {
    /**
     * Calls get() on all fifteen providers, in declaration order, every time it runs, and then
     * builds a new view model. Two calls therefore return two distinct view model objects. If any
     * provider throws, the exception escapes and no view model is built.
     */
    override fun get(): ManageContactlessPaymentsViewModel =
        newManageContactlessPaymentsViewModel(
            getAllCardsUseCase.get(),
            itemMapper.get(),
            stringLoader.get(),
            confirmBlikContactlessActivationUseCase.get(),
            toggleDefaultPaymentMethodUseCase.get(),
            isNFCEnabledUseCase.get(),
            verifySelectedAppForPaymentUseCase.get(),
            refreshContactlessCardsPaymentAppUseCase.get(),
            activatePaymentMethodUseCase.get(),
            changeDefaultPaymentMethodUseCase.get(),
            entryToBlikContactlessUseCase.get(),
            checkNfcAvailableUseCase.get(),
            fetchMaintenanceMatrixUseCase.get(),
            getIsUserUnder13UseCase.get(),
            safeFlowUseCaseDelegate.get()
        )

    /**
     * The companion holds static entry points, so callers can build either the factory or the view
     * model without first having a factory instance.
     */
    companion object {
        // Only stores the providers and queries none of them, so no dependency is resolved when
        // the factory is created. Each parameter is a Provider of a different type, so passing two
        // of them in swapped positions fails to compile instead of silently mixing them up.
        @JvmStatic
        fun create(
            getAllCardsUseCase: Provider<GetAllCardsUseCase>,
            itemMapper: Provider<PaymentMethodUiMapper>,
            stringLoader: Provider<LocalizedStrings>,
            confirmBlikContactlessActivationUseCase: Provider<ConfirmBlikContactlessActivationUseCase>,
            toggleDefaultPaymentMethodUseCase: Provider<ToggleDefaultPaymentMethodUseCase>,
            isNFCEnabledUseCase: Provider<CheckNfcEnabledUseCase>,
            verifySelectedAppForPaymentUseCase: Provider<VerifySelectedAppForPaymentUseCase>,
            refreshContactlessCardsPaymentAppUseCase: Provider<RefreshContactlessCardsPaymentAppUseCase>,
            activatePaymentMethodUseCase: Provider<ActivatePaymentMethodUseCase>,
            changeDefaultPaymentMethodUseCase: Provider<ChangeDefaultPaymentMethodUseCase>,
            entryToBlikContactlessUseCase: Provider<EntryToBlikContactlessUseCase>,
            checkNfcAvailableUseCase: Provider<CheckNfcAvailableUseCase>,
            fetchMaintenanceMatrixUseCase: Provider<BlikContactlessNavigationMapper>,
            getIsUserUnder13UseCase: Provider<GetIsUserUnder13UseCase>,
            safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>,
        ): ManageContactlessPaymentsViewModelFactory =
            ManageContactlessPaymentsViewModelFactory(
                getAllCardsUseCase,
                itemMapper,
                stringLoader,
                confirmBlikContactlessActivationUseCase,
                toggleDefaultPaymentMethodUseCase,
                isNFCEnabledUseCase,
                verifySelectedAppForPaymentUseCase,
                refreshContactlessCardsPaymentAppUseCase,
                activatePaymentMethodUseCase,
                changeDefaultPaymentMethodUseCase,
                entryToBlikContactlessUseCase,
                checkNfcAvailableUseCase,
                fetchMaintenanceMatrixUseCase,
                getIsUserUnder13UseCase,
                safeFlowUseCaseDelegate
            )

        // Takes dependencies that are already resolved and forwards them by position to the view
        // model constructor. A caller that already holds all fifteen objects can call this
        // directly and skip the providers. The argument named fetchMaintenanceMatrixUseCase
        // carries a BlikContactlessNavigationMapper into the thirteenth position, and get() fills
        // it from the provider of the same name.
        @JvmStatic
        fun newManageContactlessPaymentsViewModel(
            getAllCardsUseCase: GetAllCardsUseCase,
            itemMapper: PaymentMethodUiMapper,
            stringLoader: LocalizedStrings,
            confirmBlikContactlessActivationUseCase: ConfirmBlikContactlessActivationUseCase,
            toggleDefaultPaymentMethodUseCase: ToggleDefaultPaymentMethodUseCase,
            isNFCEnabledUseCase: CheckNfcEnabledUseCase,
            verifySelectedAppForPaymentUseCase: VerifySelectedAppForPaymentUseCase,
            refreshContactlessCardsPaymentAppUseCase: RefreshContactlessCardsPaymentAppUseCase,
            activatePaymentMethodUseCase: ActivatePaymentMethodUseCase,
            changeDefaultPaymentMethodUseCase: ChangeDefaultPaymentMethodUseCase,
            entryToBlikContactlessUseCase: EntryToBlikContactlessUseCase,
            checkNfcAvailableUseCase: CheckNfcAvailableUseCase,
            fetchMaintenanceMatrixUseCase: BlikContactlessNavigationMapper,
            getIsUserUnder13UseCase: GetIsUserUnder13UseCase,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
        ): ManageContactlessPaymentsViewModel =
            ManageContactlessPaymentsViewModel(
                getAllCardsUseCase,
                itemMapper,
                stringLoader,
                confirmBlikContactlessActivationUseCase,
                toggleDefaultPaymentMethodUseCase,
                isNFCEnabledUseCase,
                verifySelectedAppForPaymentUseCase,
                refreshContactlessCardsPaymentAppUseCase,
                activatePaymentMethodUseCase,
                changeDefaultPaymentMethodUseCase,
                entryToBlikContactlessUseCase,
                checkNfcAvailableUseCase,
                fetchMaintenanceMatrixUseCase,
                getIsUserUnder13UseCase,
                safeFlowUseCaseDelegate
            )
    }
}
