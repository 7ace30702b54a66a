/*
 * Stores every input of the international amount and description view, including amounts, currency
 * data, the payment type, regexes, enable and visibility flags, a theme, tags and four int flags.
 * On invoke it forwards them, with the received Composer and Integer, to
 * InternationalAmountAndDescriptionView_composeKt.showInternationalAmountAndDescription. The
 * constructor is the only place the fields are set, so each call hands over the same captured
 * values in the declared order. There are 27 captured inputs plus four ints, and a positional
 * mix-up between same-typed parameters compiles without complaint.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.sendmoney.tracking.TransferInformationDescriptionTags;

import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView;
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.InternationalTransferActionModel;
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferBankDetailsModel;
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaPaymentType;

import sendmoney.model.CurrencyInfoModel;

import theme.FlameTheme;

import transferconfig.CurrencySelectorState;

import java.math.BigDecimal;

import kotlin.Pair;
import kotlin.text.Regex;

public final class InternationalAmountContent implements Function2 {
    public final BigDecimal $internationalAmount;
    public final BigDecimal $minAmount;
    /**
     * Three int fields, $this_run, $maxLength and $destinationAccountNumber, come from i, i2 and
     * i3. The third is separated from the first two by four other parameters.
     */
    public final int $this_run;
    public final int $maxLength;
    public final String $currency;
    public final InternationalTransferActionModel $internationalData;
    public final TransferOneNoSepaPaymentType $paymentType;
    public final String $reference;
    public final int $destinationAccountNumber;
    /**
     * There are two Regex fields: this one takes the constructor's first Regex, and
     * $descriptionRegex takes the second.
     */
    public final Regex $amountRegex;
    public final CurrencySelectorState $currencySelectorState;
    public final TransferBankDetailsModel $bankDetailsModel;
    public final boolean $isSepa;
    public final OneExchangeRateAmountView.ExchangeRateType $exchangeRateType;
    public final Pair $originCurrency;
    public final Pair $destinationCurrency;
    public final CurrencyInfoModel $internationalCallbacks;
    /**
     * The parameters str, str2, str3 and str4 map to $currency, $reference, this field and
     * $errorText, in that order.
     */
    public final String $internationalRecipient;
    public final String $errorText;
    /**
     * Five booleans are spread through the list. z goes to $isSepa, z2 and z3 go to $isEnabled and
     * $isDescriptionVisible, and z4 and z5 go to $isAmountEnabled and $isCurrencyEnabled.
     */
    public final boolean $isEnabled;
    public final boolean $isDescriptionVisible;
    public final Regex $descriptionRegex;
    /**
     * This is boxed, so it can be null, unlike the int limits held above.
     */
    public final Integer $descriptionMaxLength;
    public final boolean $isAmountEnabled;
    public final boolean $isCurrencyEnabled;
    public final FlameTheme $flameTheme;
    public final TransferInformationDescriptionTags $interactionTags;
    /**
     * Unlike the other holders in this package, which pass three ints, this one forwards four ints
     * before the Composer. All four are passed untouched and never read here.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$default;

    public InternationalAmountContent(BigDecimal bigDecimal, BigDecimal bigDecimal2, int i, int i2, String str, InternationalTransferActionModel internationalTransferActionModel, TransferOneNoSepaPaymentType transferOneNoSepaPaymentType, String str2, int i3, Regex regex, CurrencySelectorState currencySelectorState, TransferBankDetailsModel transferBankDetailsModel, boolean z, OneExchangeRateAmountView.ExchangeRateType exchangeRateType, Pair pair, Pair pair2, CurrencyInfoModel currencyInfoModel, String str3, String str4, boolean z2, boolean z3, Regex regex2, Integer num, boolean z4, boolean z5, FlameTheme flameTheme, TransferInformationDescriptionTags transferInformationDescriptionTags, int i4, int i5, int i6, int i7) {
        this.$internationalAmount = bigDecimal;
        this.$minAmount = bigDecimal2;
        this.$this_run = i;
        this.$maxLength = i2;
        this.$currency = str;
        this.$internationalData = internationalTransferActionModel;
        this.$paymentType = transferOneNoSepaPaymentType;
        this.$reference = str2;
        this.$destinationAccountNumber = i3;
        this.$amountRegex = regex;
        this.$currencySelectorState = currencySelectorState;
        this.$bankDetailsModel = transferBankDetailsModel;
        this.$isSepa = z;
        this.$exchangeRateType = exchangeRateType;
        this.$originCurrency = pair;
        this.$destinationCurrency = pair2;
        this.$internationalCallbacks = currencyInfoModel;
        this.$internationalRecipient = str3;
        this.$errorText = str4;
        this.$isEnabled = z2;
        this.$isDescriptionVisible = z3;
        this.$descriptionRegex = regex2;
        this.$descriptionMaxLength = num;
        this.$isAmountEnabled = z4;
        this.$isCurrencyEnabled = z5;
        this.$flameTheme = flameTheme;
        this.$interactionTags = transferInformationDescriptionTags;
        this.$$changed = i4;
        this.$$changed1 = i5;
        this.$$changed2 = i6;
        this.$$default = i7;
    }

    // Recomposes the international amount and description with the captured arguments, the composer and its change flags.
    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException for a first argument that is not a Composer or a
        // non-null second argument that is not an Integer. The result of
        // showInternationalAmountAndDescription is returned.
        return InternationalAmountAndDescriptionView_composeKt.showInternationalAmountAndDescription(this.$internationalAmount, this.$minAmount, this.$this_run, this.$maxLength, this.$currency, this.$internationalData, this.$paymentType, this.$reference, this.$destinationAccountNumber, this.$amountRegex, this.$currencySelectorState, this.$bankDetailsModel, this.$isSepa, this.$exchangeRateType, this.$originCurrency, this.$destinationCurrency, this.$internationalCallbacks, this.$internationalRecipient, this.$errorText, this.$isEnabled, this.$isDescriptionVisible, this.$descriptionRegex, this.$descriptionMaxLength, this.$isAmountEnabled, this.$isCurrencyEnabled, this.$flameTheme, this.$interactionTags, this.$$changed, this.$$changed1, this.$$changed2, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
