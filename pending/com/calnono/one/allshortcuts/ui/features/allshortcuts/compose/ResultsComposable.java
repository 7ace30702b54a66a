/*
 * Wraps ResultsView_composeKt.resultsView as a two-argument Kotlin function. Ten values, including
 * three lists, a search text and an int, are fixed at construction, while the Composer and an
 * Integer arrive through invoke. Each call forwards the stored values in constructor order,
 * followed by the two runtime arguments.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts.compose;

import kotlin.jvm.functions.Function2;

import allshortcuts.AllShortcutsViewActionModel;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import com.calnono.one.allshortcuts.ui.features.allshortcuts.AllShortcutsFragment;

import theme.FlameTheme;

import java.util.List;

// Holds the captured arguments of the results view composable lambda.
public final class ResultsComposable implements Function2 {
    public final FlameTheme theme;
    public final FocusManager focus;
    public final LazyListState listState;
    public final AllShortcutsFragment fragment;
    public final AllShortcutsViewActionModel viewActionModel;
    public final String text;
    public final List firstList;
    public final List secondList;
    public final List thirdList;
    /**
     * Passed through unchanged as the tenth argument to resultsView; nothing in this class reads
     * or alters it.
     */
    public final int changed;

    public ResultsComposable(FlameTheme theme, FocusManager focus, LazyListState listState, AllShortcutsFragment fragment, AllShortcutsViewActionModel viewActionModel, String text, List firstList, List secondList, List thirdList, int changed) {
        this.theme = theme;
        this.focus = focus;
        this.listState = listState;
        this.fragment = fragment;
        this.viewActionModel = viewActionModel;
        this.text = text;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before the call, so a non-Composer first argument or a
        // non-Integer second argument throws ClassCastException.
        return ResultsView_composeKt.resultsView(this.theme, this.focus, this.listState, this.fragment, this.viewActionModel, this.text, this.firstList, this.secondList, this.thirdList, this.changed, (Composer) obj, (Integer) obj2);
    }
}
