/*
 * Adapts a set of budget-screen inputs into a one-argument function that fills a lazy list. The
 * constructor captures the filter state, UI state, currency options, a model, three content
 * lambdas, a factory and a callback contract. Later, invoke forwards all of them, together with
 * the list scope it receives, to TorlaDexBudgetComposeKt.budgetItems. Nothing is computed here;
 * the instance only carries its captured values to that one call.
 */
package app.budget.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import torladex.state.TorlaDexFilterState;

import sysafen.TorlaDexBudgetModel;

import androidx.compose.foundation.lazy.LazyListScope;

import com.calnono.one.torladex.ui.feature.budget.BudgetUiContract;

import com.calnono.one.torladex.ui.feature.budget.TorlaDexBudgetViewModel;

import currency.format.CurrencyFormatOptions;

/**
 * Its Function1 is raw, so callers see Object in and out, but the argument must really be a
 * LazyListScope.
 */
public final class BudgetListContent implements Function1 {
    public final TorlaDexFilterState headerState;
    public final TorlaDexBudgetViewModel.BudgetUiState uiState;
    public final CurrencyFormatOptions strings;
    public final TorlaDexBudgetModel actions;
    public final Function1 headerContent;
    public final Function0 itemFactory;
    public final Function1 footerContent;
    public final BudgetUiContract budgetCallbacks;
    public final Function1 emptyContent;


    public BudgetListContent(TorlaDexFilterState torlaDexFilterState, TorlaDexBudgetViewModel.BudgetUiState budgetUiState, CurrencyFormatOptions currencyFormatOptions, TorlaDexBudgetModel budgetUiContract, Function1 headerContent, Function0 itemFactory, Function1 footerContent, BudgetUiContract budgetUiContract2, Function1 emptyContent) {
        this.headerState = torlaDexFilterState;
        this.uiState = budgetUiState;
        this.strings = currencyFormatOptions;
        // The model arrives under the parameter name budgetUiContract and is stored in actions,
        // while the BudgetUiContract itself goes to budgetCallbacks.
        this.actions = budgetUiContract;
        this.headerContent = headerContent;
        this.itemFactory = itemFactory;
        this.footerContent = footerContent;
        this.budgetCallbacks = budgetUiContract2;
        this.emptyContent = emptyContent;
    }

    @Override
    public final Object invoke(Object obj) {
        // Arguments go out in constructor order with the scope last, and whatever budgetItems
        // returns is returned unchanged. Any argument that is not a LazyListScope throws
        // ClassCastException at this cast, before budgetItems runs.
        return TorlaDexBudgetComposeKt.budgetItems(this.headerState, this.uiState, this.strings, this.actions, this.headerContent, this.itemFactory, this.footerContent, this.budgetCallbacks, this.emptyContent, (LazyListScope) obj);
    }
}
