/*
 * Freezes the arguments for one CategoryItem call and replays them as a Function2 that takes a
 * composer and a flags value. The constructor stores thirteen values; invoke passes them through
 * in the same order, then the composer cast to Composer and flags cast to Integer.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home.component;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.AnnotatedString;

import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeViewModel;

import app.ui.wrapper.FlameImage;

public final class DateComparisonHomeComposable implements Function2 {
    public final AnnotatedString title;
    public final FlameImage image;
    public final AmountModel amount;
    public final AmountModel comparedAmount;
    public final AnnotatedString subtitle;
    public final TorlaDexDateComparisonHomeViewModel.ComparisonType comparisonType;
    /**
     * Kept as a raw long, so the value reaches CategoryItem with no conversion.
     */
    public final long color;
    public final String label;
    /**
     * The same FocusRequester instance is handed over on every invoke, so each replay refers to
     * one requester.
     */
    public final FocusRequester focusRequester;
    public final boolean isSelected;
    public final Function1 onSelectedChange;
    public final int changed;
    public final int defaults;

    public DateComparisonHomeComposable(AnnotatedString title, FlameImage image, AmountModel amount, AmountModel comparedAmount,
            AnnotatedString subtitle, TorlaDexDateComparisonHomeViewModel.ComparisonType comparisonType, long color,
            String label, FocusRequester focusRequester, boolean isSelected, Function1 onSelectedChange, int changed,
            int defaults) {
        this.title = title;
        this.image = image;
        this.amount = amount;
        this.comparedAmount = comparedAmount;
        this.subtitle = subtitle;
        this.comparisonType = comparisonType;
        this.color = color;
        this.label = label;
        this.focusRequester = focusRequester;
        this.isSelected = isSelected;
        this.onSelectedChange = onSelectedChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        return CategoriesItems_composeKt.CategoryItem(title, image, amount, comparedAmount, subtitle, comparisonType,
                color, label, focusRequester, isSelected, onSelectedChange, changed, defaults, (Composer) composer,
                (Integer) flags);
    }
}
