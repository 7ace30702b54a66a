/*
 * Holds every argument of a simple card carousel item so the item can be drawn again. The
 * constructor copies each value into a final field, and invoke passes them all, then the Composer
 * and unboxed int it is given, to
 * CardCarouselItemPresentationDelegateKt.restartCardCarouselSimpleItem. Unlike
 * CardCarouselItemComposable, it carries three strings, a card state and a detail mapper rather
 * than a list and a State, and it has two change ints instead of three.
 */
package com.calnono.one.cards.ui.feature.home.carousel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.calnono.one.cards.domain.model.CardState;
import com.calnono.one.cards.domain.type.DisabledCardStyle;
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper;

public final class CardCarouselSimpleItemComposable implements Function2 {
    public final Modifier modifier;
    /**
     * The three strings are stored as given; null is not checked here, so any null reaches the
     * delegate.
     */
    public final String firstText;
    public final String secondText;
    public final CardState cardState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final DisabledCardStyle disabledCardStyle;
    public final boolean fifthFlag;
    public final String thirdText;
    public final float floatValue;
    public final boolean sixthFlag;
    public final CardDetailMapper detailMapper;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function2 content;
    public final Function0 action;
    /**
     * These three ints never change after construction, so each redraw through invoke reuses the
     * values captured when this object was made.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public CardCarouselSimpleItemComposable(Modifier modifier, String firstText, String secondText, CardState cardState, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, DisabledCardStyle disabledCardStyle, boolean fifthFlag, String thirdText, float floatValue, boolean sixthFlag, CardDetailMapper detailMapper, Function1 firstCallback, Function1 secondCallback, Function2 content, Function0 action, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.firstText = firstText;
        this.secondText = secondText;
        this.cardState = cardState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.disabledCardStyle = disabledCardStyle;
        this.fifthFlag = fifthFlag;
        this.thirdText = thirdText;
        this.floatValue = floatValue;
        this.sixthFlag = sixthFlag;
        this.detailMapper = detailMapper;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.content = content;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast of obj to Composer and the unboxing of obj2 happen before the call. A wrong
        // type fails with ClassCastException and a null obj2 with NullPointerException.
        return CardCarouselItemPresentationDelegateKt.restartCardCarouselSimpleItem(this.modifier, this.firstText, this.secondText, this.cardState, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.disabledCardStyle, this.fifthFlag, this.thirdText, this.floatValue, this.sixthFlag, this.detailMapper, this.firstCallback, this.secondCallback, this.content, this.action, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
    }
}
