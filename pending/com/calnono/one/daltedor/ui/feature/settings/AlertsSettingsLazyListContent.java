/*
 * Wraps DalteDorSettingsView.settingsItems as a one-argument Kotlin function. The theme, the
 * settings view state, three one-argument callbacks, two two-argument callbacks and one
 * no-argument action are stored at construction, and the LazyListScope is supplied on each invoke.
 */
package com.calnono.one.daltedor.ui.feature.settings;

import daltedor.state.SettingsViewState;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import theme.FlameTheme;

// Holds the captured arguments of the settings list content lambda.
public final class AlertsSettingsLazyListContent implements Function1 {
    public final FlameTheme theme;
    public final Function1 firstCallback;
    public final SettingsViewState viewState;
    public final Function2 firstBiCallback;
    public final kotlin.jvm.functions.Function0 action;
    public final Function2 secondBiCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;

    public AlertsSettingsLazyListContent(FlameTheme theme, Function1 firstCallback, SettingsViewState viewState, Function2 firstBiCallback, kotlin.jvm.functions.Function0 action, Function2 secondBiCallback, Function1 secondCallback, Function1 thirdCallback) {
        this.theme = theme;
        this.firstCallback = firstCallback;
        this.viewState = viewState;
        this.firstBiCallback = firstBiCallback;
        this.action = action;
        this.secondBiCallback = secondBiCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Arguments go out in constructor order with the scope last; the scope is cast to
        // LazyListScope, so another type throws ClassCastException, and the callbacks are passed
        // on without being called here.
        return DalteDorSettingsView.settingsItems(this.theme, this.firstCallback, this.viewState, this.firstBiCallback, this.action, this.secondBiCallback, this.secondCallback, this.thirdCallback, (LazyListScope) obj);
    }
}
