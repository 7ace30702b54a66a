/*
 * Acts as the item-building lambda for a lazy list. It captures twelve values at construction.
 * When invoked with a LazyListScope, it passes them plus that scope to
 * MyBusinessIncomeAndExpensesDetailFragment_composeKt.buildContent and returns whatever that call
 * returns. The builder keeps no state beyond the captured references.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.AnnotatedString;

import com.calnono.one.domain.common.manager.datetime.TimeManager;

import theme.FlameTheme;

import java.util.Calendar;

public final class IncomesAndExpensesListBuilder implements Function1 {
    public final FlameTheme source;
    public final String label;
    public final boolean editable;
    public final MyBusinessIncomesAndExpensesDetailViewModel.StateIncomeExpenses detailState;
    /**
     * This Calendar is held by reference, not copied, so changes the caller makes to it after
     * construction are seen by later invocations.
     */
    public final Calendar selectedDate;
    public final Function2 onItemClick;
    public final AnnotatedString headerContent;
    public final MyBusinessIncomesAndExpensesDetailViewModel.StateTransactions detailAction;
    public final TimeManager timeManager;
    public final AnnotatedString footerContent;
    public final Function2 onFooterClick;
    /**
     * This is the same MutableState object the caller holds, so a write from either side is
     * visible to the other on its next read.
     */
    public final MutableState lazyState;

    public IncomesAndExpensesListBuilder(
            FlameTheme source,
            String label,
            boolean editable,
            MyBusinessIncomesAndExpensesDetailViewModel.StateIncomeExpenses detailState,
            Calendar selectedDate,
            Function2 onItemClick,
            AnnotatedString headerContent,
            MyBusinessIncomesAndExpensesDetailViewModel.StateTransactions detailAction,
            TimeManager timeManager,
            AnnotatedString footerContent,
            Function2 onFooterClick,
            MutableState lazyState
    ) {
        this.source = source;
        this.label = label;
        this.editable = editable;
        this.detailState = detailState;
        this.selectedDate = selectedDate;
        this.onItemClick = onItemClick;
        this.headerContent = headerContent;
        this.detailAction = detailAction;
        this.timeManager = timeManager;
        this.footerContent = footerContent;
        this.onFooterClick = onFooterClick;
        this.lazyState = lazyState;
    }

    @Override
    public final Object invoke(Object scope) {
        // The cast requires a LazyListScope; any other argument throws ClassCastException before
        // buildContent runs. The list contains two Function2 callbacks and two AnnotatedString
        // values, so their order against buildContent's parameters must be kept by hand.
        return MyBusinessIncomeAndExpensesDetailFragment_composeKt.buildContent(this.source, this.label, this.editable, this.detailState, this.selectedDate, this.onItemClick, this.headerContent, this.detailAction, this.timeManager, this.footerContent, this.onFooterClick, this.lazyState, (LazyListScope) scope);
    }
}
