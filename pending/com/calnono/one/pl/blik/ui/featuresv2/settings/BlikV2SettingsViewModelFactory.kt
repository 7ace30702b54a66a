/*
 * Dagger factory that builds a BlikV2SettingsViewModel from twelve use-case and delegate
 * providers. The constructor only keeps the providers. get() asks each provider for an instance
 * and hands all twelve to newInstance, which calls the view model's constructor. create() is a
 * static shortcut to the factory's constructor. newInstance can also be called directly with ready
 * objects, which skips the providers. Every path passes arguments by position, so the parameter
 * order here must match the view model's constructor.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings

import com.calnono.one.pl.blik.domain.usecase.ChangeBlikContactlessActivationStateUseCase
import com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2.BlikUnregisterPhoneTransferUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.ChangeBlikBeforeLoginStateUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.ChangeBlikMicroPaymentStateUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.ChangeBlikNoCodeTransactionDetailsStateUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.FetchBlikBeforeLoginScaModelUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.FetchBlikMicroPaymentScaModelUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.GetCyveRenIbanUseCase
import com.calnono.one.pl.blik.domain.usecase.settingsv2.GetBlikSettingsUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.ConfirmBlikContactlessActivationUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import javax.inject.Provider
import dagger.internal.Factory

/**
 * Holds providers, not instances, so no use case is resolved until get() runs. Building the
 * factory only stores the twelve references.
 */
