/*
 * Wraps a call to CategorizedShortcuts_composeKt.buildCategorizedShortcuts as a one-argument
 * Kotlin function. The view action model, theme, fragment, item list, options and mutable state
 * are fixed when the object is built, and the LazyListScope is the only value supplied later
 * through invoke.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts.compose;

import allshortcuts.AllShortcutsViewActionModel;

import app.shortcuts.options.AllShortcutsOptions;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import com.calnono.one.allshortcuts.ui.features.allshortcuts.AllShortcutsFragment;

import theme.FlameTheme;

import java.util.List;

// Holds the captured arguments of the categorized shortcuts list content lambda.
public final class CategorizedShortcutsLazyListContent implements Function1 {
    public final AllShortcutsViewActionModel viewActionModel;
    public final FlameTheme theme;
    public final AllShortcutsFragment fragment;
    public final List items;
    public final AllShortcutsOptions options;
    public final MutableState state;

    public CategorizedShortcutsLazyListContent(AllShortcutsViewActionModel viewActionModel, FlameTheme theme, AllShortcutsFragment fragment, List items, AllShortcutsOptions options, MutableState state) {
        this.viewActionModel = viewActionModel;
        this.theme = theme;
        this.fragment = fragment;
        this.items = items;
        this.options = options;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The untyped argument is cast to LazyListScope, so any other type throws
        // ClassCastException; the builder's result is returned as is.
        return CategorizedShortcuts_composeKt.buildCategorizedShortcuts(this.viewActionModel, this.theme, this.fragment, this.items, this.options, this.state, (LazyListScope) obj);
    }
}
