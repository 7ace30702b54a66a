/*
 * Renders a Jetpack Compose settings screen from a BraraVioSettingsState and forwards every user
 * action to a BraraVioSettingsView callback object. The entry composable picks an enabled layout
 * or a disabled layout from two state flags. The enabled layout lists the account items in a
 * scrolling column, with an optional dashed divider, placeholders for empty accounts, an info box
 * and a full-width button pinned below. Only the account with itemOrder 0 also gets
 * presentation-type radio buttons and, for the percentage type, an amount input bound to a
 * Validatable. Apart from scroll state, the composables keep no state of their own, so every
 * change shows only after the caller supplies a new state.
 */
package com.calnono.one.pl.braravio.ui.qbsettings

import app.theme2.AppColorPalette
import F7.AmountSeparators
import app.validation.Validatable
import KK.getFlameInputValidationBehaviours
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import VF.BraraVioDrawables
import lorvivel.BraraVioAccountItem
import lorvivel.BraraVioEmptyAccountItem
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfig
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.pl.braravio.domain.model.BraraVioPresentationType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.Strings
import radiobutton.FlameRadioButton
import radiobutton.RadioButtonDataBuilder
import radiobutton.RadioButtonDecorationBuilder
import radiobutton.RadioButtonInteractionBuilder
import radiobutton.RadioButtonParamsBuilder
import radiobutton.RadioButtonSize
import app.res2.CommonDrawables
import toggleswitch.FlameToggleSwitch
import toggleswitch.ToggleSwitchAccessibilityBuilder
import toggleswitch.ToggleSwitchInteractionBuilder
import java.math.BigDecimal

// Callbacks that ignore every event.
private object NoOpBraraVioCallbacks : BraraVioSettingsView {
    override fun onChangeAccountClicked(index: Int, isCalledFromEmptyViewHolder: Boolean) = Unit
    override fun showBalanceLimit(value: BigDecimal) = Unit
    override fun setPresentationType(state: BraraVioPresentationType) = Unit
    override fun setLoading(state: Boolean) = Unit
    override fun showEmptyState() = Unit
}

// ── PANTALLA PRINCIPAL ──────────────────────────────────────────────────────

@Composable
fun braraVioSettingsView(
    state: BraraVioSettingsViewModel.BraraVioSettingsState,
    view: BraraVioSettingsView
) {
    // Both flags must hold for the enabled layout. isDeviceSecured is compared with true, so any
    // other value shows the disabled layout, including null if the type allows it.
    if (state.isBraraVioEnabled && state.isDeviceSecured == true) {
        braraVioEnabledView(state = state, view = view)
    } else {
        braraVioDisabledView(view = view)
    }
}

// ── VISTA CUANDO BraraVio ESTÁ DESACTIVADO ──────────────────────────────

@Composable
private fun braraVioDisabledView(view: BraraVioSettingsView) {
    // fillMaxHeight comes before verticalScroll, so the column takes the parent's height while its
    // content can scroll past it.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxHeight()
            .verticalScroll(rememberScrollState())
    ) {
        // The switch is drawn off here. Turning it on calls setLoading(true) through the shared
        // toggle composable.
        braraVioToggleSwitch(checked = false, view = view)
        Spacer(Modifier.height(30.dp))
        braraVioInfo()
        // The weighted spacer sits between the info box and the button, so any height the column
        // leaves over goes there rather than under the button.
        Spacer(Modifier.weight(1f))
        // The button's click calls showEmptyState, the same as the button in the enabled layout.
        FlamePelmeTor(
            data = PelmeTorData(StringLoader.getString(Strings.quick_balance_ending_button).toString()),
            decoration = ButtonDecoration(
                layout = ButtonLayout.FullWidth(true),
                type = PelmeTorType.Primary
            ),
            interaction = PelmeTorInteraction(onClick = { view.showEmptyState() })
        )
        Spacer(Modifier.height(22.dp))
    }
}

// ── VISTA CUANDO BraraVio ESTÁ ACTIVADO ─────────────────────────────────

