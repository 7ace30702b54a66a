/*
 * Renders the content of the bottom sheet where the user enters a transfer recipient's data, and
 * optionally saves the recipient as a favourite with an alias.
 * TransferRecipientDataBottomSheetView stacks the header, the recipient data inputs, the alias
 * section and an accept button in one scrollable column. Everything shown comes from
 * BottomSheetViewState, and user edits only travel upward through the callbacks. The composables
 * keep no state of their own beyond the shared scroll state and a coroutine scope, so the caller
 * must feed updated state back for checks and typed text to show.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.recipientdata

import accessibility.tag
import accessibility.tagWithResource
import sendmoney.transfer.operative.AliasValidationRule
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox as flameCheckBox
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanSourceModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.domain.model.common.CurrencyModel
import inputvalidation.ExceededLengthInputHandler
import inputhandler.InputHandler
import inputvalidation.RegexFilterInputHandler
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import kotlinx.coroutines.launch

/**
 * Entry point of the sheet. Each callback is forwarded unchanged to the child view that raises it:
 * header tap to onSecondaryAction, name edits to onRecipientChanged, checkbox and alias edits to
 * their own callbacks.
 */
@Composable
fun TransferRecipientDataBottomSheetView(
    state: BottomSheetViewState,
    onRecipientChanged: (String) -> Unit,
    onAliasChanged: (String) -> Unit,
    onCheckedChanged: (Boolean) -> Unit,
    onSecondaryAction: () -> Unit,
    onPrimaryAction: () -> Unit
) {
    // Created here rather than in the alias view so the favourite checkbox can scroll this same
    // column.
    val scrollState = rememberScrollState()
    val spacing = FlameConfigState.config.spacing

    // wrapContentHeight lets the sheet size itself to its content, while verticalScroll keeps the
    // button reachable when the content is taller than the available space.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top
    ) {
        RecipientHeaderView(onHeaderClick = {
            onSecondaryAction()
        }, state = state)
        RecipientDataView(state = state, onTextChanged = {
            onRecipientChanged(it)
        })
        // The favourite and alias section exists only for IbanSourceModel recipients. Any other
        // recipient type goes straight from the data fields to the button.
        if (state.newRecipientType is IbanSourceModel) {
            RecipientAliasDataView(
                state = state,
                scrollState = scrollState,
                onCheckedChanged = {
                    onCheckedChanged(it)
                },
                onAliasChanged = {
                    onAliasChanged(it)
                }
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing.medium)
        ) {
            // The colour follows isAliasValid, but the button stays enabled and every click calls
            // onPrimaryAction. Validity changes only how the button looks, so the caller has to
            // check the state itself.
            PelmeTor(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(
                        bottom = spacing.xSmall
                    ),
                buttonColors = if (state.isAliasValid) ButtonColors.Primary else ButtonColors.Secondary,
                buttonSize = ButtonSize.Medium(),
                buttonText = StringLoader.getString(ResourceIds.operativeDS_production_button_accept),
                isEnabled = true,
                onClick = onPrimaryAction
            )
        }
    }

}

/**
 * Shows the sheet title and a bordered card with the recipient type's subtitle, the header alias
 * and a "change recipient" action. Tapping the action calls onHeaderClick.
 */
@Composable
fun RecipientHeaderView(state: BottomSheetViewState, onHeaderClick: () -> Unit) {
    val colors = FlameConfigState.config.colors
    val typography = FlameConfigState.config.typography
    val spacing = FlameConfigState.config.spacing
    val shapes = FlameConfigState.config.shapes
    Box(modifier = Modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = spacing.medium)
                .tagWithResource(resourceId = ResourceIds.recipientDataTitle),
            text = StringLoader.getString(ResourceIds.recipientDataTitle),
            style = typography.title(true)
        )
    }
    // This Box and the title Box above have no shared parent here. They are emitted straight into
    // the caller's Column and stack in this order.
    Box(modifier = Modifier.padding(bottom = spacing.medium)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, colors.border, RoundedCornerShape(shapes.cornerRadius))
        ) {
            Row(
                modifier = Modifier
                    .padding(start = spacing.large)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the width the change action does not use,
                // so a long alias cannot push the action out of the row.
                Column(
                    modifier = Modifier
                        .padding(vertical = spacing.xSmall)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(spacing.xxSmall)
                ) {
                    Text(
                        modifier = Modifier
                            .tagWithResource(resourceId = state.newRecipientType.subtitle),
                        text = StringLoader.getString(state.newRecipientType.subtitle),
                        style = typography.subtitle(true)
                    )
                    // A null headerAlias renders as an empty line rather than removing the Text.
                    Text(
                        modifier = Modifier
                            .tag(TransferRecipientDataBottomSheet.TEXT_INPUT_RECIPIENT_ALIAS.tag),
                        text = state.beneficiaryConfig.headerAlias ?: "",
                        style = typography.alias(true)
                    )
                }
                // fillMaxHeight stretches the tap target over the whole row height, not just the
                // label.
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .clickable {
                        onHeaderClick()
                    }) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = spacing.large)
                            .tagWithResource(resourceId = ResourceIds.changeRecipientAction),
                        text = StringLoader.getString(ResourceIds.changeRecipientAction),
                        color = colors.primary,
                        style = typography.body(true)
                    )
                }
            }
        }

    }

}

