/*
 * Builds the scrollable form for creating or editing a favourite payee. The top part holds the
 * alias, an optional holder, IBAN, a notice, country, an info alert and currency. Below come the
 * bank details, BIC/SWIFT and additional info. Every field reads from the ViewState and reports
 * edits through FavouritePayeeInputViewActionModel, and the alias, holder, IBAN and BIC edits each
 * also call onUpdatePelmeTorState. The bank details and BIC sections appear by bank identifier
 * type and share a first-launch flag, so the section shown on entry does not take focus. A single
 * ScrollState created by the outer column reaches the bottom section, which uses it to scroll to
 * the end.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.sca.otp.FavouritePayeeInputViewActionModel
import avatar.AvatarDataBuilder
import avatar.AvatarDecorationBuilder
import avatar.FlameAvatar
import avatar.FlameAvatarSize
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertType
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.dropdown.DropdownAccessibilityBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDataBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDecorationBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownInteractionBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownType
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel.PayeeInputType
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel.ViewState
import com.calnono.one.ui.compose.animatedvisibility.AnimatedVisibilityWithListener
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import inputhandler.InputHandlerGroup
import inputhandler.pattern.PatternInputHandler
import inputvalidation.RegexWarningInputHandler
import inputvalidation.WarningLengthInputHandler
import resources.ResourceIds
import sendmoney.model.CountryInfoModel
import separator.SeparatorCallbacks
import separator.SeparatorData
import separator.SeparatorField
import separator.SeparatorStyle
import separator.SeparatorTexts
import theme.FlameTheme
import ui.modifier.LocalAutoFocusEnabled
import ui.modifier.contentGroup

@Composable
fun FavouritePayeeInputView(
    theme: FlameTheme,
    viewState: ViewState,
    favouritePayeeFlow: PayeeInputType,
    viewModel: FavouritePayeeInputViewActionModel,
    countryInfo: CountryInfoModel?
) {
    // Created here so the same state drives verticalScroll on this column and the scroll-to-end
    // effect in FavouritePayeeBottomView.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .background(theme.colors.background)
            .fillMaxSize()
            .padding(horizontal = theme.spacing.screenMargin)
            .verticalScroll(scrollState)
    ) {
        FavouritePayeeHeaderView(favouritePayeeFlow, theme, viewState, viewModel, countryInfo)
        // The bank identifier type is read from the view state at each composition and feeds the
        // first-launch check in consumeFirstLaunch.
        FavouritePayeeBottomView(theme, viewState, viewModel, scrollState, viewState.bankIdentifierType)
    }
}

@Composable
fun ColumnScope.FavouritePayeeHeaderView(
    favouritePayeeFlow: PayeeInputType,
    theme: FlameTheme,
    viewState: ViewState,
    viewModel: FavouritePayeeInputViewActionModel,
    countryInfo: CountryInfoModel?
) {
    // Set when the field replaces its value; forwarded with the next text change
    var ibanValueReplaced by remember { mutableStateOf(false) }
    // Seeded once from the view state's IBAN and afterwards updated only by the change callback
    // below, so it tracks the last text sent to the view model.
    var lastIbanText by remember { mutableStateOf(viewState.iban.orEmpty()) }

    FavouritePayeeAvatar(
        type = favouritePayeeFlow,
        theme = theme,
        text = viewState.alias.orEmpty()
    )

    // onTransformation returns the text unchanged after notifying the view model, so the field
    // only forwards edits. The handler group pairs a regex check against operativePattern with a
    // length check against aliasMaxLength, each with its own warning string.
    PayeeInput(
        modifier = Modifier.padding(
            top = FlameConfigState.config.spacing.inputSpacing,
            bottom = theme.spacing.screenMargin
        ),
        data = PayeeInputData(
            labelText = stringResource(ResourceIds.aliasLabel),
            placeholder = stringResource(ResourceIds.aliasPlaceholder),
            value = viewState.alias.orEmpty(),
            maxLength = viewState.aliasMaxLength,
            contentDescription = StringLoader.getString(ResourceIds.aliasContentDescription).text,
            handler = InputHandlerGroup(
                listOf(
                    RegexWarningInputHandler(
                        Regex(viewState.operativePattern.orEmpty()),
                        StringLoader.getString(ResourceIds.invalidCharactersWarning).toString()
                    ),
                    WarningLengthInputHandler(
                        viewState.aliasMaxLength,
                        StringLoader.getString(ResourceIds.maxLengthWarning).toString()
                    )
                )
            ),
            type = when {
                // In the EDIT flow the alias cannot be changed. The holder field below passes no
                // type at all.
                favouritePayeeFlow == PayeeInputType.EDIT -> TextInputType.ReadOnly
                else -> TextInputType.Enabled
            },
            onTransformation = {
                viewModel.onAliasChanged(it)
                viewModel.onUpdatePelmeTorState()
                it
            },
            onHelpClick = { viewModel.onHelpIconClick(ResourceIds.aliasHelp) },
            testTag = "alias"
        )
    )

    // Compared with true, so a null flag hides the holder field just as false does.
    if (viewState.isHolderVisible == true) {
        PayeeInput(
            modifier = Modifier.padding(bottom = theme.spacing.inputSpacing),
            data = PayeeInputData(
                labelText = stringResource(ResourceIds.holderLabel),
                placeholder = stringResource(ResourceIds.holderPlaceholder),
                value = viewState.holder.orEmpty(),
                maxLength = viewState.holderMaxLength,
                contentDescription = StringLoader.getString(ResourceIds.holderContentDescription).text,
                handler = InputHandlerGroup(
                    listOf(
                        RegexWarningInputHandler(
                            Regex(viewState.operativePattern.orEmpty()),
                            StringLoader.getString(ResourceIds.invalidCharactersWarning).toString()
                        ),
                        WarningLengthInputHandler(
                            viewState.holderMaxLength,
                            StringLoader.getString(ResourceIds.maxLengthWarning).toString()
                        )
                    )
                ),
                onTransformation = {
                    viewModel.onHolderChanged(it)
                    viewModel.onUpdatePelmeTorState()

                    it
                },
                onHelpClick = {
                    viewModel.onHelpIconClick(ResourceIds.holderHelp)
                },
                testTag = "holder"
            )
        )
    }

    // The callbacks passed are, in order, the IBAN help action, the change handler, the
    // replacement marker and the focus listener. Typed input goes through a PatternInputHandler
    // built from ibanPattern.
    SeparatorField(
        modifier = Modifier.padding(
            top = theme.spacing.inputSpacing,
            bottom = theme.spacing.sectionSpacing()
        ),
        data = SeparatorData(
            viewState.iban.orEmpty(),
            stringResource(ResourceIds.ibanLabel),
            placeholder = stringResource(ResourceIds.ibanLabel)
        ),
        style = SeparatorStyle(isEnabled = true),
        callbacks = SeparatorCallbacks(
            viewModel.onIbanHelpClick,
            { value ->
                if (lastIbanText != value.text) {
                    // Only text that differs from the last sent text reaches the view model, so a
                    // TextFieldValue that changes only its selection is ignored. Example: after
                    // "AB12" is sent, a cursor move still reports "AB12" and nothing happens.
                    // Typing then reports "AB123", which is sent together with the current
                    // replaced flag.
                    viewModel.onIbanChanged(value, ibanValueReplaced)
                    viewModel.onUpdatePelmeTorState()
                    // Cleared only after a real change. A replacement whose text equals the last
                    // sent text therefore leaves the flag set for the next differing change.
                    ibanValueReplaced = false
                    lastIbanText = value.text
                }
                // The value is handed back unchanged whether or not it was forwarded.
                value
            },
            { ibanValueReplaced = true },
            { focused -> viewModel.onIbanFocusChanged(focused) },
            handler = InputHandlerGroup(listOf(PatternInputHandler(viewState.ibanPattern)))
        ),
        texts = SeparatorTexts(
            true,
            true,
            StringLoader.getString(ResourceIds.ibanLabel).toString(),
            stringResource(ResourceIds.ibanAccessibilityLabel),
            stringResource(ResourceIds.ibanAccessibilityHint)
        )
    )

    // The notice fades in and out as isNoticeVisible changes.
    AnimatedVisibility(visible = viewState.isNoticeVisible) {
        FavouritePayeeNoticeView(
            Modifier.padding(bottom = theme.spacing.sectionSpacing()),
            theme
        )
    }

    AnimatedVisibility(visible = true) {
        FlameDropdown(
            modifier = Modifier.padding(bottom = theme.spacing.sectionSpacing()),
            data = DropdownDataBuilder().apply {
                // Shows the code and name joined by a space, for example "FR France". A null
                // country leaves the field empty so the placeholder shows.
                value = TextFieldValue(countryInfo?.let { "${it.code} ${it.name}" } ?: "")
                label = stringResource(ResourceIds.countryLabel)
                placeholder = stringResource(ResourceIds.countryPlaceholder)
            }.build(),
            interaction = FlameDropdownInteractionBuilder().apply {
                onClick = { viewModel.onCountryClick() }
            }.build(),
            decoration = DropdownDecorationBuilder().apply {
                // The country dropdown type comes straight from the view state, unlike the
                // currency dropdown, whose type is derived from the flow.
                type = viewState.countryDropdownType
            }.build(),
            accessibility = DropdownAccessibilityBuilder().apply {
                importantForAccessibility = true
                isClickable = true
                clickLabel = stringResource(ResourceIds.dropdownAccessibilityHint)
            }.build(),
            testTag = "country"
        )
    }

    FlameAlert(
        data = AlertDataBuilder().apply {
            text = StringLoader.getString(ResourceIds.favouritePayeeInfo)
        }.build(),
        type = AlertType.Info,
        testTag = "info"
    )

    FlameDropdown(
        modifier = Modifier.padding(vertical = theme.spacing.sectionSpacing()),
        data = DropdownDataBuilder().apply {
            // Shows the selected currency's name, or an empty value when nothing is selected.
            value = TextFieldValue(viewState.selectedCurrency?.name.orEmpty())
            label = stringResource(ResourceIds.currencyLabel)
            placeholder = stringResource(ResourceIds.currencyLabel)
        }.build(),
        interaction = FlameDropdownInteractionBuilder().apply {
            onClick = viewModel.onCurrencyClick
        }.build(),
        decoration = DropdownDecorationBuilder().apply {
            // Examples: a non-EDIT flow with 3 currencies gives Enabled, EDIT with 3 gives
            // ReadOnly, and any flow with 1 currency gives ReadOnly.
            type = favouritePayeeFlow.toCurrencyDropdownType(viewState.currenciesSize)
        }.build(),
        accessibility = DropdownAccessibilityBuilder().apply {
            importantForAccessibility = true
            isClickable = true
            clickLabel = stringResource(ResourceIds.dropdownAccessibilityHint)
        }.build(),
        testTag = "currency"
    )
}

@Composable
fun FavouritePayeeAvatar(
    type: PayeeInputType,
    theme: FlameTheme,
    text: String
) {
    // In any other flow nothing is drawn and the alias field sits directly at the top.
    if (type == PayeeInputType.EDIT) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .contentGroup()
        ) {
            FlameAvatar(
                AvatarDataBuilder().apply {
                    this.text = text
                }.build(),
                Modifier
                    .padding(top = theme.spacing.sectionSpacing())
                    .align(Alignment.Center),
                decoration = AvatarDecorationBuilder().apply {
                    size = FlameAvatarSize.Large
                }.build()
            )
        }
    }
}

@Composable
fun FavouritePayeeBottomView(
    theme: FlameTheme,
    viewState: ViewState,
    viewModel: FavouritePayeeInputViewActionModel,
    scrollState: ScrollState,
    initialBankIdentifierModelType: BankIdentifierModelType
) {
    // Handed to the bank details view so the visibility listener below can move focus into it.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val autoFocusEnabled = LocalAutoFocusEnabled.current
    // Mirrors the bank address checkbox and is one of the two keys of the scroll effect.
    var bankAddressCheckBoxEnabled by remember { mutableStateOf(false) }
    // Flipped rather than set on each BIC option change, so every change gives the effect a new
    // key value and re-runs it.
    var bicSwiftOptionChanged by remember { mutableStateOf(false) }
    val context: Context = LocalContext.current
    // Starts true and is cleared by whichever section's listener consumes it first. This lets the
    // section visible on entry skip the focus request.
    var launchFirstTime by remember { mutableStateOf(true) }

    Column {
        // Remembered without keys, so it reflects only whether a bank name or BIC existed at first
        // composition. Later view-state changes do not recompute it.
        val bicSwiftIsVisible = remember {
            mutableStateOf(
                !viewState.bankName.isNullOrEmpty() || !viewState.bicSwift.isNullOrEmpty()
            )
        }

        // Shown only for RECEIVER_DATA_BANK. It fades in and disappears with no exit animation.
        AnimatedVisibilityWithListener(
            viewState.bankIdentifierType == BankIdentifierModelType.RECEIVER_DATA_BANK,
            fadeIn(),
            ExitTransition.None,
            { visible ->
                if (visible &&
                    !consumeFirstLaunch(launchFirstTime, initialBankIdentifierModelType) { launchFirstTime = it }
                ) {
                    // Reached only when the section became visible and consumeFirstLaunch returned
                    // false. Focus is requested only if auto focus is enabled in the composition.
                    if (autoFocusEnabled) {
                        focusRequester.requestFocus()
                    }
                }
            }
        ) {
            // Receives the remembered BIC visibility state, the checkbox setter, the BIC option
            // toggle and the shared focus requester.
            PayeeBankDetailsView(
                Modifier.contentGroup(),
                theme,
                PayeeBankDetailsData(
                    context,
                    viewState,
                    viewModel,
                    bicSwiftIsVisible,
                    { isChecked -> bankAddressCheckBoxEnabled = isChecked },
                    { bicSwiftOptionChanged = !bicSwiftOptionChanged },
                    focusRequester
                )
            )
        }

        // Receives the launch flag as a plain value and a lambda to clear it, so either section
        // can consume the first launch.
        BicInputView(
            autoFocusEnabled,
            launchFirstTime,
            viewState,
            viewModel,
            { bicSwiftOptionChanged = !bicSwiftOptionChanged },
            { launchFirstTime = false },
            theme
        )

        PayeeAdditionalInfoView(theme, focusManager, viewModel.additionalInfoActions, viewState.additionalInfo)

        // Re-runs whenever either key changes. Because the option flag is flipped, the effect
        // scrolls only when that flag lands on true or while the checkbox is checked.
        LaunchedEffect(bankAddressCheckBoxEnabled, bicSwiftOptionChanged) {
            if (bankAddressCheckBoxEnabled || bicSwiftOptionChanged || bicSwiftOptionChanged) {
                // ScrollState limits the target to its maximum, so Int.MAX_VALUE scrolls to the
                // bottom of the form.
                scrollState.animateScrollTo(Int.MAX_VALUE)
            }
        }
    }
}

@Composable
private fun BicInputView(
    autoFocusEnabled: Boolean,
    launchFirstTime: Boolean,
    viewState: ViewState,
    viewModel: FavouritePayeeInputViewActionModel,
    onBicSwiftOptionChanged: () -> Unit,
    onFirstLaunchConsumed: () -> Unit,
    theme: FlameTheme
) {
    // A separate requester from the bank details one, because only the BIC input is focused here.
    val focusRequester = remember { FocusRequester() }

    AnimatedVisibilityWithListener(
        viewState.bankIdentifierType == BankIdentifierModelType.BIC_SWIFT,
        fadeIn(),
        ExitTransition.None,
        { visible ->
            if (visible) {
                // On the first appearance the flag is only cleared, with no focus request. Later
                // appearances, such as a switch back to BIC_SWIFT, take focus when auto focus is
                // enabled.
                if (launchFirstTime) {
                    onFirstLaunchConsumed()
                } else if (autoFocusEnabled) {
                    focusRequester.requestFocus()
                }
            }
        }
    ) {
        BicSwiftInput(
            viewState,
            {
                // The BIC text is forwarded to the view model and returned unchanged, as with the
                // other text inputs.
                viewModel.onBicChanged(it)
                viewModel.onUpdatePelmeTorState()
                it
            },
            Modifier.padding(bottom = theme.spacing.sectionSpacing()),
            viewModel.onBicHelpClick,
            viewModel.onBicInfoClick,
            onBicSwiftOptionChanged,
            focusRequester
        )
    }
}

/**
 * Enabled only outside EDIT and with more than one currency to choose from.
 */
private fun PayeeInputType.toCurrencyDropdownType(currenciesSize: Int): FlameDropdownType =
    if (this != PayeeInputType.EDIT && currenciesSize > 1) {
        FlameDropdownType.Enabled
    } else {
        FlameDropdownType.ReadOnly
    }

// Returns true (and clears the flag) on the first launch with receiver bank data, so no focus is requested then
private fun consumeFirstLaunch(
    launchFirstTime: Boolean,
    initialBankIdentifierModelType: BankIdentifierModelType,
    changeLaunchFirstTime: (Boolean) -> Unit
): Boolean {
    // Both conditions must hold. When the flag is set but the given type differs, the result is
    // false and the flag is left set.
    return if (launchFirstTime && initialBankIdentifierModelType == BankIdentifierModelType.RECEIVER_DATA_BANK) {
        changeLaunchFirstTime(false)
        true
    } else {
        false
    }
}