@Composable
private fun braraVioEnabledView(
    state: BraraVioSettingsViewModel.BraraVioSettingsState,
    view: BraraVioSettingsView
) {
    // The controller can be null when no software keyboard is available, which is why the tap
    // handler below uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        // weight(1f, fill = false) lets this scrolling column shrink to its content but never grow
        // past the height left after the bottom spacer and button. The button therefore stays
        // visible below the list instead of scrolling with it.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .pointerInput(Unit) {
                    // Any press inside the list hides the keyboard, so tapping away from the
                    // amount input dismisses it. The Unit key sets the gesture handler up once and
                    // does not restart it on recomposition.
                    detectTapGestures(onPress = { keyboardController?.hide() })
                }
                .verticalScroll(rememberScrollState())
                .weight(1f, fill = false)
        ) {
            braraVioToggleSwitch(checked = true, view = view)
            Spacer(modifier = Modifier.height(38.dp))

            // Items are split by subtype, and items of any other type are not drawn.
            // hasMultipleAccounts counts every item, empty ones included. For example, one account
            // plus one empty item gives size 2 and a divider, while a single account alone gives
            // no divider.
            val accountItems = state.braraVioItems.filterIsInstance<BraraVioAccountItem>()
            val emptyItems = state.braraVioItems.filterIsInstance<BraraVioEmptyAccountItem>()
            val hasMultipleAccounts = state.braraVioItems.size > 1
            // With further entries below, the main account is followed by a divider.
            val showDivider = emptyItems.isNotEmpty() || hasMultipleAccounts

            // Accounts keep their list order. isEmptySelection is true only when the list holds a
            // single item and it is an account, which switches the card title to the generic
            // select-account text.
            accountItems.forEach { account ->
                braraVioSelectedAccountView(
                    item = account,
                    validatable = state.availableAccountsForSelection,
                    view = view,
                    isEmptySelection = !showDivider
                )
                Spacer(modifier = Modifier.height(20.dp))

                // The divider follows only the account with itemOrder 0, so if no account has
                // order 0, no divider is drawn.
                if (account.itemOrder == 0 && showDivider) {
                    dashedDivider(modifier = Modifier.fillMaxWidth().height(2.dp))
                    Spacer(Modifier.height(24.dp))
                }
            }

            // Empty-account placeholders always come after every real account, whatever their
            // position in the original list.
            emptyItems.forEach { emptyAccount ->
                quickSelectEmptyAccountView(item = emptyAccount, view = view)
            }

            braraVioInfo()
        }
        // This spacer and the button are outside the scrolling column, so they stay fixed at the
        // bottom.
        Spacer(modifier = Modifier.height(12.dp))
        FlamePelmeTor(
            data = PelmeTorData(StringLoader.getString(Strings.quick_balance_ending_button).toString()),
            decoration = ButtonDecoration(
                layout = ButtonLayout.FullWidth(true),
                type = PelmeTorType.Primary
            ),
            interaction = PelmeTorInteraction(onClick = { view.showEmptyState() })
        )
        Spacer(modifier = Modifier.height(22.dp))
    }
}

// ── TOGGLE ──────────────────────────────────────────────────────────────────

@Composable
private fun braraVioToggleSwitch(
    checked: Boolean,
    view: BraraVioSettingsView
) {
    // The top gap belongs to the toggle itself, so both layouts start at the same offset.
    Spacer(modifier = Modifier.height(16.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = BraraVioDrawables.headerIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = StringLoader.getString(Strings.quick_balance_toggle_title),
                style = FlameConfig.config.textStyles.body(true)
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // The switch shows the checked parameter rather than its own state. After a tap it keeps
        // showing the old value until the caller recomposes with a new flag.
        FlameToggleSwitch(
            data = if (checked) ToggleSwitchData.ON else ToggleSwitchData.OFF,
            modifier = Modifier
                .height(24.dp)
                .width(48.dp)
                .wrapContentHeight(),
            interaction = ToggleSwitchInteractionBuilder().apply {
                // The new switch value goes to setLoading: true when switched ON, false when
                // switched OFF.
                onCheckedChange = { data ->
                    view.setLoading(data == ToggleSwitchData.ON)
                }
            }.build(),
            accessibility = ToggleSwitchAccessibilityBuilder().apply {
                contentDescription = StringLoader.getString(Strings.quick_balance_toggle_title).toString()
                roleDescription = StringLoader.getString(Strings.toggle_switch_role).toString()
                hint = StringLoader.getString(Strings.toggle_switch_hint).toString()
                // The spoken state follows the same checked parameter as the visual state, so the
                // two always agree.
                stateDescription = StringLoader.getString(
                    if (checked) Strings.quick_balance_on else Strings.quick_balance_off
                ).toString()
            }.build()
        )
    }
}

// ── LISTA DE CUENTAS ────────────────────────────────────────────────────────

@Composable
private fun quickSelectEmptyAccountView(
    item: BraraVioEmptyAccountItem,
    view: BraraVioSettingsView
) {
    // The header is marked as a heading so screen readers can jump between sections.
    Text(
        text = item.header.toString(),
        modifier = Modifier.semantics { heading() },
        style = FlameConfig.config.textStyles.body(true)
    )
    Spacer(modifier = Modifier.height(36.dp))
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = item.message.toString(),
            textAlign = TextAlign.Center,
            style = FlameConfig.config.textStyles.bodyLarge(true)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The second argument, true, tells the callback that the request comes from an empty
        // placeholder. The card's change link passes only the index and relies on the interface's
        // default for that argument.
        FlamePelmeTor(
            data = PelmeTorData(StringLoader.getString(Strings.quick_balance_select).toString()),
            decoration = ButtonDecoration(
                layout = ButtonLayout.FullWidth(false),
                type = PelmeTorType.Secondary
            ),
            interaction = PelmeTorInteraction(onClick = { view.onChangeAccountClicked(item.itemOrder, true) })
        )
    }
    Spacer(modifier = Modifier.height(36.dp))
}

