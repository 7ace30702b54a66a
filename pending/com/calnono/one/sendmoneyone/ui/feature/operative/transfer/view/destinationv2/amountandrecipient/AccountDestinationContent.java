/*
 * Bundles the amount-and-recipient view state, six action models, eight click callbacks, a theme
 * and three int flags. On invoke it forwards them, with the received Composer and Integer, to
 * TransferAmountAndRecipientKt.showAccountDestinationOperativeHeader. The values are fixed at
 * construction and passed in the order they were declared, so each invocation draws the header
 * from the same snapshot. A changed view state needs a new instance. No argument is checked, so
 * nulls pass straight through.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.InternationalTransferActionModel;
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferDateOptionsActionModel;
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferIbanActionModel;
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferNameAliasActionModel;
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferNationalTransferActionModel;
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientMobilePhoneActionModel;

import theme.FlameTheme;

public final class AccountDestinationContent implements Function2 {
    public final TransferAmountAndRecipientViewState $viewState;
    public final TransferIbanActionModel $ibanActionModel;
    public final TransferNameAliasActionModel $nameAliasActionModel;
    public final TransferRecipientMobilePhoneActionModel $mobilePhoneActionModel;
    public final TransferNationalTransferActionModel $nationalTransferActionModel;
    public final InternationalTransferActionModel $internationalTransferActionModel;
    /**
     * Four parameterless callbacks follow. Because they share a type, their relative order in the
     * constructor is the only thing that ties each click to its own handler.
     */
    public final Function0 $onEditRecipientAccountClicked;
    public final Function0 $onChangeEmailClicked;
    public final Function0 $onAutoriseTransferClicked;
    public final Function0 $onCallClaroClicked;
    /**
     * The one-argument callbacks for plus payment, minus payment and date options are not
     * adjacent, because continue sits between them. The constructor takes them in that same
     * interleaved order.
     */
    public final Function1 $onPlusPaymentClicked;
    public final Function0 $onContinueClicked;
    public final Function1 $onMinusPaymentClicked;
    public final Function1 $onDateOptionsClicked;
    /**
     * Declared after the callbacks, and forwarded in this same position, just before the theme.
     */
    public final TransferDateOptionsActionModel $dateOptionsActionModel;
    public final FlameTheme $colorPalette;
    /**
     * These three ints are forwarded untouched as the last ones before the Composer. Nothing here
     * reads them.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Arguments map one to one onto fields in order. For example, function04 becomes
     * $onCallClaroClicked and function1 becomes $onPlusPaymentClicked.
     */
    public AccountDestinationContent(TransferAmountAndRecipientViewState transferAmountAndRecipientViewState, TransferIbanActionModel transferIbanActionModel, TransferNameAliasActionModel transferNameAliasActionModel, TransferRecipientMobilePhoneActionModel transferRecipientMobilePhoneActionModel, TransferNationalTransferActionModel transferNationalTransferActionModel, InternationalTransferActionModel internationalTransferActionModel, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function0 function05, Function1 function12, Function1 function13, TransferDateOptionsActionModel transferDateOptionsActionModel, FlameTheme flameTheme, int i3, int i4, int i5) {
        this.$viewState = transferAmountAndRecipientViewState;
        this.$ibanActionModel = transferIbanActionModel;
        this.$nameAliasActionModel = transferNameAliasActionModel;
        this.$mobilePhoneActionModel = transferRecipientMobilePhoneActionModel;
        this.$nationalTransferActionModel = transferNationalTransferActionModel;
        this.$internationalTransferActionModel = internationalTransferActionModel;
        this.$onEditRecipientAccountClicked = function0;
        this.$onChangeEmailClicked = function02;
        this.$onAutoriseTransferClicked = function03;
        this.$onCallClaroClicked = function04;
        this.$onPlusPaymentClicked = function1;
        this.$onContinueClicked = function05;
        this.$onMinusPaymentClicked = function12;
        this.$onDateOptionsClicked = function13;
        this.$dateOptionsActionModel = transferDateOptionsActionModel;
        this.$colorPalette = flameTheme;
        this.$$changed = i3;
        this.$$changed1 = i4;
        this.$$default = i5;
    }

    // Recomposes the account destination content with the captured arguments, the composer and its change flags.
    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting fails with ClassCastException if the first argument is not a Composer or the
        // second is a non-null value that is not an Integer. The target's return value is passed
        // back as is.
        return TransferAmountAndRecipientKt.showAccountDestinationOperativeHeader(this.$viewState, this.$ibanActionModel, this.$nameAliasActionModel, this.$mobilePhoneActionModel, this.$nationalTransferActionModel, this.$internationalTransferActionModel, this.$onEditRecipientAccountClicked, this.$onChangeEmailClicked, this.$onAutoriseTransferClicked, this.$onCallClaroClicked, this.$onPlusPaymentClicked, this.$onContinueClicked, this.$onMinusPaymentClicked, this.$onDateOptionsClicked, this.$dateOptionsActionModel, this.$colorPalette, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
