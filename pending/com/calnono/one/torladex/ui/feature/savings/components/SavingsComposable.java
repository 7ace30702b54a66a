/*
 * Stores the twelve arguments of a TorlaDexSavingsOverallNetworth call and passes them back in the
 * same order each time invoke runs, with the composer and flags added last.
 */
package com.calnono.one.torladex.ui.feature.savings.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;

import com.calnono.one.domain.model.common.AmountModel;

/**
 * Re-calls TorlaDexSavingsOverallNetworth with the stored arguments. Only composer and
 * flags change per invoke.
 */
public final class SavingsComposable implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString title;
    public final AmountModel amount;
    public final Painter icon;
    /**
     * label, description and caption are all String and sit next to each other in both the
     * constructor and the call, so only their position keeps them apart, not their type.
     */
    public final String label;
    public final String description;
    public final String caption;
    /**
     * index is fixed per instance, so every invoke passes the same value.
     */
    public final int index;
    public final Function1 onItemClick;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public SavingsComposable(Modifier modifier, AnnotatedString title, AmountModel amount, Painter icon, String label,
            String description, String caption, int index, Function1 onItemClick, Function0 onClick, int changed,
            int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.amount = amount;
        this.icon = icon;
        this.label = label;
        this.description = description;
        this.caption = caption;
        this.index = index;
        this.onItemClick = onItemClick;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return TorlaDexSavingsOverallNetworthKt.TorlaDexSavingsOverallNetworth(
                modifier, title, amount, icon, label, description, caption, index, onItemClick, onClick, changed,
                defaults, (Composer) composer, (Integer) flags);
    }
}
