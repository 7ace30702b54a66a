/*
 * Bundles the sixteen arguments of a TorlaDexDividerAmount call into final fields so the call can
 * be run again through Function2.invoke. It carries two change values, changed and changed1, which
 * are passed side by side ahead of defaults.
 */
package com.calnono.one.torladex.ui.feature.divideramount.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import torladex.ui.TorlaDexCategory;
import torladex.ui.TorlaDexSubcategory;

import com.calnono.one.domain.model.common.AmountModel;

import com.calnono.one.domain.model.common.CurrencyModel;

import theme.FlameTheme;

/**
 * Re-calls TorlaDexDividerAmount with the stored arguments. composer and flags are the only
 * per-call inputs.
 */
public final class DividerAmountComposable implements Function2 {
    public final FlameTheme theme;
    public final Modifier modifier;
    public final AnnotatedString title;
    public final TorlaDexCategory category;
    public final TorlaDexSubcategory subcategory;
    public final AmountModel amount;
    public final CurrencyModel currency;
    /**
     * DividerType has no import, so it is resolved from this same package.
     */
    public final DividerType dividerType;
    public final boolean isSelected;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function1 onCheckedChange;
    public final Function0 onDismiss;
    public final int changed;
    /**
     * changed1 is forwarded right after changed. Because both are int, swapping them in the
     * constructor call would put each value in the other's slot without a compile error.
     */
    public final int changed1;
    public final int defaults;

    public DividerAmountComposable(FlameTheme theme, Modifier modifier, AnnotatedString title, TorlaDexCategory category,
            TorlaDexSubcategory subcategory, AmountModel amount, CurrencyModel currency,
            DividerType dividerType, boolean isSelected, Function0 onPrimaryAction, Function0 onSecondaryAction,
            Function1 onCheckedChange, Function0 onDismiss, int changed, int changed1, int defaults) {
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
        return TorlaDexDividerAmountKt.TorlaDexDividerAmount(theme, modifier, title, category,
                subcategory, amount, currency, dividerType, isSelected, onPrimaryAction, onSecondaryAction,
                onCheckedChange, onDismiss, changed, changed1, defaults, (Composer) composer, (Integer) flags);
    }
}
