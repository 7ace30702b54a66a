/*
 * Wraps ResultsView_composeKt.resultsItems as a one-argument Kotlin function whose only runtime
 * input is the LazyListScope. The results list, theme, fragment, text, mutable state, two further
 * lists, view action model and focus manager are captured once and reused on every invoke.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts.compose;

import kotlin.jvm.functions.Function1;

import allshortcuts.AllShortcutsViewActionModel;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import com.calnono.one.allshortcuts.ui.features.allshortcuts.AllShortcutsFragment;

import theme.FlameTheme;

import java.util.List;

// Holds the captured arguments of the results list content lambda.
public final class ResultsLazyListContent implements Function1 {
    public final List results;
    public final FlameTheme theme;
    public final AllShortcutsFragment fragment;
    public final String text;
    public final MutableState state;
    public final List secondList;
    public final List thirdList;
    public final AllShortcutsViewActionModel viewActionModel;
    public final FocusManager focus;

    /**
     * Stores each reference as given, with no null checks; the fields are public and final, so
     * they can be read but not replaced after construction.
     */
    public ResultsLazyListContent(List results, FlameTheme theme, AllShortcutsFragment fragment, String text, MutableState state, List secondList, List thirdList, AllShortcutsViewActionModel viewActionModel, FocusManager focus) {
        this.results = results;
        this.theme = theme;
        this.fragment = fragment;
        this.text = text;
        this.state = state;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.viewActionModel = viewActionModel;
        this.focus = focus;
    }

    @Override
    public final Object invoke(Object obj) {
        // The scope argument is cast to LazyListScope before being appended as the last argument,
        // so any other type throws ClassCastException.
        return ResultsView_composeKt.resultsItems(this.results, this.theme, this.fragment, this.text, this.state, this.secondList, this.thirdList, this.viewActionModel, this.focus, (LazyListScope) obj);
    }
}
