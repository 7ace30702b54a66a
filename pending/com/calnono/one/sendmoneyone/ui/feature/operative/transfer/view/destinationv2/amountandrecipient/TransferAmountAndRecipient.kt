/*
 * Renders the amount-and-recipient step of a transfer form as a single scrolling column: origin
 * account, recipient, then either a loader or the amount, description and date sections, and
 * finally a continue button and a bottom spacer. The function holds no state except the scroll
 * position. Everything it shows is read from the passed TransferAmountAndRecipientViewState, and
 * every interaction is forwarded to the callbacks and action models supplied by the caller. The
 * transfer's sepaType decides whether the national or the international amount view is shown.
 * While transferState.isLoading is true, the middle section is replaced by a centred loader. The
 * passed theme supplies colours, spacing and typography to each child.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import accessibility.CommonAccessibilityKey
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import accessibility.automationTag
import com.calnono.flame.components.view.loader.LoaderPrimaryView
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.BlikLimitsUiState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.GreetingHeader
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.InternationalTransferActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.NationalTransferDataModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.NavigationRouter
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferBankDetailsModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferDateOptionsActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferDateOptionsData
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferNationalTransferActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientMobilePhoneActionModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds
import theme.FlameTheme

/**
 * onPrimaryAction and onSubmit default to empty lambdas, so callers may omit them; every other
 * callback and action model must be supplied. To change what is shown, the caller has to recompose
 * with a new state.
 */