/**
 * Shows the recipient type's title, an optional info alert, a read-only masked IBAN, the editable
 * recipient name and a read-only commercial name. Only the name field reports edits, through
 * onTextChanged.
 */
@Composable
fun RecipientDataView(
    state: BottomSheetViewState,
    onTextChanged: (String) -> Unit
) {
    val spacing = FlameConfigState.config.spacing
    val typography = FlameConfigState.config.typography
    val beneficiaryConfig = state.beneficiaryConfig
    Text(
        modifier = Modifier
            .padding(bottom = spacing.medium)
            .tagWithResource(resourceId = state.newRecipientType.title),
        text = StringLoader.getString(state.newRecipientType.title),
        style = typography.title(true)
    )
    // The alert is purely informative (Info decoration) and appears only when the config flag is
    // set.
    if (beneficiaryConfig.shouldDisplayErrorAlert) {
        Box(modifier = Modifier.padding(bottom = spacing.medium)) {
            FlameAlert(
                data = AlertDataBuilder().apply {
                    setText(StringLoader.getString(ResourceIds.recipientDataAlert))
                }.build(),
                decoration = AlertDecoration.Info
            )
        }
    }
    val maskedIban = beneficiaryConfig.maskedIban
    // Both conditions must hold: the type is not IbanSourceModel and maskedIban is non-null and
    // non-empty. For example, a null or empty maskedIban hides the field for every type.
    if (state.newRecipientType !is IbanSourceModel && maskedIban?.isNotEmpty() == true) {
        FlameTextInput(
            modifier = Modifier.padding(bottom = spacing.small),
            data = TextFieldState(
                text = TextFieldValue(text = maskedIban.toString()),
                label = StringLoader.getString(ResourceIds.FL02).toString()
            ),
            decoration = TextInputDecoration(
                type = TextInputType.ReadOnly
            ),
            interaction = TextInputInteraction(),
            accessibilityText = TransferRecipientDataBottomSheet.TEXT_INPUT_IBAN.tag
        )
    }
    // The handler list is rebuilt on every recomposition. Handlers are added in order, length
    // limit first and then regex filter, and either is skipped when its config value is null.
    FlameTextInput(
        modifier = Modifier.padding(bottom = spacing.small),
        data = TextFieldState(
            text = TextFieldValue(text = beneficiaryConfig.recipientName ?: ""),
            label = StringLoader.getString(ResourceIds.recipientNameLabel).toString()
        ),
        decoration = TextInputDecoration(),
        interaction = TextInputInteraction(
            textInputHandlerBehaviours = CurrencyModel(mutableListOf<InputHandler>().also { input ->
                beneficiaryConfig.recipientNameMaxLength?.let {
                    // recipientNameMaxLength is converted with toInt before use, whereas the alias
                    // limit below is passed as it is.
                    input.add(
                        ExceededLengthInputHandler(it.toInt())
                    )
                }
                // The pattern string is compiled with Regex on each recomposition. A malformed
                // pattern makes the Regex constructor throw PatternSyntaxException during
                // composition.
                beneficiaryConfig.regex?.let {
                    input.add(
                        RegexFilterInputHandler(Regex(it))
                    )
                }
            }),
            onTextChanged = {
                onTextChanged(it.text)
                it
            },
            textInputController = beneficiaryConfig.textInputController
                ?: TextInputStateHolder()
        ),
        accessibilityText = TransferRecipientDataBottomSheet.TEXT_INPUT_RECIPIENT.tag
    )
    // Shown only when commercialName is non-null and non-empty. The `?: ""` fallback below
    // therefore never applies inside this branch.
    if (beneficiaryConfig.commercialName?.isNotEmpty() == true) {
        FlameTextInput(
            modifier = Modifier.padding(top = spacing.small),
            data = TextFieldState(
                text = TextFieldValue(text = beneficiaryConfig.commercialName ?: ""),
                label = StringLoader.getString(ResourceIds.commercialNameLabel).toString()
            ),
            decoration = TextInputDecoration(
                type = TextInputType.ReadOnly
            ),
            interaction = TextInputInteraction(),
            accessibilityText = TransferRecipientDataBottomSheet.TEXT_INPUT_COMMERCIAL.tag
        )
    }
}

