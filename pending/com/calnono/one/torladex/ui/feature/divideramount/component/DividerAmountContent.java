package com.calnono.one.torladex.ui.feature.divideramount.component;

import a30.a_2;
import a30.l_2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.f0_2;

import com.calnono.one.torladex.ui.feature.divideramount.TorlaDexDividerAmountViewModel;

import java.util.List;

import theme.FlameTheme;

import app.torladex.transactions.TransactionDetailsItem;

/**
 * Captures the arguments for buildDividerAmountItems. dividers and rows are kept by reference, not
 * copied, so changes made to those lists after construction show up on the next invoke.
 */
public final class DividerAmountContent implements l_2 {
    public final List dividers;
    public final FlameTheme theme;
    public final TransactionDetailsItem transaction;
    public final f0_2 listState;
    public final TorlaDexDividerAmountViewModel.UiState uiState;
    public final f0_2 scrollState;
    public final List rows;
    public final l_2 headerItems;
    public final l_2 bodyItems;
    public final l_2 footerItems;
    public final a_2 action;
    public final a_2 secondaryAction;

    public DividerAmountContent(List dividers, FlameTheme theme, TransactionDetailsItem transaction, f0_2 listState,
            TorlaDexDividerAmountViewModel.UiState uiState, f0_2 scrollState, List rows, l_2 headerItems,
            l_2 bodyItems, l_2 footerItems, a_2 action, a_2 secondaryAction) {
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
        // dividers and rows, listState and scrollState, and action and secondaryAction pair up by
        // type, so only position keeps them apart. The scope must be a LazyListScope or the cast
        // throws.
        return TorlaDexDividerAmountFragment_composeKt.buildDividerAmountItems(dividers, theme, transaction,
                listState, uiState, scrollState, rows, headerItems, bodyItems, footerItems, action, secondaryAction,
                (LazyListScope) scope);
    }
}
