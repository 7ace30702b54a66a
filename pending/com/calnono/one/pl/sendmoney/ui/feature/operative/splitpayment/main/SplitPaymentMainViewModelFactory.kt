/*
 * Creates SplitPaymentMainViewModel instances from eleven injected Providers: validators for the
 * NIP, gross and VAT amounts, invoice number and title, payee name, account number and selected
 * account, plus the mobile-auth check, a TimeManager and the Store. The factory keeps only the
 * Providers and resolves them inside get(), so each view model receives whatever the Providers
 * hand out at that moment. createFactory wraps a set of Providers into a factory. newInstance is
 * the one place that calls the view model constructor, and it can also be called directly with
 * values that are already resolved.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.main

import app.store.Store
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.IbanAccountValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.IsMobileAuthNeededUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.AmountRangeValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.InvoiceNumberValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.InvoiceTitleValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.NipFieldValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.RecipientNameValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.SplitVatAmountValidator as SplitAmountValidator
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.ValidateSelectedAccountUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * SplitAmountValidator is the import alias of SplitVatAmountValidator, so the VAT validator
 * appears under that shorter name throughout this file.
 */
class SplitPaymentMainViewModelFactory(
    private val validateNipUseCaseProvider: Provider<NipFieldValidator>,
    private val validateGrossUseCaseProvider: Provider<AmountRangeValidator>,
    private val validateVatUseCaseProvider: Provider<SplitAmountValidator>,
    private val validateInvoiceNumberUseCaseProvider: Provider<InvoiceNumberValidator>,
    private val validateInvoiceTitleUseCaseProvider: Provider<InvoiceTitleValidator>,
    private val validatePayeeNameUseCaseProvider: Provider<RecipientNameValidator>,
    private val validateAccountNumberUseCaseProvider: Provider<IbanAccountValidator>,
    private val validateSelectedAccountUseCaseProvider: Provider<ValidateSelectedAccountUseCase>,
    private val isMobileAuthNeededUseCaseProvider: Provider<IsMobileAuthNeededUseCase>,
    private val timeManagerProvider: Provider<TimeManager>,
    private val sharedDataInterfaceProvider: Provider<Store>
) : Factory<SplitPaymentMainViewModel> {

    /**
     * Every call resolves all eleven Providers again and constructs a new view model, so two calls
     * never return the same SplitPaymentMainViewModel object.
     */
    override fun get(): SplitPaymentMainViewModel {
        // Each Provider's get() is called in parameter order, once per view model built.
        return newInstance(
            validateNipUseCaseProvider.get(),
            validateGrossUseCaseProvider.get(),
            validateVatUseCaseProvider.get(),
            validateInvoiceNumberUseCaseProvider.get(),
            validateInvoiceTitleUseCaseProvider.get(),
            validatePayeeNameUseCaseProvider.get(),
            validateAccountNumberUseCaseProvider.get(),
            validateSelectedAccountUseCaseProvider.get(),
            isMobileAuthNeededUseCaseProvider.get(),
            timeManagerProvider.get(),
            sharedDataInterfaceProvider.get()
        )
    }

    companion object {
        /**
         * Only bundles the Providers into a new factory; nothing is resolved from them until get()
         * is called on it.
         */
        @JvmStatic
        fun createFactory(
            validateNipUseCase: Provider<NipFieldValidator>,
            validateGrossUseCase: Provider<AmountRangeValidator>,
            validateVatUseCase: Provider<SplitAmountValidator>,
            validateInvoiceNumberUseCase: Provider<InvoiceNumberValidator>,
            validateInvoiceTitleUseCase: Provider<InvoiceTitleValidator>,
            validatePayeeNameUseCase: Provider<RecipientNameValidator>,
            validateAccountNumberUseCase: Provider<IbanAccountValidator>,
            validateSelectedAccountUseCase: Provider<ValidateSelectedAccountUseCase>,
            isMobileAuthNeededUseCase: Provider<IsMobileAuthNeededUseCase>,
            timeManager: Provider<TimeManager>,
            sharedDataInterface: Provider<Store>
        ) = SplitPaymentMainViewModelFactory(
            validateNipUseCase,
            validateGrossUseCase,
            validateVatUseCase,
            validateInvoiceNumberUseCase,
            validateInvoiceTitleUseCase,
            validatePayeeNameUseCase,
            validateAccountNumberUseCase,
            validateSelectedAccountUseCase,
            isMobileAuthNeededUseCase,
            timeManager,
            sharedDataInterface
        )

        /**
         * Arguments reach the SplitPaymentMainViewModel constructor by position, in the order
         * declared here, so reordering the constructor's parameters requires reordering this
         * argument list as well.
         */
        @JvmStatic
        fun newInstance(
            validateNipUseCase: NipFieldValidator,
            validateGrossUseCase: AmountRangeValidator,
            validateVatUseCase: SplitAmountValidator,
            validateInvoiceNumberUseCase: InvoiceNumberValidator,
            validateInvoiceTitleUseCase: InvoiceTitleValidator,
            validatePayeeNameUseCase: RecipientNameValidator,
            validateAccountNumberUseCase: IbanAccountValidator,
            validateSelectedAccountUseCase: ValidateSelectedAccountUseCase,
            isMobileAuthNeededUseCase: IsMobileAuthNeededUseCase,
            timeManager: TimeManager,
            sharedDataInterface: Store
        ) = SplitPaymentMainViewModel(
            validateNipUseCase,
            validateGrossUseCase,
            validateVatUseCase,
            validateInvoiceNumberUseCase,
            validateInvoiceTitleUseCase,
            validatePayeeNameUseCase,
            validateAccountNumberUseCase,
            validateSelectedAccountUseCase,
            isMobileAuthNeededUseCase,
            timeManager,
            sharedDataInterface
        )
    }
}