/**
 * Favourite checkbox plus an animated alias input. The checkbox shows state.isFavouriteBoxChecked,
 * so a toggle only sticks once the caller updates the state through onCheckedChanged.
 */
@Composable
fun RecipientAliasDataView(
    state: BottomSheetViewState,
    scrollState: ScrollState,
    onCheckedChanged: (Boolean) -> Unit,
    onAliasChanged: (String) -> Unit
) {
    // When the IBAN is already duplicated, neither the checkbox nor the alias input is composed at
    // all.
    if (!state.isDuplicatedIban) {
        // The scope is tied to this composition, so a scroll animation still running is cancelled
        // if the section leaves the composition.
        val scope = rememberCoroutineScope()
        val spacing = FlameConfigState.config.spacing
        flameCheckBox(
            modifier = Modifier.padding(vertical = spacing.medium),
            checkBoxData = CheckBoxDataBuilder().apply {
                setText(StringLoader.getString(ResourceIds.operativeDS_TEXT_43))
                setChecked(state.isFavouriteBoxChecked)
            }.build(),
            checkBoxInteraction = CheckBoxInteractionBuilder().also {
                // Checking asks to scroll to Int.MAX_VALUE, which moves the column as far down as
                // it can go so the alias field comes into view. Unchecking scrolls back to the
                // top. The scroll is launched asynchronously, so onCheckedChanged runs without
                // waiting for it.
                it.setOnChecked { isChecked ->
                    scope.launch {
                        scrollState.animateScrollTo(if (isChecked) Int.MAX_VALUE else 0)
                    }
                    onCheckedChanged(isChecked)
                }
            }.build()
        )

        // Visibility follows the state, not the click, so the field expands only after the caller
        // has stored the new checked value. It enters over 300 ms, expanding from the top while
        // fading in, and exits over 200 ms.
        AnimatedVisibility(
            visible = state.isFavouriteBoxChecked,
            enter = expandVertically(
                animationSpec = tween(300),
                expandFrom = Alignment.Top
            ) + fadeIn(
                animationSpec = tween(300)
            ),
            exit = shrinkVertically(
                animationSpec = tween(200),  // Un poco más rápido
                shrinkTowards = Alignment.Top
            ) + fadeOut(
                animationSpec = tween(200)
            )
        ) {
            // The alias field has no textInputController, unlike the name field. Its text always
            // comes back from state.beneficiaryConfig.recipientAlias, and the edited value is
            // returned unchanged from onTextChanged.
            FlameTextInput(
                data = TextFieldState(
                    text = TextFieldValue(text = state.beneficiaryConfig.recipientAlias ?: ""),
                    label = StringLoader.getString(ResourceIds.PT20).toString(),
                ),
                interaction = TextInputInteraction(
                    textInputHandlerBehaviours = CurrencyModel(mutableListOf<InputHandler>().also { input ->
                        state.beneficiaryConfig.aliasMaxLength?.let {
                            input.add(
                                ExceededLengthInputHandler(it)
                            )
                        }
                        // This is the same beneficiaryConfig.regex used for the recipient name, so
                        // both fields filter input with one pattern.
                        state.beneficiaryConfig.regex?.let {
                            input.add(
                                RegexFilterInputHandler(
                                    Regex(it)
                                )
                            )
                        }
                        // Always added last, after the length and regex handlers. It receives the
                        // current isDuplicatedAlias flag and the localized duplicate-alias
                        // message, so the duplicate check reflects whatever the caller last put in
                        // the state.
                        input.add(
                            AliasValidationRule(
                                state.isDuplicatedAlias,
                                StringLoader.getString(ResourceIds.duplicatedAliasError)
                                    .toString()
                            )
                        )
                    }),
                    onTextChanged = {
                        onAliasChanged(it.text)
                        it
                    }

                ),
                accessibilityText = TransferRecipientDataBottomSheet.TEXT_INPUT_ALIAS.tag,
            )
        }
    }
}
