/*
 * Replays one buildDividerAmountItems call as a Function1 over a LazyListScope. The twelve stored
 * values go through in declared order, followed by the scope, so the divider-amount list is built
 * from the references captured at construction.
 */
package com.calnono.one.torladex.ui.feature.divideramount.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import com.calnono.one.torladex.ui.feature.divideramount.TorlaDexDividerAmountViewModel;

import java.util.List;

import theme.FlameTheme;

import app.torladex.transactions.TransactionDetailsItem;

public final class DividerAmountContent implements Function1 {
    /**
     * Raw List references are kept, not copies, so changes made to these lists after construction
     * are visible when invoke runs.
     */
    public final List dividers;
    public final FlameTheme theme;
    public final TransactionDetailsItem transaction;
    public final MutableState listState;
    public final TorlaDexDividerAmountViewModel.UiState uiState;
    /**
     * listState and scrollState share the same declared type, so swapping them would compile
     * without complaint.
     */
    public final MutableState scrollState;
    public final List rows;
    public final Function1 headerItems;
    public final Function1 bodyItems;
    public final Function1 footerItems;
    public final Function0 action;
    public final Function0 secondaryAction;

    public DividerAmountContent(List dividers, FlameTheme theme, TransactionDetailsItem transaction, MutableState listState,
            TorlaDexDividerAmountViewModel.UiState uiState, MutableState scrollState, List rows, Function1 headerItems,
            Function1 bodyItems, Function1 footerItems, Function0 action, Function0 secondaryAction) {
        this.dividers = dividers;
        this.theme = theme;
        this.transaction = transaction;
        this.listState = listState;
        this.uiState = uiState;
        this.scrollState = scrollState;
        this.rows = rows;
        this.headerItems = headerItems;
        this.bodyItems = bodyItems;
        this.footerItems = footerItems;
        this.action = action;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object scope) {
        return TorlaDexDividerAmountFragment_composeKt.buildDividerAmountItems(dividers, theme, transaction,
                listState, uiState, scrollState, rows, headerItems, bodyItems, footerItems, action, secondaryAction,
                (LazyListScope) scope);
    }
}
