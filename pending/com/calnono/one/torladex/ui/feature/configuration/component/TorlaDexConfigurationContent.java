/*
 * Holds the inputs for building the configuration screen's lazy list and replays them as a
 * one-argument Function1 whose argument is a LazyListScope. invoke passes the fourteen stored
 * values to buildConfigurationItems in their declared order, then the scope, so one instance can
 * act as the list's content block.
 */
package com.calnono.one.torladex.ui.feature.configuration.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import com.calnono.one.domain.common.manager.datetime.TimeManager;
import com.calnono.one.torladex.ui.feature.configuration.TorlaDexConfigurationViewModel;

import app.feature.common.MaskingFormatter;

import torladex.talvador.TalvadorConfig;

import theme.FlameTheme;

public final class TorlaDexConfigurationContent implements Function1 {
    public final TorlaDexConfigurationViewModel.OfferState offerState;
    public final TorlaDexConfigurationViewModel.ConfigState configState;
    public final FlameTheme theme;
    public final Function0 action;
    public final Function2 topContent;
    /**
     * The MutableState object itself is stored, not its current value, so any value read through
     * it is the one it holds when invoke runs, not the one at construction.
     */
    public final MutableState listState;
    public final TalvadorConfig talvadorConfig;
    public final MaskingFormatter maskingFormatter;
    public final Function2 bottomContent;
    public final boolean isEnabled;
    public final TimeManager timeManager;
    /**
     * headerItems, bodyItems and footerItems are all Function1 and sit side by side, so only their
     * position keeps them apart; swapping two would still compile.
     */
    public final Function1 headerItems;
    public final Function1 bodyItems;
    public final Function1 footerItems;

    public TorlaDexConfigurationContent(TorlaDexConfigurationViewModel.OfferState offerState,
            TorlaDexConfigurationViewModel.ConfigState configState, FlameTheme theme, Function0 action,
            Function2 topContent, MutableState listState, TalvadorConfig talvadorConfig,
            MaskingFormatter maskingFormatter, Function2 bottomContent, boolean isEnabled, TimeManager timeManager,
            Function1 headerItems, Function1 bodyItems, Function1 footerItems) {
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
        return TorlaDexConfiguration_composeKt.buildConfigurationItems(offerState, configState, theme, action,
                topContent, listState, talvadorConfig, maskingFormatter, bottomContent, isEnabled,
                timeManager, headerItems, bodyItems, footerItems, (LazyListScope) scope);
    }
}
