/*
 * Defers building a card carousel item until asked. The constructor keeps the actions, a float,
 * the theme and five MutableState holders, and each invoke passes all eight, in that order, to
 * CardCarouselItemPresentationDelegateKt.supplyCardCarouselItem and returns its result.
 */
package com.calnono.one.cards.ui.feature.home.carousel;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import theme.FlameTheme;

public final class CardCarouselItemSupplier implements Function0 {
    public final CardActions actions;
    public final float floatValue;
    public final FlameTheme theme;
    /**
     * The holders themselves are kept, not their current values, so each invoke passes the same
     * five holders whatever they contain at that moment.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public CardCarouselItemSupplier(CardActions actions, float floatValue, FlameTheme theme, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState) {
        this.actions = actions;
        this.floatValue = floatValue;
        this.theme = theme;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke() {
        return CardCarouselItemPresentationDelegateKt.supplyCardCarouselItem(this.actions, this.floatValue, this.theme, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState);
    }
}