@Composable
private fun braraVioSelectedAccountView(
    item: BraraVioAccountItem,
    validatable: Validatable<Int, Boolean>,
    view: BraraVioSettingsView,
    isEmptySelection: Boolean
) {
    // When the single account is the only item, the generic select-account string replaces the
    // item's own title resource.
    val title = if (isEmptySelection) {
        StringLoader.getString(Strings.quick_balance_select_account)
    } else {
        StringLoader.getString(item.title)
    }.toString()
    Text(
        text = title,
        modifier = Modifier.semantics { heading() },
        style = FlameConfig.config.textStyles.body(true)
    )
    Spacer(modifier = Modifier.height(16.dp))
    // The resolved title also goes into the card so the change link's spoken description can name
    // the section.
    braraVioAccount(item, title, view)
    // Only the account with itemOrder 0 offers the presentation choice and the amount input.
    if (item.itemOrder == 0) {
        Spacer(Modifier.height(12.dp))
        braraVioRadioButtons(item, validatable, view)
    }
}

@Composable
private fun braraVioAccount(
    item: BraraVioAccountItem,
    title: String,
    view: BraraVioSettingsView
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(width = 1.dp, color = AppColorPalette.borderColor, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f, fill = false) lets a long name shrink and end in an ellipsis on one line,
            // leaving room for the change link. A short name keeps only its natural width.
            Text(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f, fill = false),
                text = item.name.toString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FlameConfig.config.textStyles.body(true)
            )

            FlameActionLink(
                data = ActionLinkDataBuilder()
                    .setText(StringLoader.getString(Strings.quick_balance_change_account))
                    .build(),
                interaction = ActionLinkInteractionBuilder()
                    .setOnClick { view.onChangeAccountClicked(item.itemOrder) }
                    .build(),
                accessibility = ActionLinkAccessibilityBuilder()
                    .setContentDescription("${StringLoader.getString(Strings.quick_balance_change_account)} $title")
                    .setImportantForAccessibility(true)
                    .build(),
            )
        }
        // Only the last four characters are shown. For "12345678" the card displays "*5678", and a
        // number shorter than four characters is shown whole.
        val lastDigits: CharSequence = item.number.takeLast(4)
        val accountNumberLabel = StringLoader.getString(Strings.quick_balance_account_number)
        // clearAndSetSemantics replaces the asterisk text for screen readers with the
        // account-number label followed by the digits.
        Text(
            text = "*$lastDigits",
            modifier = Modifier.clearAndSetSemantics {
                contentDescription = "$accountNumberLabel $lastDigits"
            },
            style = FlameConfig.config.textStyles.caption(true)
        )
    }
}