@Composable
fun TransferAmountAndRecipientView(
    state: TransferAmountAndRecipientViewState,
    mobilePhoneActions: TransferRecipientMobilePhoneActionModel,
    navigationRouter: NavigationRouter,
    greetingHeader: GreetingHeader,
    nationalTransferActions: TransferNationalTransferActionModel,
    internationalTransferActions: InternationalTransferActionModel,
    onOriginAccountClick: () -> Unit,
    onRecipientAccountClick: () -> Unit,
    onPrimaryAction: () -> Unit = {},
    onSubmit: () -> Unit = {},
    onAliasChanged: (String) -> Unit,
    onFooterClick: () -> Unit,
    onLimitsChanged: (BlikLimitsUiState) -> Unit,
    onNoteChanged: (String) -> Unit,
    dateOptionsAction: TransferDateOptionsActionModel,
    theme: FlameTheme
) {
    // Modifier order matters here: background comes before padding, so the themed colour also
    // fills the horizontal content padding. spacedBy puts the same content-padding gap between
    // every child, including the continue button and the trailing spacer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(theme.colors.background)
            .padding(
                horizontal = theme.spacing.contentPadding()
            ),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.contentPadding())
    ) {
        // Shows the origin account section; taps on it go straight to onOriginAccountClick.
        AccountsView(
            state = state.originAccountState,
            theme = theme,
            onOriginAccountClick = onOriginAccountClick,
        )
        // Arguments are passed by position, so their order must follow RecipientAccountView's
        // parameter list exactly. The recipient details come from transferState, not from
        // recipientState.
        RecipientAccountView(
            state.recipientState,
            state.viewConfigurationState,
            mobilePhoneActions,
            greetingHeader,
            navigationRouter,
            state.transferState.recipientDetails,
            onRecipientAccountClick,
            onPrimaryAction,
            onSubmit,
            onAliasChanged,
            onLimitsChanged,
            onNoteChanged,
            theme
        )
        // Loading hides only the middle of the form. The account and recipient sections above and
        // the continue button below are still rendered, and the button's enabled flag still comes
        // from isContinueButtonEnabled.
        if (state.transferState.isLoading) {
            // heightIn keeps the loader area at least loaderMinHeight tall. weight(1f) asks the
            // column for its remaining height.
            Box(
                modifier = Modifier
                    .heightIn(min = theme.spacing.loaderMinHeight)
                    .weight(1f)
            ) {
                // Passes an empty lambda as the first argument. The loader's label is loaded from
                // the string resources.
                LoaderPrimaryView(
                    {},
                    Modifier.align(Alignment.Center),
                    StringLoader.getString(ResourceIds.button_key_loader),
                    theme = theme
                )
            }
        } else {
            // Marked as a semantic heading so screen readers can navigate to it. The automationTag
            // gives UI tests a fixed key for this text.
            Text(
                text = StringLoader.getString(ResourceIds.generic_key_transfer_form_info_one),
                modifier = Modifier
                    .semantics { heading() }
                    .automationTag(CommonAccessibilityKey().transferFormInfo),
                style = theme.typography.body(true)
            )

            // Both international types share one branch, so SEPA and non-SEPA international
            // transfers get the same view. Those two cases differ only in the values read from
            // state.
            when (state.transferState.sepaType) {
                // National transfers bundle their amount, description, character-count and
                // exchange-rate values into one NationalTransferDataModel. The raw amounts and
                // their decimal counts are passed separately ahead of it.
                TransferSepaTypeModel.NATIONAL_TRANSFER -> {
                    // NationalTransferDataModel is built positionally, so each value must sit in
                    // the slot its constructor expects. A reordering between fields of the same
                    // type would still compile.
                    NationalAmountAndDescriptionView(
                        state.transferState.amount,
                        state.transferState.convertedAmount,
                        state.transferState.amountDecimals,
                        state.transferState.convertedAmountDecimals,
                        NationalTransferDataModel(
                            state.transferState.amountState,
                            state.viewConfigurationState.currencySelectorState,
                            state.transferState.description,
                            state.transferState.descriptionMaxLength,
                            state.viewConfigurationState.descriptionRegex,
                            state.transferState.descriptionCharactersNumber,
                            state.transferState.maxCharCount,
                            state.transferState.maxCharCount,
                            state.transferState.amountState,
                            state.transferState.descriptionCharactersNumber,
                            state.transferState.exchangeRateType,
                            state.transferState.exchangeRate,
                            state.transferState.reverseExchangeRate
                        ),
                        nationalTransferActions,
                        state.viewConfigurationState.showFeesAlert,
                        theme = theme
                    )
                }

                TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER,
                TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER -> {
                    // Every argument before theme is positional. The exchange-rate values appear
                    // here in the order exchangeRateType, reverseExchangeRate, exchangeRate, which
                    // differs from the order used for the national model; each call must match its
                    // own callee's parameter order. The bank name, address, city and country,
                    // together with their length limits, are grouped into a
                    // TransferBankDetailsModel.
                    InternationalAmountAndDescriptionView(
                        state.transferState.amount,
                        state.transferState.convertedAmount,
                        state.transferState.amountDecimals,
                        state.transferState.convertedAmountDecimals,
                        state.transferState.feesType,
                        internationalTransferActions,
                        state.transferState.reason,
                        state.transferState.description,
                        state.transferState.descriptionMaxLength,
                        state.viewConfigurationState.descriptionRegex,
                        state.viewConfigurationState.currencySelectorState,
                        TransferBankDetailsModel(
                            state.transferState.bankName,
                            state.transferState.bankAddress,
                            state.transferState.bankCity,
                            state.transferState.bankCountry,
                            state.transferState.bankNameMaxLength,
                            state.transferState.bankAddressMaxLength,
                            state.transferState.bankCityMaxLength
                        ),
                        state.transferState.chargesType,
                        state.transferState.exchangeRateType,
                        state.transferState.reverseExchangeRate,
                        state.transferState.exchangeRate,
                        state.transferState.amountState,
                        state.transferState.maxCharCount,
                        state.transferState.descriptionCharactersNumber,
                        state.viewConfigurationState.showFeesAlert,
                        state.viewConfigurationState.bicOrSwiftWithBankDetails,
                        state.transferState.bicRegex,
                        state.transferState.bicMaxLength,
                        state.viewConfigurationState.showSharedFeedsOption,
                        state.viewConfigurationState.showBicOption,
                        theme = theme
                    )
                }
            }

            // Named arguments keep the many date bounds aligned with their fields. The min/max
            // pairs for the current date, the periodic current date and the start date, together
            // with maxLimitDays, are passed as-is for DateOptionsView to apply. The selectable
            // days come from viewConfigurationState, while every other value comes from
            // transferState.
            DateOptionsView(
                TransferDateOptionsData(
                    dayList = state.viewConfigurationState.dateOptions,
                    currentDate = state.transferState.currentDate,
                    periodicity = state.transferState.periodicity,
                    periodicityDay = state.transferState.periodicityDay,
                    currentPhysicalDate = state.transferState.currentPhysicalDate,
                    startDate = state.transferState.startDate,
                    transferOneSendType = state.transferState.transferOneSendType,
                    isBlikRecipient = state.transferState.isBlikRecipient,
                    showSpecialMessage = state.transferState.showSpecialMessage,
                    urgentSepaTransfer = state.transferState.urgentSepaTransfer,
                    minPeriodicCurrentDate = state.transferState.minPeriodicCurrentDate,
                    maxPeriodicCurrentDate = state.transferState.maxPeriodicCurrentDate,
                    minCurrentDate = state.transferState.minCurrentDate,
                    maxCurrentDate = state.transferState.maxCurrentDate,
                    minStartDate = state.transferState.minStartDate,
                    maxStartDate = state.transferState.maxStartDate,
                    maxLimitDays = state.transferState.maxLimitDays
                ),
                actions = dateOptionsAction,
                theme = theme
            )
        }

        // Placed outside the loading branch, so the button is rendered in both states. Taps go to
        // onFooterClick, not onSubmit or onPrimaryAction.
        ContinueButtonView(
            enabled = state.isContinueButtonEnabled,
            theme = theme,
            onClick = onFooterClick
        )

        // Adds bottomSpace below the continue button, on top of the spacedBy gap before it, so the
        // button can scroll clear of the screen's bottom edge.
        Spacer(
            modifier = Modifier
                .height(theme.spacing.bottomSpace)
        )
    }
}
