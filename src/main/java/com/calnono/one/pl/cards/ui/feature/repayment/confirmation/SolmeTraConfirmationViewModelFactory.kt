/*
 * Builds SolmeTraConfirmationViewModel from its six dependencies for dagger. create wraps the six
 * providers into a factory without resolving any of them. Later, get pulls one value from each
 * provider and hands them to newInstance, which calls the view model's constructor with the
 * arguments in the same order. newInstance can also be called directly with ready values, which
 * skips the providers entirely.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.confirmation

import javax.inject.Provider
import app.datetime2.DateFormatter
import app.format.IbanFormatter
import app.resources5.LocalizedStrings
import dagger.internal.Factory
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.ConfirmSolmeTraUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetRepaymentSummaryUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetShowAutomaticRepaymentEncouragementUseCase

class SolmeTraConfirmationViewModelFactory(
    private val confirmSolmeTraUseCase: Provider<ConfirmSolmeTraUseCase>,
    private val getRepaymentSummaryUseCase: Provider<GetRepaymentSummaryUseCase>,
    private val getShowAutomaticRepaymentEncouragementUseCase: Provider<GetShowAutomaticRepaymentEncouragementUseCase>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val ibanFormatter: Provider<IbanFormatter>,
    private val stringDateProvider: Provider<DateFormatter>
) : Factory<SolmeTraConfirmationViewModel> {
    /**
     * Calls get on every provider each time it runs, so each call builds a new view model; whether
     * the dependencies themselves are new or shared depends on how each provider is bound.
     */
    override fun get(): SolmeTraConfirmationViewModel = newInstance(
        confirmSolmeTraUseCase.get(),
        getRepaymentSummaryUseCase.get(),
        getShowAutomaticRepaymentEncouragementUseCase.get(),
        stringLoader.get(),
        ibanFormatter.get(),
        stringDateProvider.get()
    )

    companion object {
        // Arguments reach the constructor by position, so the parameter order here must match the
        // view model's constructor.
        @JvmStatic
        fun newInstance(
            confirmSolmeTraUseCase: ConfirmSolmeTraUseCase,
            getRepaymentSummaryUseCase: GetRepaymentSummaryUseCase,
            getShowAutomaticRepaymentEncouragementUseCase: GetShowAutomaticRepaymentEncouragementUseCase,
            stringLoader: LocalizedStrings,
            ibanFormatter: IbanFormatter,
            stringDateProvider: DateFormatter
        ): SolmeTraConfirmationViewModel = SolmeTraConfirmationViewModel(
            confirmSolmeTraUseCase,
            getRepaymentSummaryUseCase,
            getShowAutomaticRepaymentEncouragementUseCase,
            stringLoader,
            ibanFormatter,
            stringDateProvider
        )

        // Only stores the providers and resolves nothing, so a dependency that fails to build
        // fails when get is called, not here.
        @JvmStatic
        fun create(
            confirmSolmeTraUseCase: Provider<ConfirmSolmeTraUseCase>,
            getRepaymentSummaryUseCase: Provider<GetRepaymentSummaryUseCase>,
            getShowAutomaticRepaymentEncouragementUseCase: Provider<GetShowAutomaticRepaymentEncouragementUseCase>,
            stringLoader: Provider<LocalizedStrings>,
            ibanFormatter: Provider<IbanFormatter>,
            stringDateProvider: Provider<DateFormatter>,
        ): SolmeTraConfirmationViewModelFactory = SolmeTraConfirmationViewModelFactory(
            confirmSolmeTraUseCase,
            getRepaymentSummaryUseCase,
            getShowAutomaticRepaymentEncouragementUseCase,
            stringLoader,
            ibanFormatter,
            stringDateProvider
        )
    }
}