@Composable
private fun braraVioRadioButtons(
    item: BraraVioAccountItem,
    currencyValidatable: Validatable<Int, Boolean>,
    view: BraraVioSettingsView
) {
    // Each button's selection is worked out from item.balanceType, and they exclude each other
    // only because that field holds one value. Selecting a button only calls setPresentationType,
    // and the marker moves once new state arrives.
    FlameRadioButton(
        data = RadioButtonDataBuilder().apply {
            text = AnnotatedString(
                StringLoader.getString(Strings.quick_balance_nominal).toString(),
                ParagraphStyle(textAlign = TextAlign.Left)
            )
            selected = item.balanceType == BraraVioPresentationType.NOMINAL
        }.build(),
        modifier = Modifier.padding(vertical = 10.dp),
        decoration = RadioButtonDecorationBuilder().apply {
            state = RadioButtonSize.Large
        }.build(),
        interaction = RadioButtonInteractionBuilder().apply {
            onSelected = { _ -> view.setPresentationType(BraraVioPresentationType.NOMINAL) }
        }.build(),
        accessibility = RadioButtonParamsBuilder().apply {
            contentDescription = StringLoader.getString(Strings.quick_balance_nominal).toString()
            importantForAccessibility = true
        }.build()
    )
    FlameRadioButton(
        data = RadioButtonDataBuilder().apply {
            text = AnnotatedString(
                StringLoader.getString(Strings.quick_balance_percentage).toString(),
                ParagraphStyle(textAlign = TextAlign.Left)
            )
            selected = item.balanceType == BraraVioPresentationType.PERCENTAGE
        }.build(),
        modifier = Modifier.padding(vertical = 10.dp),
        decoration = RadioButtonDecorationBuilder().apply {
            state = RadioButtonSize.Large
        }.build(),
        interaction = RadioButtonInteractionBuilder().apply {
            onSelected = { _ -> view.setPresentationType(BraraVioPresentationType.PERCENTAGE) }
        }.build(),
        accessibility = RadioButtonParamsBuilder().apply {
            contentDescription = StringLoader.getString(Strings.quick_balance_percentage).toString()
            importantForAccessibility = true
        }.build()
    )
    // The amount input exists only while the percentage type is selected, so switching to nominal
    // removes it from the screen.
    if (item.balanceType == BraraVioPresentationType.PERCENTAGE) {
        Spacer(modifier = Modifier.height(12.dp))
        // The value comes from the validatable's Int, turned into a BigDecimal. A null value
        // leaves the field empty with the "0" placeholder. With 8 integer digits and no decimals,
        // entries are whole numbers up to 99999999. The validation behaviours read the same
        // validatable, and their formatter ignores its argument and always returns the one
        // amount-error string.
        FlameAmountInput(
            accessibility = AmountInputAccessibility(
                isEnabled = true,
                helperText = StringLoader.getString(Strings.quick_balance_amount_hint).toString()
            ),
            data = AmountInputData(
                labelText = StringLoader.getString(Strings.quick_balance_amount_label).toString(),
                placeholderText = "0",
                currencyData = null,
                amountValue = currencyValidatable.value?.let { BigDecimal(it) },
                maxIntegerDigits = 8,
                maxDecimalDigits = 0,
                decimalSeparator = ' ',
                groupingSeparator = ' '
            ),
            decoration = AmountInputDecoration(
                currencyType = CurrencyType.ISO,
                separators = AmountSeparators(' ', ' ')
            ),
            config = AmountInputConfig(
                valueChanged = { amount ->
                    if (amount != null) {
                        view.showBalanceLimit(amount)
                    } else {
                        // A cleared field reports null, which is passed on as zero, so
                        // showBalanceLimit always receives a number.
                        view.showBalanceLimit(BigDecimal.ZERO)
                    }
                },
                behaviours = getFlameInputValidationBehaviours(
                    validatable = currencyValidatable,
                    formatter = { _ ->
                        StringLoader.getString(Strings.quick_balance_amount_error).toString()
                    }
                ),
            ),
        )
    }
}

// ── TEXTOS E ICONOS AUXILIARES ──────────────────────────────────────────────

@Composable
private fun braraVioInfo() {
    // The info box has the same content wherever it is placed: an icon, a heading title and a
    // caption.
    Column(
        modifier = Modifier
            .background(color = AppColorPalette.infoBackground, shape = RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        Row(modifier = Modifier.wrapContentSize()) {
            // The icon has no content description, so screen readers skip it and read only the
            // texts.
            Image(
                painter = painterResource(id = CommonDrawables.infoIcon),
                contentDescription = null,
                modifier = Modifier.size(20.dp, 20.dp)
            )
            // weight(1f) gives the text column all the width the icon leaves, so long text wraps
            // instead of pushing past the edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize()
                    .padding(start = 8.dp, end = 16.dp)
            ) {
                Text(
                    text = StringLoader.getString(Strings.quick_balance_info_title),
                    modifier = Modifier.semantics { heading() },
                    style = FlameConfig.config.textStyles.bodyBold(true)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = StringLoader.getString(Strings.quick_balance_info_text),
                    style = FlameConfig.config.textStyles.caption(true)
                )
            }
        }
    }
}

@Composable
private fun dashedDivider(modifier: Modifier = Modifier) {
    Canvas(modifier = modifier) {
        // The dash pattern is 10 pixels on and 10 off, starting at phase 0. The lengths are raw
        // pixels, not dp, so the dashes look shorter on denser screens.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        // The line is drawn along the top edge of the canvas, which is 2.dp tall where it is used
        // here, with a 1-pixel stroke spanning its full width.
        drawLine(
            color = AppColorPalette.dividerColor,
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = size.width, y = 0f),
            strokeWidth = 1f,
            pathEffect = pathEffect
        )
    }
}
