/*
 * Captures the arguments of the pay off summary view for a later redraw. The constructor stores
 * the modifier, compose model, a text, a TimeManager, a number, two flags, a currency style, a
 * list, an action, a callback and three trailing ints. invoke sends them, then the Composer and
 * int it receives, to CardPayOffSummaryView_composeKt.CardPayOffSummaryViewInternal.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.summary;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration;
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel;
import com.calnono.one.domain.common.manager.datetime.TimeManager;

import java.util.List;

public final class PayOffSummaryComposable implements Function2 {
    public final Modifier modifier;
    public final CardPayOffComposeModel composeModel;
    public final String text;
    public final TimeManager timeManager;
    public final int number;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final FiguresDecoration.CurrencyStyle currencyStyle;
    /**
     * The list and the TimeManager are shared references, not copies, so later changes to them
     * show up in later invokes.
     */
    public final List items;
    public final Function0 action;
    public final Function1 callback;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public PayOffSummaryComposable(Modifier modifier, CardPayOffComposeModel composeModel, String text, TimeManager timeManager, int number, boolean firstFlag, boolean secondFlag, FiguresDecoration.CurrencyStyle currencyStyle, List items, Function0 action, Function1 callback, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.composeModel = composeModel;
        this.text = text;
        this.timeManager = timeManager;
        this.number = number;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.currencyStyle = currencyStyle;
        this.items = items;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer obj or a non-Integer obj2 throws ClassCastException, and a null obj2
        // throws NullPointerException, before the view function runs.
        return CardPayOffSummaryView_composeKt.CardPayOffSummaryViewInternal(this.modifier, this.composeModel, this.text, this.timeManager, this.number, this.firstFlag, this.secondFlag, this.currencyStyle, this.items, this.action, this.callback, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
    }
}
