/*
 * Captures every argument of one TorlaDexConfiguration call so that the call can be repeated
 * through the two-argument Function2 interface. The constructor copies sixteen values into final
 * fields, and invoke hands them on in the same order, followed by the composer cast to Composer
 * and the flags cast to Integer.
 */
package com.calnono.one.torladex.ui.feature.configuration.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import com.calnono.one.domain.common.manager.datetime.TimeManager;
import com.calnono.one.torladex.ui.feature.configuration.TorlaDexConfigurationViewModel;

import app.feature.common.MaskingFormatter;

import torladex.talvador.TalvadorConfig;

import theme.FlameTheme;

/**
 * Re-invokes TorlaDexConfiguration with the stored arguments. Only the composer and the
 * flags come from each call; everything else is fixed at construction.
 */
public final class TorlaDexConfigurationComposable implements Function2 {
    public final FlameTheme theme;
    public final TimeManager timeManager;
    public final TorlaDexConfigurationViewModel.OfferState offerState;
    public final TorlaDexConfigurationViewModel.ConfigState configState;
    public final boolean isEnabled;
    public final TalvadorConfig talvadorConfig;
    public final MaskingFormatter maskingFormatter;
    public final Function0 action;
    public final Function2 topContent;
    public final Function2 bottomContent;
    public final Function1 headerItems;
    public final Function1 bodyItems;
    public final Function1 footerItems;
    public final Function0 secondaryAction;
    /**
     * changed and defaults are passed through as plain ints; invoke never merges them with the
     * per-call flags value.
     */
    public final int changed;
    public final int defaults;

    /**
     * Stores references only; no argument is checked for null or copied here.
     */
    public TorlaDexConfigurationComposable(FlameTheme theme, TimeManager timeManager,
            TorlaDexConfigurationViewModel.OfferState offerState,
            TorlaDexConfigurationViewModel.ConfigState configState, boolean isEnabled,
            TalvadorConfig talvadorConfig, MaskingFormatter maskingFormatter, Function0 action,
            Function2 topContent, Function2 bottomContent, Function1 headerItems, Function1 bodyItems, Function1 footerItems,
            Function0 secondaryAction, int changed, int defaults) {
        this.theme = theme;
        this.timeManager = timeManager;
        this.offerState = offerState;
        this.configState = configState;
        this.isEnabled = isEnabled;
        this.talvadorConfig = talvadorConfig;
        this.maskingFormatter = maskingFormatter;
        this.action = action;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.headerItems = headerItems;
        this.bodyItems = bodyItems;
        this.footerItems = footerItems;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Whatever TorlaDexConfiguration returns is handed back unchanged as this invoke's result.
        // Argument order must match the field order exactly, since several neighbours share a
        // type, such as the three Function1 item builders.
        return TorlaDexConfiguration_composeKt.TorlaDexConfiguration(theme, timeManager, offerState,
                configState, isEnabled, talvadorConfig, maskingFormatter, action, topContent, bottomContent,
                headerItems, bodyItems, footerItems, secondaryAction, changed, defaults, (Composer) composer,
                (Integer) flags);
    }
}
