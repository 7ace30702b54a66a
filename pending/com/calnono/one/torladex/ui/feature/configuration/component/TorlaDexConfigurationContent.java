package com.calnono.one.torladex.ui.feature.configuration.component;

import a30.a_2;
import a30.l_2;
import a30.p_2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.f0_2;

import com.calnono.one.domain.common.manager.datetime.TimeManager;
import com.calnono.one.torladex.ui.feature.configuration.TorlaDexConfigurationViewModel;

import app.feature.common.MaskingFormatter;

import torladex.talvador.TalvadorConfig;

import theme.FlameTheme;

/**
 * Captures the arguments for buildConfigurationItems so the list content can run later against a
 * scope. Every field is final, so each invoke reuses the values given at construction.
 */
public final class TorlaDexConfigurationContent implements l_2 {
    public final TorlaDexConfigurationViewModel.OfferState offerState;
    public final TorlaDexConfigurationViewModel.ConfigState configState;
    public final FlameTheme theme;
    public final a_2 action;
    public final p_2 topContent;
    public final f0_2 listState;
    public final TalvadorConfig talvadorConfig;
    public final MaskingFormatter maskingFormatter;
    public final p_2 bottomContent;
    public final boolean isEnabled;
    public final TimeManager timeManager;
    public final l_2 headerItems;
    public final l_2 bodyItems;
    public final l_2 footerItems;

    public TorlaDexConfigurationContent(TorlaDexConfigurationViewModel.OfferState offerState,
            TorlaDexConfigurationViewModel.ConfigState configState, FlameTheme theme, a_2 action,
            p_2 topContent, f0_2 listState, TalvadorConfig talvadorConfig,
            MaskingFormatter maskingFormatter, p_2 bottomContent, boolean isEnabled, TimeManager timeManager,
            l_2 headerItems, l_2 bodyItems, l_2 footerItems) {
        this.offerState = offerState;
        this.configState = configState;
        this.theme = theme;
        this.action = action;
        this.topContent = topContent;
        this.listState = listState;
        this.talvadorConfig = talvadorConfig;
        this.maskingFormatter = maskingFormatter;
        this.bottomContent = bottomContent;
        this.isEnabled = isEnabled;
        this.timeManager = timeManager;
        this.headerItems = headerItems;
        this.bodyItems = bodyItems;
        this.footerItems = footerItems;
    }

    @Override
    public final Object invoke(Object scope) {
        // The argument order must match buildConfigurationItems exactly. headerItems, bodyItems
        // and footerItems share a type, as do topContent and bottomContent, so a swap still
        // compiles. The scope is cast to LazyListScope, and any other object throws
        // ClassCastException.
        return TorlaDexConfiguration_composeKt.buildConfigurationItems(offerState, configState, theme, action,
                topContent, listState, talvadorConfig, maskingFormatter, bottomContent, isEnabled,
                timeManager, headerItems, bodyItems, footerItems, (LazyListScope) scope);
    }
}
