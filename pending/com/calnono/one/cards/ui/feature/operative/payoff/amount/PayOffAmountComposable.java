/*
 * Captures the arguments of the pay off amount view so it can be redrawn. The constructor stores
 * the modifier, theme, compose model, a State, a callback, three content lambdas, a flag, the
 * steps config, the currency, an action and three trailing ints. invoke passes all of them,
 * followed by the Composer and int it receives, to CardPayOffAmountView.cardPayOffAmountView.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.amount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.card.payoff.CardPayOffStepsConfigModel;

import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel;
import com.calnono.one.domain.model.common.CurrencyModel;

import theme.FlameTheme;

public final class PayOffAmountComposable implements Function2 {
    public final Modifier modifier;
    public final FlameTheme theme;
    public final CardPayOffComposeModel composeModel;
    /**
     * The State object is held rather than its value, so the view receives the same holder on each
     * invoke, with whatever it contains at that time.
     */
    public final State state;
    public final Function1 callback;
    public final Function2 firstContent;
    public final boolean flag;
    public final Function2 secondContent;
    public final CardPayOffStepsConfigModel stepsConfig;
    public final CurrencyModel currency;
    public final Function0 action;
    public final Function2 thirdContent;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public PayOffAmountComposable(Modifier modifier, FlameTheme theme, CardPayOffComposeModel composeModel, State state, Function1 callback, Function2 firstContent, boolean flag, Function2 secondContent, CardPayOffStepsConfigModel stepsConfig, CurrencyModel currency, Function0 action, Function2 thirdContent, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.theme = theme;
        this.composeModel = composeModel;
        this.state = state;
        this.callback = callback;
        this.firstContent = firstContent;
        this.flag = flag;
        this.secondContent = secondContent;
        this.stepsConfig = stepsConfig;
        this.currency = currency;
        this.action = action;
        this.thirdContent = thirdContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments keep the constructor's order. obj must be a Composer and obj2 a non-null
        // Integer, or the cast or unboxing throws before the view is called.
        return CardPayOffAmountView.cardPayOffAmountView(this.modifier, this.theme, this.composeModel, this.state, this.callback, this.firstContent, this.flag, this.secondContent, this.stepsConfig, this.currency, this.action, this.thirdContent, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
    }
}
