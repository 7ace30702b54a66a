package com.calnono.one.torladex.ui.feature.configuration.component;

import a30.a_2;
import a30.l_2;
import a30.p_2;

import androidx.compose.runtime.h_2;

import com.calnono.one.domain.common.manager.datetime.TimeManager;
import com.calnono.one.torladex.ui.feature.configuration.TorlaDexConfigurationViewModel;

import app.feature.common.MaskingFormatter;

import torladex.talvador.TalvadorConfig;

import theme.FlameTheme;

/**
 * Re-invokes TorlaDexConfiguration with the stored arguments. Only the composer and the
 * flags come from each call; everything else is fixed at construction.
 */
public final class TorlaDexConfigurationComposable implements p_2 {
    public final FlameTheme theme;
    public final TimeManager timeManager;
    public final TorlaDexConfigurationViewModel.OfferState offerState;
    public final TorlaDexConfigurationViewModel.ConfigState configState;
    public final boolean isEnabled;
    public final TalvadorConfig talvadorConfig;
    public final MaskingFormatter maskingFormatter;
    public final a_2 action;
    public final p_2 topContent;
    public final p_2 bottomContent;
    public final l_2 headerItems;
    public final l_2 bodyItems;
    public final l_2 footerItems;
    public final a_2 secondaryAction;
    /**
     * changed and defaults are passed through as given and never recomputed here, so they must be
     * the values from the original call.
     */
    public final int changed;
    public final int defaults;

    public TorlaDexConfigurationComposable(FlameTheme theme, TimeManager timeManager,
            TorlaDexConfigurationViewModel.OfferState offerState,
            TorlaDexConfigurationViewModel.ConfigState configState, boolean isEnabled,
            TalvadorConfig talvadorConfig, MaskingFormatter maskingFormatter, a_2 action,
            p_2 topContent, p_2 bottomContent, l_2 headerItems, l_2 bodyItems, l_2 footerItems,
            a_2 secondaryAction, int changed, int defaults) {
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
        // The order must match the target's parameters. action and secondaryAction, topContent and
        // bottomContent, and the three item lambdas each share a type, so a swap compiles
        // silently. composer and flags are cast and throw ClassCastException on other types.
        return TorlaDexConfiguration_composeKt.TorlaDexConfiguration(theme, timeManager, offerState,
                configState, isEnabled, talvadorConfig, maskingFormatter, action, topContent, bottomContent,
                headerItems, bodyItems, footerItems, secondaryAction, changed, defaults, (h_2) composer,
                (Integer) flags);
    }
}
