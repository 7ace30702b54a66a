/*
 * Builds PolandSolmeTraMainViewModel instances under Dagger's Factory interface from fourteen
 * providers: twelve repayment use cases, a RepaymentMapper and a SafeFlowUseCaseDelegate. The
 * static create method only stores the providers, so no dependency is resolved until get() is
 * called. Each get() call asks every provider for its value and hands the fourteen results to
 * newInstance. newInstance passes them by position to the view model constructor. The class keeps
 * no state besides the providers themselves.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.repayment.RepaymentMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetAccountsToBeRepaidUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetAutoRepaymentAlertShouldBeShownUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetSolmeTraSelectionUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetCreditCardsForRepaymentUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetPaymentOptionsUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.IsCardSelectionPossibleUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetSolmeTraAmountUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetSelectedAccountUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetSelectedCardUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetSelectedPaymentDateUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetSelectedPaymentTypeUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetUpCreditSolmeTraUseCase

/**
 * Every dependency is held as a Provider rather than a resolved value, so resolution waits until
 * get(). Whether a provider returns a fresh object or a shared one depends on how its binding is
 * scoped, not on this class.
 */
class PolandSolmeTraMainViewModelFactory(
	private val setUpCreditSolmeTraUseCase: Provider<SetUpCreditSolmeTraUseCase>,
	private val getSolmeTraSelectionUseCase: Provider<GetSolmeTraSelectionUseCase>,
	private val getAccountsToBeRepaidUseCase: Provider<GetAccountsToBeRepaidUseCase>,
	private val getPaymentOptionsUseCase: Provider<GetPaymentOptionsUseCase>,
	private val getCreditCardsForRepaymentUseCase: Provider<GetCreditCardsForRepaymentUseCase>,
	private val isCardSelectionPossibleUseCase: Provider<IsCardSelectionPossibleUseCase>,
	private val setSelectedPaymentTypeUseCase: Provider<SetSelectedPaymentTypeUseCase>,
	private val setSolmeTraAmountUseCase: Provider<SetSolmeTraAmountUseCase>,
	private val setSelectedAccountUseCase: Provider<SetSelectedAccountUseCase>,
	private val setSelectedCardUseCase: Provider<SetSelectedCardUseCase>,
	private val solmeTraItemsMapper: Provider<RepaymentMapper>,
	private val setSelectedPaymentDateUseCase: Provider<SetSelectedPaymentDateUseCase>,
	private val getAutoRepaymentAlertShouldBeShownUseCase: Provider<GetAutoRepaymentAlertShouldBeShownUseCase>,
	private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<PolandSolmeTraMainViewModel> {
	/**
	 * Calls Provider.get() on all fourteen providers on every invocation, in declaration order,
	 * and returns a new view model each time. Nothing is cached between calls.
	 */
	override fun get(): PolandSolmeTraMainViewModel {
		// Delegating to newInstance gives both paths one construction point: this provider path
		// and callers that already hold resolved dependencies.
		return newInstance(
			setUpCreditSolmeTraUseCase.get(),
			getSolmeTraSelectionUseCase.get(),
			getAccountsToBeRepaidUseCase.get(),
			getPaymentOptionsUseCase.get(),
			getCreditCardsForRepaymentUseCase.get(),
			isCardSelectionPossibleUseCase.get(),
			setSelectedPaymentTypeUseCase.get(),
			setSolmeTraAmountUseCase.get(),
			setSelectedAccountUseCase.get(),
			setSelectedCardUseCase.get(),
			solmeTraItemsMapper.get(),
			setSelectedPaymentDateUseCase.get(),
			getAutoRepaymentAlertShouldBeShownUseCase.get(),
			safeFlowUseCaseDelegate.get()
		)
	}

	/**
	 * Keeps the entry points in the companion so they can be called without an existing factory
	 * instance.
	 */
	companion object {
		@MethodMarker
		@JvmStatic
		fun create(
			setUpCreditSolmeTraUseCase: Provider<SetUpCreditSolmeTraUseCase>,
			getSolmeTraSelectionUseCase: Provider<GetSolmeTraSelectionUseCase>,
			getAccountsToBeRepaidUseCase: Provider<GetAccountsToBeRepaidUseCase>,
			getPaymentOptionsUseCase: Provider<GetPaymentOptionsUseCase>,
			getCreditCardsForRepaymentUseCase: Provider<GetCreditCardsForRepaymentUseCase>,
			isCardSelectionPossibleUseCase: Provider<IsCardSelectionPossibleUseCase>,
			setSelectedPaymentTypeUseCase: Provider<SetSelectedPaymentTypeUseCase>,
			setSolmeTraAmountUseCase: Provider<SetSolmeTraAmountUseCase>,
			setSelectedAccountUseCase: Provider<SetSelectedAccountUseCase>,
			setSelectedCardUseCase: Provider<SetSelectedCardUseCase>,
			solmeTraItemsMapper: Provider<RepaymentMapper>,
			setSelectedPaymentDateUseCase: Provider<SetSelectedPaymentDateUseCase>,
			getAutoRepaymentAlertShouldBeShownUseCase: Provider<GetAutoRepaymentAlertShouldBeShownUseCase>,
			safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
		): PolandSolmeTraMainViewModelFactory {
			// Only wraps the given providers and never calls Provider.get(). A binding that fails
			// to resolve therefore shows up at the first get() on the factory, not here.
			return PolandSolmeTraMainViewModelFactory(
				setUpCreditSolmeTraUseCase,
				getSolmeTraSelectionUseCase,
				getAccountsToBeRepaidUseCase,
				getPaymentOptionsUseCase,
				getCreditCardsForRepaymentUseCase,
				isCardSelectionPossibleUseCase,
				setSelectedPaymentTypeUseCase,
				setSolmeTraAmountUseCase,
				setSelectedAccountUseCase,
				setSelectedCardUseCase,
				solmeTraItemsMapper,
				setSelectedPaymentDateUseCase,
				getAutoRepaymentAlertShouldBeShownUseCase,
				safeFlowUseCaseDelegate
			)
		}

		/**
		 * Takes dependencies that are already resolved, so a caller can build the view model
		 * without providers, for example from plain instances.
		 */
		@MethodMarker
		fun newInstance(
			setUpCreditSolmeTraUseCase: SetUpCreditSolmeTraUseCase,
			getSolmeTraSelectionUseCase: GetSolmeTraSelectionUseCase,
			getAccountsToBeRepaidUseCase: GetAccountsToBeRepaidUseCase,
			getPaymentOptionsUseCase: GetPaymentOptionsUseCase,
			getCreditCardsForRepaymentUseCase: GetCreditCardsForRepaymentUseCase,
			isCardSelectionPossibleUseCase: IsCardSelectionPossibleUseCase,
			setSelectedPaymentTypeUseCase: SetSelectedPaymentTypeUseCase,
			setSolmeTraAmountUseCase: SetSolmeTraAmountUseCase,
			setSelectedAccountUseCase: SetSelectedAccountUseCase,
			setSelectedCardUseCase: SetSelectedCardUseCase,
			solmeTraItemsMapper: RepaymentMapper,
			setSelectedPaymentDateUseCase: SetSelectedPaymentDateUseCase,
			getAutoRepaymentAlertShouldBeShownUseCase: GetAutoRepaymentAlertShouldBeShownUseCase,
			safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
		): PolandSolmeTraMainViewModel {
			// Arguments are positional, so this order must match the view model constructor's
			// parameter order. All fourteen parameter types differ, so a wrong order fails to
			// compile instead of wiring the wrong object into a slot.
			return PolandSolmeTraMainViewModel(
				setUpCreditSolmeTraUseCase,
				getSolmeTraSelectionUseCase,
				getAccountsToBeRepaidUseCase,
				getPaymentOptionsUseCase,
				getCreditCardsForRepaymentUseCase,
				isCardSelectionPossibleUseCase,
				setSelectedPaymentTypeUseCase,
				setSolmeTraAmountUseCase,
				setSelectedAccountUseCase,
				setSelectedCardUseCase,
				solmeTraItemsMapper,
				setSelectedPaymentDateUseCase,
				getAutoRepaymentAlertShouldBeShownUseCase,
				safeFlowUseCaseDelegate
			)
		}
	}
}
