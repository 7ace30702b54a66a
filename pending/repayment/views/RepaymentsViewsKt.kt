/*
 * Renders one repayment option as a radio button, an amount field that appears only while the
 * option is selected, and a learn-more link. RepaymentView reads all state from
 * ForwardRepaymentViewDataModel and reports clicks and amount edits back through that model's
 * callbacks. The radio button's state comes from amortizationState, which combines the selected
 * amortization type, the selection flag and amount validity. AmountInputView builds the input's
 * data, separators and validators from CurrencyFormatConfig and the validity flag it is given.
 */
package repayment.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import accessibility.tag
import currency.toCurrencyData
import app.ids3.IconKeys
import strings.StringKeys
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import currency.format.CurrencyFormatConfig
import resources.StringResolver
import inputvalidation.AllowedCharsInputHandler
import inputvalidation.InputValidation
import inputhandler.InputHandler
import money.input.DecimalVisualTransformation
import radiobutton.AccessMode
import radiobutton.RadioButtonDataBuilder
import radiobutton.RadioButtonDecorationBuilder
import radiobutton.RadioButtonInteractionBuilder
import radiobutton.RadioButtonParamsBuilder
import radiobutton.flameRadioButton
import java.math.BigDecimal
import theme.FlameTheme

/**
 * Shows the amount entry field; condition is handed to ConditionValidator together with the
 * resolved error string, and every parsed amount is forwarded unchanged to onAmountChanged.
 */
@Composable
private fun AmountInputView(
  model: CurrencyModel = CurrencyModel.EMPTY,
  amount: BigDecimal? = null,
  condition: Boolean,
  onAmountChanged: (BigDecimal) -> Unit,
  theme: FlameTheme,
) {
  // The placeholder follows the configured decimal separator, so with '.' it reads "0.00" and with
  // ',' it reads "0,00"; the same two separator characters go to DecimalVisualTransformation below
  // and must be kept in step.
  val inputData = AmountInputData(
    inputLabel = StringResolver.resolve(StringKeys.amountInputLabel),
    placeholderText = "0${CurrencyFormatConfig.decimalSeparator}00",
    currencyData = model.toCurrencyData(),
    defaultAmount = amount,
    thousandSeparator = CurrencyFormatConfig.numberSeparator.toChar(),
    decimalSeparator = CurrencyFormatConfig.decimalSeparator.toChar(),
  )
  // Both '.' and ',' are accepted whatever the configured separators are, so typing either one
  // never trips this first handler.
  val inputValidations = arrayListOf<InputHandler>(
    AllowedCharsInputHandler(allowedChars = "0123456789.,", errorMessage = null),
  )
  // Added after the character check, so the condition validator comes second in the list passed to
  // InputValidation.
  inputValidations.add(
    ConditionValidator(
      condition,
      errorMessage = StringResolver.resolve(StringKeys.amountInputError),
    ),
  )
  FlameAmountInput(
    modifier = Modifier.padding(bottom = theme.spacing.toDp()),
    accessibility = AmountInputAccessibility(
      isAmountValidationError = true,
    ),
    amountInputData = inputData,
    decoration = AmountInputDecoration(
      currencyDataType = CurrencyType.Right,
      visualTransformation = DecimalVisualTransformation(
        thousandsSeparator = CurrencyFormatConfig.numberSeparator.toChar(),
        decimalSeparator = CurrencyFormatConfig.decimalSeparator.toChar(),
      ),
    ),
    config = AmountInputConfig(
      onAmountChanged = { amount -> onAmountChanged(amount) },
      inputValidations = InputValidation(inputValidations),
    ),
  )
}

@Composable
fun RepaymentView(
  data: ForwardRepaymentViewDataModel,
  testTag: String,
  theme: FlameTheme,
) {
  // Example: an invalid amount with the option unselected and a type chosen gives Enabled, while
  // the same invalid amount with the option selected gives Error.
  val amortizationState = data.selectedAmortizationTypeModel.amortizationState(
    data.isSelected, data.isAmountValid,
  )
  // The same "repayment_radio_button" suffix goes on both the modifier tag and the testTag
  // argument, so both identify this button the same way.
  flameRadioButton(
    data = RadioButtonDataBuilder().apply {
      setText(data.repaymentRadioButtonTitle)
      setSelected(data.isSelected)
    }.build(),
    modifier = Modifier.padding(vertical = theme.spacing.toDp()).tag(testTag + "repayment_radio_button"),
    decoration = RadioButtonDecorationBuilder().apply {
      setState(amortizationState)
    }.build(),
    interaction = RadioButtonInteractionBuilder().apply {
      setOnSelected { data.onRadioButtonClicked() }
    }.build(),
    params = RadioButtonParamsBuilder().apply {
      setHelperText(data.repaymentRadioButtonContentDescription)
      setIsError(true)
      setIsEnabled(true)
    }.build(),
    testTag = testTag + "repayment_radio_button",
  )

  // The amount field is shown only while the option is selected and animates in and out as
  // isSelected changes, so an unselected option shows no input.
  AnimatedVisibility(
    visible = data.isSelected,
  ) {
    AmountInputView(
      data.currency,
      data.selectedAmount,
      data.isAmountValid,
      data.onAmountChanged,
      theme = theme,
    )
  }

  // The learn-more link sits outside AnimatedVisibility, so it is shown whether or not the option
  // is selected.
  FlameActionLink(
    data = ActionLinkDataBuilder().apply {
      setText(StringLoader.getString(StringKeys.learnMore))
      setIcon(
        ActionLinkIconBuilder().apply {
          setIcon(FlameImage.Resource(IconKeys.learnMore))
          setPosition(IconPosition.LEFT)
        }.build(),
      )
    }.build(),
    interaction = ActionLinkInteractionBuilder().apply {
      setOnClick { data.onLearnMoreClicked() }
    }.build(),
    accessibility = ActionLinkAccessibilityBuilder().apply {
      setFontScaling(true)
    }.build(),
    testTag = testTag + "repayment_learn_more_action_link",
  )
}

// Error only when the amount is invalid and the option is selected or no type is chosen.
private fun AmortizationTypeModel?.amortizationState(
  isSelected: Boolean,
  isAmountValid: Boolean,
): AccessMode {
  // Branches are checked in order, so a valid amount returns Enabled before selection or type is
  // considered; an invalid amount with isSelected false and a null receiver falls through to
  // Error.
  return when {
    isAmountValid -> AccessMode.Enabled

    !isSelected && this != null -> AccessMode.Enabled

    else -> AccessMode.Error
  }
}
