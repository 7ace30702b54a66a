/*
 * Fills a lazy list for the change payment bottom sheet. It captures the items, the current
 * selection, a number and four callbacks. When invoked with a LazyListScope, it passes them and
 * that scope to RalleLioBottomSheetView_composeKt.changePaymentBottomSheetContent and returns the
 * result.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.selection.bottomsheet;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

public final class ChangePaymentBottomSheetContent implements Function1 {
    public final List items;
    /**
     * The selection is typed Object and passed through unchanged, so nothing here ties it to an
     * entry of items.
     */
    public final Object selection;
    public final Function1 firstCallback;
    public final int number;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;

    public ChangePaymentBottomSheetContent(List items, Object selection, Function1 firstCallback, int number, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback) {
        this.items = items;
        this.selection = selection;
        this.firstCallback = firstCallback;
        this.number = number;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        return RalleLioBottomSheetView_composeKt.changePaymentBottomSheetContent(this.items, this.selection, this.firstCallback, this.number, this.secondCallback, this.thirdCallback, this.fourthCallback, (LazyListScope) obj);
    }
}
