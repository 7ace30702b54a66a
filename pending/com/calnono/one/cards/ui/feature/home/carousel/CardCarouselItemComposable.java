/*
 * Captures the full argument list of a card carousel item so it can be drawn again later. The
 * constructor stores each value in a final field. invoke hands all of them, followed by the
 * Composer and int it receives, to CardCarouselItemPresentationDelegateKt.restartCardCarouselItem.
 * The object keeps no other state and does nothing on its own; its only effect comes when a caller
 * invokes it with a Composer.
 */
package com.calnono.one.cards.ui.feature.home.carousel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.calnono.one.cards.domain.type.DisabledCardStyle;

import java.util.List;

public final class CardCarouselItemComposable implements Function2 {
    public final CardCarouselItem item;
    public final Modifier modifier;
    public final CardCarouselColors colors;
    public final CardHelpers helpers;
    public final boolean firstFlag;
    public final DisabledCardStyle disabledCardStyle;
    public final boolean secondFlag;
    public final State state;
    public final boolean thirdFlag;
    public final Function1 firstCallback;
    /**
     * The list reference is stored, not copied, so changes made to that list after construction
     * are seen by later invokes.
     */
    public final List items;
    public final int number;
    public final float firstFloat;
    public final Function1 secondCallback;
    public final float secondFloat;
    public final Function1 thirdCallback;
    public final float thirdFloat;
    public final Function1 fourthCallback;
    public final CardActions actions;
    public final float fourthFloat;
    public final Function2 content;
    /**
     * The four trailing ints are captured once at construction and passed on unchanged at every
     * invoke. Repeated invocations always see the same values, whatever the caller passes as the
     * second argument.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    public CardCarouselItemComposable(CardCarouselItem item, Modifier modifier, CardCarouselColors colors, CardHelpers helpers, boolean firstFlag, DisabledCardStyle disabledCardStyle, boolean secondFlag, State state, boolean thirdFlag, Function1 firstCallback, List items, int number, float firstFloat, Function1 secondCallback, float secondFloat, Function1 thirdCallback, float thirdFloat, Function1 fourthCallback, CardActions actions, float fourthFloat, Function2 content, int changed, int changed1, int changed2, int defaults) {
        this.item = item;
        this.modifier = modifier;
        this.colors = colors;
        this.helpers = helpers;
        this.firstFlag = firstFlag;
        this.disabledCardStyle = disabledCardStyle;
        this.secondFlag = secondFlag;
        this.state = state;
        this.thirdFlag = thirdFlag;
        this.firstCallback = firstCallback;
        this.items = items;
        this.number = number;
        this.firstFloat = firstFloat;
        this.secondCallback = secondCallback;
        this.secondFloat = secondFloat;
        this.thirdCallback = thirdCallback;
        this.thirdFloat = thirdFloat;
        this.fourthCallback = fourthCallback;
        this.actions = actions;
        this.fourthFloat = fourthFloat;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer. Any other type throws
        // ClassCastException, and a null obj2 throws NullPointerException on unboxing, before the
        // delegate runs. The delegate's return value is returned as is.
        return CardCarouselItemPresentationDelegateKt.restartCardCarouselItem(this.item, this.modifier, this.colors, this.helpers, this.firstFlag, this.disabledCardStyle, this.secondFlag, this.state, this.thirdFlag, this.firstCallback, this.items, this.number, this.firstFloat, this.secondCallback, this.secondFloat, this.thirdCallback, this.thirdFloat, this.fourthCallback, this.actions, this.fourthFloat, this.content, this.changed, this.changed1, this.changed2, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
    }
}
