/*
 * Captures a theme, the switch account data, the input fragment, a list state, a coroutine scope
 * and a SwitchContent. On each invoke it hands them, with the LazyListScope it receives, to
 * SwitchesOneInputFragment.addInputOptions.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.CoroutineScope;

import switches.SwitchContent;

import theme.FlameTheme;

public final class SwitchesInputListContent implements Function1 {
    public final FlameTheme $colors;
    public final AccountsSwitchesContent $accounts;
    public final SwitchesOneInputFragment $fragment;
    public final LazyListState $listState;
    public final CoroutineScope $coroutineScope;
    public final SwitchContent $unauthorized;

    public SwitchesInputListContent(FlameTheme flameTheme, AccountsSwitchesContent accountsSwitchesContent, SwitchesOneInputFragment switchesOneInputFragment, LazyListState lazyListState, CoroutineScope coroutineScope, SwitchContent switchContent) {
        this.$colors = flameTheme;
        this.$accounts = accountsSwitchesContent;
        this.$fragment = switchesOneInputFragment;
        this.$listState = lazyListState;
        this.$coroutineScope = coroutineScope;
        this.$unauthorized = switchContent;
    }

    // Adds the input options to the lazy list scope it receives.
    @Override // functional.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException unless the argument is a LazyListScope or null.
        // Because the fields are final, every call adds options from the same captured state, so
        // new data needs a new instance.
        return SwitchesOneInputFragment.addInputOptions(this.$colors, this.$accounts, this.$fragment, this.$listState, this.$coroutineScope, this.$unauthorized, (LazyListScope) obj);
    }
}
