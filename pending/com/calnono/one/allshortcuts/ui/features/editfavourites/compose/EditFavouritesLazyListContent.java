/*
 * Wraps EditFavouritesView.editFavouritesItems as a one-argument Kotlin function that receives the
 * LazyListScope. A boolean flag, the fragment, theme, two lists, a two-argument callback, list
 * state, text, a no-argument action and a mutable state are captured once and forwarded on each
 * invoke in that same order.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesFragment;

import theme.FlameTheme;

import java.util.List;

// Holds the captured arguments of the edit favourites list content lambda.
public final class EditFavouritesLazyListContent implements Function1 {
    /**
     * Forwarded as the first argument of editFavouritesItems; this class never reads it itself.
     */
    public final boolean flag;
    public final EditFavouritesFragment fragment;
    public final FlameTheme theme;
    public final List firstList;
    public final List secondList;
    public final Function2 biCallback;
    public final LazyListState listState;
    public final String text;
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState state;

    public EditFavouritesLazyListContent(boolean flag, EditFavouritesFragment fragment, FlameTheme theme, List firstList, List secondList, Function2 biCallback, LazyListState listState, String text, kotlin.jvm.functions.Function0 action, MutableState state) {
        this.flag = flag;
        this.fragment = fragment;
        this.theme = theme;
        this.firstList = firstList;
        this.secondList = secondList;
        this.biCallback = biCallback;
        this.listState = listState;
        this.text = text;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the scope varies between calls; it is cast to LazyListScope, so another type throws
        // ClassCastException.
        return EditFavouritesView.editFavouritesItems(this.flag, this.fragment, this.theme, this.firstList, this.secondList, this.biCallback, this.listState, this.text, this.action, this.state, (LazyListScope) obj);
    }
}
