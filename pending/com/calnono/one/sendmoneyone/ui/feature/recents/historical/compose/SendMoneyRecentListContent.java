/*
 * Wraps nine captured values in a one-argument function that, when invoked with a LazyListScope,
 * passes them in field order, followed by that scope, to
 * SendMoneyRecentView_composeKt.buildRecentsList and returns its result. The fields are final and
 * set only in the constructor. The two MutableState objects are held by reference, so
 * buildRecentsList sees whatever values they hold when invoke runs.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.historical.compose;

import app.sendmoney.recent.SendMoneyRecentPageItemModel;
import app.sendmoney.recent.SendMoneyRecentPageModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import theme.FlameTheme;

public final class SendMoneyRecentListContent implements Function1 {
    public final MutableState stateHolder;
    public final int selectedIndex;
    public final SendMoneyRecentPageItemModel recentsAction;
    public final PagerState pagerState;
    public final FlameTheme uiModel;
    public final SendMoneyRecentPageModel onFilterChanged;
    public final Function2 lazyItemFactory;
    public final MutableState listState;
    public final boolean isEnabled;

    /**
     * Arguments are stored in the same order that invoke passes them on, so adding or reordering a
     * parameter here must be matched in the call below.
     */
    public SendMoneyRecentListContent(MutableState mutableState, int i, SendMoneyRecentPageItemModel sendMoneyRecentPageItemModel, PagerState pagerState, FlameTheme flameTheme, SendMoneyRecentPageModel sendMoneyRecentPageModel, Function2 function2, MutableState mutableState2, boolean z) {
        this.stateHolder = mutableState;
        this.selectedIndex = i;
        this.recentsAction = sendMoneyRecentPageItemModel;
        this.pagerState = pagerState;
        this.uiModel = flameTheme;
        this.onFilterChanged = sendMoneyRecentPageModel;
        this.lazyItemFactory = function2;
        this.listState = mutableState2;
        this.isEnabled = z;
    }

    @Override // functional.Function1
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope, because any other type fails this cast with a
        // ClassCastException before buildRecentsList runs.
        return SendMoneyRecentView_composeKt.buildRecentsList(this.stateHolder, this.selectedIndex, this.recentsAction, this.pagerState, this.uiModel, this.onFilterChanged, this.lazyItemFactory, this.listState, this.isEnabled, (LazyListScope) obj);
    }
}
