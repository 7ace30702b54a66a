/*
 * Keeps the recipient step's state, a view configuration, three action models, a country, six
 * callbacks, a theme, recipient tags and three int flags. On invoke it passes them, with the
 * received Composer and Integer, to RecipientAccountView_composeKt.addAccountSelectorView. The
 * fields are final and set once, so every invocation draws from the same captured references.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.sendmoney.tracking.TransferInformationRecipientTags;

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferIbanActionModel;
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferNameAliasActionModel;
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientMobilePhoneActionModel;

import sendmoney.model.CountryInfoModel;

import theme.FlameTheme;

import transfer.state.ViewConfigurationState;

public final class RecipientAccountContent implements Function2 {
    public final RecipientState $viewState;
    public final ViewConfigurationState $viewConfigurationState;
    /**
     * The action models are declared in the order iban, mobile phone, name alias, which differs
     * from the iban, name alias, mobile phone order in AccountDestinationContent. Both the
     * constructor and the call here follow this file's order.
     */
    public final TransferIbanActionModel $ibanActionModel;
    public final TransferRecipientMobilePhoneActionModel $mobilePhoneActionModel;
    public final TransferNameAliasActionModel $nameAliasActionModel;
    public final CountryInfoModel $country;
    /**
     * Three Function0 edit callbacks are followed by three Function1 callbacks. Within each group
     * the types match, so order alone ties each action to its handler.
     */
    public final Function0 $onEditAccountDestination;
    public final Function0 $onEditRecipientName;
    public final Function0 $onEditMobilePhone;
    public final Function1 $onNext;
    public final Function1 $safeOnBack;
    public final Function1 $safeOnClose;
    public final FlameTheme $flameTheme;
    public final TransferInformationRecipientTags $recipientAccountInformationTags;
    /**
     * These are forwarded unchanged as the three ints before the Composer.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Arguments map onto fields in order. For example, function02 becomes $onEditRecipientName and
     * function13 becomes $safeOnClose, while i2, i3 and i4 fill the int fields.
     */
    public RecipientAccountContent(RecipientState recipientState, ViewConfigurationState viewConfigurationState, TransferIbanActionModel transferIbanActionModel, TransferRecipientMobilePhoneActionModel transferRecipientMobilePhoneActionModel, TransferNameAliasActionModel transferNameAliasActionModel, CountryInfoModel countryInfoModel, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function1 function13, FlameTheme flameTheme, TransferInformationRecipientTags transferInformationRecipientTags, int i2, int i3, int i4) {
        this.$viewState = recipientState;
        this.$viewConfigurationState = viewConfigurationState;
        this.$ibanActionModel = transferIbanActionModel;
        this.$mobilePhoneActionModel = transferRecipientMobilePhoneActionModel;
        this.$nameAliasActionModel = transferNameAliasActionModel;
        this.$country = countryInfoModel;
        this.$onEditAccountDestination = function0;
        this.$onEditRecipientName = function02;
        this.$onEditMobilePhone = function03;
        this.$onNext = function1;
        this.$safeOnBack = function12;
        this.$safeOnClose = function13;
        this.$flameTheme = flameTheme;
        this.$recipientAccountInformationTags = transferInformationRecipientTags;
        this.$$changed = i2;
        this.$$changed1 = i3;
        this.$$default = i4;
    }

    // Recomposes the recipient account view with the captured arguments, the composer and its change flags.
    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the arguments are a Composer and an Integer or null.
        // The callee's result is returned as is.
        return RecipientAccountView_composeKt.addAccountSelectorView(this.$viewState, this.$viewConfigurationState, this.$ibanActionModel, this.$mobilePhoneActionModel, this.$nameAliasActionModel, this.$country, this.$onEditAccountDestination, this.$onEditRecipientName, this.$onEditMobilePhone, this.$onNext, this.$safeOnBack, this.$safeOnClose, this.$flameTheme, this.$recipientAccountInformationTags, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
