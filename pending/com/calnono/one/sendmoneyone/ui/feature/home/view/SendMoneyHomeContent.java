/*
 * Holds a fixed set of home-screen inputs and, when invoked with a Composer and an Integer, passes
 * all of them in constructor order to SendMoneyHomeViewKt.SendMoneyHomeViewEntry, followed by
 * those two arguments. Every field is public, final and assigned once in the constructor, so
 * repeated calls reuse the same state, callbacks and flags. Only the two invoke arguments change
 * from call to call. Nothing here checks its inputs, so null values reach the target as given.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonInteraction;

import theme.FlameTheme;

/**
 * Implements the raw two-argument Kotlin function type, so both arguments arrive as Object and are
 * cast inside invoke.
 */
public final class SendMoneyHomeContent implements Function2 {
    public final SendMoneyHomeViewModel.SendMoneyHomeUiState $viewState;
    public final SendMoneyHomeViewModel.SendMoneyHomeActions $viewActions;
    public final ScrollState $scrollState;
    public final boolean $contentVisible;
    public final LordaTixFloatingButtonInteraction $lordaTixInteraction;
    public final int $resourceId;
    public final Function0 $showAmountSheet$delegate;
    public final Function0 $showRecipientSheet$delegate;
    public final Function1 $onContentClick;
    public final Function0 $showSwitchSheet$delegate;
    public final Function0 $showInfoSheet$delegate;
    public final Function0 $restoreScrollJob$delegate;
    public final Function1 $onRecipientChange;
    public final Function1 $onAmountChange;
    public final FlameTheme $this_rememberFlameThemeColors;
    /**
     * These three ints are kept alongside the captured arguments and forwarded untouched as the
     * last three before the Composer. This class never reads them.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Five Function0 and three Function1 parameters share types. A caller that swaps two of them,
     * such as the amount and recipient sheet delegates, still compiles and silently wires the
     * wrong callback.
     */
    public SendMoneyHomeContent(SendMoneyHomeViewModel.SendMoneyHomeUiState sendMoneyHomeUiState, SendMoneyHomeViewModel.SendMoneyHomeActions sendMoneyHomeActions, ScrollState scrollState, boolean z, LordaTixFloatingButtonInteraction lordaTixFloatingButtonInteraction, int i, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function0 function04, Function0 function05, Function1 function12, Function1 function13, FlameTheme flameTheme, int i3, int i4, int i5) {
        this.$viewState = sendMoneyHomeUiState;
        this.$viewActions = sendMoneyHomeActions;
        this.$scrollState = scrollState;
        this.$contentVisible = z;
        this.$lordaTixInteraction = lordaTixFloatingButtonInteraction;
        this.$resourceId = i;
        this.$showAmountSheet$delegate = function0;
        this.$showRecipientSheet$delegate = function02;
        this.$onContentClick = function1;
        this.$showSwitchSheet$delegate = function03;
        this.$showInfoSheet$delegate = function04;
        this.$restoreScrollJob$delegate = function05;
        this.$onRecipientChange = function12;
        this.$onAmountChange = function13;
        this.$this_rememberFlameThemeColors = flameTheme;
        this.$$changed = i3;
        this.$$changed1 = i4;
        this.$$default = i5;
    }

    // Recomposes the home view with the captured arguments, the composer and its change flags.
    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the first argument is not a Composer or the second
        // is neither null nor an Integer. The value returned is whatever the entry function
        // returns.
        return SendMoneyHomeViewKt.SendMoneyHomeViewEntry(this.$viewState, this.$viewActions, this.$scrollState, this.$contentVisible, this.$lordaTixInteraction, this.$resourceId, this.$showAmountSheet$delegate, this.$showRecipientSheet$delegate, this.$onContentClick, this.$showSwitchSheet$delegate, this.$showInfoSheet$delegate, this.$restoreScrollJob$delegate, this.$onRecipientChange, this.$onAmountChange, this.$this_rememberFlameThemeColors, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
