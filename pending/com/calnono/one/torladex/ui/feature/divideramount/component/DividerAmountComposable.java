package com.calnono.one.torladex.ui.feature.divideramount.component;

import a30.a_2;
import a30.l_2;
import a30.p_2;

import androidx.compose.runtime.h_2;
import androidx.compose.ui.g_2;
import androidx.compose.ui.text.c_2;

import torladex.ui.TorlaDexCategory;
import torladex.ui.TorlaDexSubcategory;

import com.calnono.one.domain.model.common.AmountModel;

import currency.CurrencyModel;

import theme.FlameTheme;

/**
 * Re-calls TorlaDexDividerAmount with the stored arguments. composer and flags are the only
 * per-call inputs.
 */
public final class DividerAmountComposable implements p_2 {
    public final FlameTheme theme;
    public final g_2 modifier;
    public final c_2 title;
    public final TorlaDexCategory category;
    public final TorlaDexSubcategory subcategory;
    public final AmountModel amount;
    public final CurrencyModel currency;
    public final DividerType dividerType;
    public final boolean isSelected;
    public final a_2 onPrimaryAction;
    public final a_2 onSecondaryAction;
    public final l_2 onCheckedChange;
    public final a_2 onDismiss;
    /**
     * These three ints pass through untouched in the order changed, changed1, defaults. Because
     * they share a type, reordering them would compile and hand the wrong values to the target.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public DividerAmountComposable(FlameTheme theme, g_2 modifier, c_2 title, TorlaDexCategory category,
            TorlaDexSubcategory subcategory, AmountModel amount, CurrencyModel currency,
            DividerType dividerType, boolean isSelected, a_2 onPrimaryAction, a_2 onSecondaryAction,
            l_2 onCheckedChange, a_2 onDismiss, int changed, int changed1, int defaults) {
        this.theme = theme;
        this.modifier = modifier;
        this.title = title;
        this.category = category;
        this.subcategory = subcategory;
        this.amount = amount;
        this.currency = currency;
        this.dividerType = dividerType;
        this.isSelected = isSelected;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onCheckedChange = onCheckedChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // onPrimaryAction, onSecondaryAction and onDismiss are all the same type, as are the three
        // ints, so this call depends on position alone. A flags object that is not an Integer
        // throws ClassCastException.
        return TorlaDexDividerAmountKt.TorlaDexDividerAmount(theme, modifier, title, category,
                subcategory, amount, currency, dividerType, isSelected, onPrimaryAction, onSecondaryAction,
                onCheckedChange, onDismiss, changed, changed1, defaults, (h_2) composer, (Integer) flags);
    }
}
