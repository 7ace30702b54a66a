/*
 * Wraps nine values as a one-argument function. When it is called with a LazyListScope, it passes
 * those values and the scope to GlobalSearchView_composeKt.globalSearchContent. The values are
 * fixed at construction, so every call sees the same state, callbacks, items, query, flag, title
 * and MutableState.
 */
package com.calnono.one.globalsearch.ui.features.compose;

import globalsearch.GlobalSearchDefaultModel;
import globalsearch.GlobalSearchResultsModel;
import globalsearch.GlobalSearchViewActionModel;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import theme.FlameTheme;

import java.util.List;

public final class GlobalSearchListContent implements Function1 {

    public final GlobalSearchResultsModel state;
    public final FlameTheme dependencies;
    public final GlobalSearchViewActionModel callbacks;
    public final List items;
    public final String query;
    public final GlobalSearchDefaultModel listener;
    public final boolean expanded;
    public final String title;
    public final MutableState contentState;

    /**
     * Stores each argument as given, with no null checks or copying.
     */
    public GlobalSearchListContent(GlobalSearchResultsModel state, FlameTheme dependencies, GlobalSearchViewActionModel callbacks, List items, String query, GlobalSearchDefaultModel listener, boolean expanded, String title, MutableState contentState) {
        this.state = state;
        this.dependencies = dependencies;
        this.callbacks = callbacks;
        this.items = items;
        this.query = query;
        this.listener = listener;
        this.expanded = expanded;
        this.title = title;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to LazyListScope, so passing any other type throws
        // ClassCastException. Whatever globalSearchContent returns is returned unchanged.
        return GlobalSearchView_composeKt.globalSearchContent(this.state, this.dependencies, this.callbacks, this.items, this.query, this.listener, this.expanded, this.title, this.contentState, (LazyListScope) obj);
    }
}
