package com.calnono.one.mybusiness.ui.feature.incomesandexpenses;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.f0_2;
import androidx.compose.ui.text.c_2;

import com.calnono.one.domain.common.manager.datetime.TimeManager;

import theme.FlameTheme;

import java.util.Calendar;

/**
 * Lazy-list content lambda that captures every input of buildContent and applies them to the scope
 * it is invoked with. New state needs a new instance.
 */
public final class IncomesAndExpensesListBuilder implements Function1 {
    public final FlameTheme source;
    public final String label;
    public final boolean editable;
    public final MyBusinessIncomesAndExpensesDetailViewModel.StateIncomeExpenses detailState;
    /**
     * The Calendar is stored by reference, not copied. Changes made to it after construction are
     * visible to buildContent.
     */
    public final Calendar selectedDate;
    public final Function2 onItemClick;
    public final c_2 headerContent;
    public final MyBusinessIncomesAndExpensesDetailViewModel.StateTransactions detailAction;
    public final TimeManager timeManager;
    public final c_2 footerContent;
    public final Function2 onFooterClick;
    public final f0_2 lazyState;

    public IncomesAndExpensesListBuilder(
            FlameTheme source,
            String label,
            boolean editable,
            MyBusinessIncomesAndExpensesDetailViewModel.StateIncomeExpenses detailState,
            Calendar selectedDate,
            Function2 onItemClick,
            c_2 headerContent,
            MyBusinessIncomesAndExpensesDetailViewModel.StateTransactions detailAction,
            TimeManager timeManager,
            c_2 footerContent,
            Function2 onFooterClick,
            f0_2 lazyState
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

    /**
     * The scope must be a LazyListScope, otherwise the cast throws. The result is whatever
     * buildContent returns.
     */
    @Override
    public final Object invoke(Object scope) {
        return MyBusinessIncomeAndExpensesDetailFragment_composeKt.buildContent(this.source, this.label, this.editable, this.detailState, this.selectedDate, this.onItemClick, this.headerContent, this.detailAction, this.timeManager, this.footerContent, this.onFooterClick, this.lazyState, (LazyListScope) scope);
    }
}
