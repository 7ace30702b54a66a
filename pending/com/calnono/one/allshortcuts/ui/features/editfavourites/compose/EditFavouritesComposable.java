/*
 * Wraps EditFavouritesView.EditFavouritesContent as a two-argument Kotlin function. A ColumnScope,
 * theme, two lists, fragment, list state, a two-argument callback, a no-argument action, a text
 * and two ints are fixed at construction, and the Composer and an Integer arrive through invoke.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites.compose;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesFragment;

import theme.FlameTheme;

import java.util.List;

// Holds the captured arguments of the edit favourites content composable lambda.
public final class EditFavouritesComposable implements Function2 {
    public final ColumnScope layout;
    public final FlameTheme theme;
    public final List firstList;
    public final List secondList;
    public final EditFavouritesFragment fragment;
    public final LazyListState listState;
    public final Function2 biCallback;
    public final kotlin.jvm.functions.Function0 action;
    public final String text;
    /**
     * This int and the next are not interpreted here; they are forwarded after text and before the
     * Composer, so their position in the call must match EditFavouritesContent's parameters.
     */
    public final int changed;
    public final int defaults;

    public EditFavouritesComposable(ColumnScope layout, FlameTheme theme, List firstList, List secondList, EditFavouritesFragment fragment, LazyListState listState, Function2 biCallback, kotlin.jvm.functions.Function0 action, String text, int changed, int defaults) {
        this.layout = layout;
        this.theme = theme;
        this.firstList = firstList;
        this.secondList = secondList;
        this.fragment = fragment;
        this.listState = listState;
        this.biCallback = biCallback;
        this.action = action;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the two runtime arguments to Composer and Integer, throwing ClassCastException on
        // a mismatch, and returns whatever EditFavouritesContent returns.
        return EditFavouritesView.EditFavouritesContent(this.layout, this.theme, this.firstList, this.secondList, this.fragment, this.listState, this.biCallback, this.action, this.text, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
