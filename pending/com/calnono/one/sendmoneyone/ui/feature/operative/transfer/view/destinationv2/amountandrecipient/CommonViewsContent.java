/*
 * Holds the inputs of an amount entry view, from amounts and currency pairs to three callbacks, a
 * theme, tracking tags and three int flags. On invoke it forwards them, with the received Composer
 * and Integer, to CommonViews_composeKt.amountView. All fields are final and set only in the
 * constructor, so each call renders from the same captured references. Nothing here validates or
 * compares the values it holds.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.sendmoney.tracking.TransferInformationDescriptionTags;

import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView;

import sendmoney.model.CurrencyInfoModel;

import theme.FlameTheme;

import transferconfig.CurrencySelectorState;

import java.math.BigDecimal;

import kotlin.Pair;

public final class CommonViewsContent implements Function2 {
    /**
     * The amount and the minimum are held as BigDecimal and forwarded unchanged. This class makes
     * no comparison between them.
     */
    public final BigDecimal $internationalAmount;
    public final BigDecimal $minAmount;
    /**
     * Two adjacent ints, $this_run then $maxLength, share a type, so swapping the constructor's
     * third and fourth arguments would go unnoticed.
     */
    public final int $this_run;
    public final int $maxLength;
    public final OneExchangeRateAmountView.ExchangeRateType $exchangeRateType;
    public final CurrencySelectorState $currencySelectorState;
    public final String $currency;
    /**
     * Both currencies are raw Pair values, so their element types are not checked here. Origin
     * comes before destination in both the constructor and the call.
     */
    public final Pair $originCurrency;
    public final Pair $destinationCurrency;
    public final String $reference;
    public final CurrencyInfoModel $internationalCallbacks;
    public final Function0 $safeOnAction;
    public final Function1 $safeOnNext;
    public final Function1 $safeOnBack;
    public final FlameTheme $flameTheme;
    public final TransferInformationDescriptionTags $interactionTags;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Parameters i and i2 become $this_run and $maxLength, and i5, i6 and i7 become the three
     * trailing int fields.
     */
    public CommonViewsContent(BigDecimal bigDecimal, BigDecimal bigDecimal2, int i, int i2, OneExchangeRateAmountView.ExchangeRateType exchangeRateType, CurrencySelectorState currencySelectorState, String str, Pair pair, Pair pair2, String str2, CurrencyInfoModel currencyInfoModel, Function0 function0, Function1 function12, Function1 function13, FlameTheme flameTheme, TransferInformationDescriptionTags transferInformationDescriptionTags, int i5, int i6, int i7) {
        this.$internationalAmount = bigDecimal;
        this.$minAmount = bigDecimal2;
        this.$this_run = i;
        this.$maxLength = i2;
        this.$exchangeRateType = exchangeRateType;
        this.$currencySelectorState = currencySelectorState;
        this.$currency = str;
        this.$originCurrency = pair;
        this.$destinationCurrency = pair2;
        this.$reference = str2;
        this.$internationalCallbacks = currencyInfoModel;
        this.$safeOnAction = function0;
        this.$safeOnNext = function12;
        this.$safeOnBack = function13;
        this.$flameTheme = flameTheme;
        this.$interactionTags = transferInformationDescriptionTags;
        this.$$changed = i5;
        this.$$changed1 = i6;
        this.$$default = i7;
    }

    // Recomposes the amount view with the captured arguments, the composer and its change flags.
    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the arguments are not a Composer and an Integer (the
        // Integer may be null). Returns whatever amountView returns.
        return CommonViews_composeKt.amountView(this.$internationalAmount, this.$minAmount, this.$this_run, this.$maxLength, this.$exchangeRateType, this.$currencySelectorState, this.$currency, this.$originCurrency, this.$destinationCurrency, this.$reference, this.$internationalCallbacks, this.$safeOnAction, this.$safeOnNext, this.$safeOnBack, this.$flameTheme, this.$interactionTags, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