class BlikV2SettingsViewModelFactory(
    private val getSettingsUseCaseProvider: Provider<GetBlikSettingsUseCase>,
    private val fetchBeforeLoginScaModelUseCaseProvider: Provider<FetchBlikBeforeLoginScaModelUseCase>,
    private val changeBeforeLoginStateUseCaseProvider: Provider<ChangeBlikBeforeLoginStateUseCase>,
    private val fetchMicroPaymentScaModelUseCaseProvider: Provider<FetchBlikMicroPaymentScaModelUseCase>,
    private val changeMicroPaymentStateUseCaseProvider: Provider<ChangeBlikMicroPaymentStateUseCase>,
    private val confirmContactlessActivationUseCaseProvider: Provider<ConfirmBlikContactlessActivationUseCase>,
    private val changeContactlessStateUseCaseProvider: Provider<ChangeBlikContactlessActivationStateUseCase>,
    private val changeNoCodeTransactionDetailsStateUseCaseProvider: Provider<ChangeBlikNoCodeTransactionDetailsStateUseCase>,
    private val unregisterPhoneTransferUseCaseProvider: Provider<BlikUnregisterPhoneTransferUseCase>,
    private val getPhoneTransferIbanUseCaseProvider: Provider<GetCyveRenIbanUseCase>,
    private val entryToBlikContactlessUseCaseProvider: Provider<EntryToBlikContactlessUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate>
) : Factory<BlikV2SettingsViewModel> {

    companion object {
        /**
         * Returns a new factory that wraps the same twelve providers unchanged. The sixth
         * parameter is named fetchContactlessScaModelUseCase but carries the
         * ConfirmBlikContactlessActivationUseCase provider. It ends up in
         * confirmContactlessActivationUseCaseProvider because matching is purely by position.
         */
        @JvmStatic
        fun create(
            getSettingsUseCase: Provider<GetBlikSettingsUseCase>,
            fetchBeforeLoginScaModelUseCase: Provider<FetchBlikBeforeLoginScaModelUseCase>,
            changeBeforeLoginStateUseCase: Provider<ChangeBlikBeforeLoginStateUseCase>,
            fetchMicroPaymentScaModelUseCase: Provider<FetchBlikMicroPaymentScaModelUseCase>,
            changeMicroPaymentStateUseCase: Provider<ChangeBlikMicroPaymentStateUseCase>,
            fetchContactlessScaModelUseCase: Provider<ConfirmBlikContactlessActivationUseCase>,
            changeContactlessStateUseCase: Provider<ChangeBlikContactlessActivationStateUseCase>,
            changeNoCodeTransactionDetailsStateUseCase: Provider<ChangeBlikNoCodeTransactionDetailsStateUseCase>,
            unregisterPhoneTransferUseCase: Provider<BlikUnregisterPhoneTransferUseCase>,
            getPhoneTransferIbanUseCase: Provider<GetCyveRenIbanUseCase>,
            entryToBlikContactlessUseCase: Provider<EntryToBlikContactlessUseCase>,
            safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>
        ): BlikV2SettingsViewModelFactory = BlikV2SettingsViewModelFactory(
            getSettingsUseCase,
            fetchBeforeLoginScaModelUseCase,
            changeBeforeLoginStateUseCase,
            fetchMicroPaymentScaModelUseCase,
            changeMicroPaymentStateUseCase,
            fetchContactlessScaModelUseCase,
            changeContactlessStateUseCase,
            changeNoCodeTransactionDetailsStateUseCase,
            unregisterPhoneTransferUseCase,
            getPhoneTransferIbanUseCase,
            entryToBlikContactlessUseCase,
            safeFlowUseCaseDelegate
        )

        /**
         * Builds the view model from objects that are already resolved. Every call creates a new
         * BlikV2SettingsViewModel, and nothing is cached or validated on the way.
         */
        @JvmStatic
        fun newInstance(
            getSettingsUseCase: GetBlikSettingsUseCase,
            fetchBeforeLoginScaModelUseCase: FetchBlikBeforeLoginScaModelUseCase,
            changeBeforeLoginStateUseCase: ChangeBlikBeforeLoginStateUseCase,
            fetchMicroPaymentScaModelUseCase: FetchBlikMicroPaymentScaModelUseCase,
            changeMicroPaymentStateUseCase: ChangeBlikMicroPaymentStateUseCase,
            fetchContactlessScaModelUseCase: ConfirmBlikContactlessActivationUseCase,
            changeContactlessStateUseCase: ChangeBlikContactlessActivationStateUseCase,
            changeNoCodeTransactionDetailsStateUseCase: ChangeBlikNoCodeTransactionDetailsStateUseCase,
            unregisterPhoneTransferUseCase: BlikUnregisterPhoneTransferUseCase,
            getPhoneTransferIbanUseCase: GetCyveRenIbanUseCase,
            entryToBlikContactlessUseCase: EntryToBlikContactlessUseCase,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate
        ): BlikV2SettingsViewModel = BlikV2SettingsViewModel(
            getSettingsUseCase,
            fetchBeforeLoginScaModelUseCase,
            changeBeforeLoginStateUseCase,
            fetchMicroPaymentScaModelUseCase,
            changeMicroPaymentStateUseCase,
            fetchContactlessScaModelUseCase,
            changeContactlessStateUseCase,
            changeNoCodeTransactionDetailsStateUseCase,
            unregisterPhoneTransferUseCase,
            getPhoneTransferIbanUseCase,
            entryToBlikContactlessUseCase,
            safeFlowUseCaseDelegate
        )
    }

    /**
     * Each provider's get() is invoked once per call, in argument order, and the twelve results go
     * straight into newInstance. Each provider's binding, not this class, decides whether it
     * returns a fresh or a shared object. So two calls here always produce two distinct view
     * models, though they may share use cases.
     */
    override fun get(): BlikV2SettingsViewModel = newInstance(
        getSettingsUseCaseProvider.get(),
        fetchBeforeLoginScaModelUseCaseProvider.get(),
        changeBeforeLoginStateUseCaseProvider.get(),
        fetchMicroPaymentScaModelUseCaseProvider.get(),
        changeMicroPaymentStateUseCaseProvider.get(),
        confirmContactlessActivationUseCaseProvider.get(),
        changeContactlessStateUseCaseProvider.get(),
        changeNoCodeTransactionDetailsStateUseCaseProvider.get(),
        unregisterPhoneTransferUseCaseProvider.get(),
        getPhoneTransferIbanUseCaseProvider.get(),
        entryToBlikContactlessUseCaseProvider.get(),
        safeFlowUseCaseDelegateProvider.get()
    )
}
