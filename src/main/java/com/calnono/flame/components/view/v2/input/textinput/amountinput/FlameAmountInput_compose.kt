/*
 * Renders an amount field on top of FlameTextInput. It formats the starting BigDecimal into text,
 * keeps the current TextFieldValue in remembered state, and sends each edit through
 * applyAmountChange and applyAmountInput. Those compare the old and new text with the formatter
 * and fall back to the old value when an edit is refused. Before rendering, the currency marker
 * and the accessibility settings are rewritten according to CurrencyType. When the controller has
 * a transformation, it is applied to the data, and the resulting amount is formatted and written
 * back as text.
 */
package com.calnono.flame.components.view.v2.input.textinput.amountinput

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.components.icon.IconData
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextData
import money.input.DecimalFormatter as AmountFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max
import kotlin.math.min
import theme.FlameTheme

/**
 * Runs on every recomposition, so the formatter, the decoration copy, the accessibility object and
 * the config callbacks are all rebuilt each time; only the stored field value and dataState
 * survive through remember.
 */
@Composable
fun FlameAmountInput(
    modifier: Modifier = Modifier,
    accessibility: AmountInputAccessibility = AmountInputAccessibility(),
    data: AmountInputData,
    decoration: AmountInputDecoration,
    config: AmountInputConfig,
    testTag: String = "amountInput",
    theme: FlameTheme = FlameConfigState.config
) {
    // Cria o formatador de valores
    val amountFormatter = AmountFormatter(
        maxIntegerLength = data.maxIntegerLength,
        maxDecimalLength = data.maxDecimalLength,
        decimalSeparator = data.decimalSeparator,
        groupingSeparator = data.groupingSeparator
    )

    // Inicializa o valor do campo com base no estado inicial da data
    val textValueInitState: TextFieldValue = data.amountValue?.let { amount ->
        formatAmount(amountFormatter, amount, data.maxDecimalLength).let { TextFieldValue(it) }
    } ?: TextFieldValue("")

    // Estados internos
    val originalAmountFieldValueState = remember(textValueInitState) { mutableStateOf(textValueInitState) }

    val context = LocalContext.current
    // Keyed on the stored value, so the effect runs after each change and swaps the text for
    // cleanInput's result while keeping the selection; if that changes the text, the new key
    // starts the effect once more.
    LaunchedEffect(originalAmountFieldValueState.value) {
        val foi = originalAmountFieldValueState.value
        originalAmountFieldValueState.value = TextFieldValue(
            text = amountFormatter.cleanInput(foi.text),
            selection = foi.selection
        )
    }

    // Detecta o teclado
    val keyboardName = getCurrentKeyboard(context)

    // Define o tipo de teclado com base no teclado detectado
    val keyboardType = if (keyboardName.equals("com.lge.ime", ignoreCase = true)) {
        // Decimal is chosen only when the first enabled input method's package equals com.lge.ime,
        // ignoring case; any other package, or none at all, gives Number.
        KeyboardType.Decimal
    } else {
        KeyboardType.Number // Usada para o teclado padrão
    }

    // Atualiza o decorator para usar o tipo de teclado correto
    val updatedDecoration = decoration.copy(keyboardType = keyboardType)

    // Descrição de acessibilidade do código ISO da moeda
    val textRightIso: String? = if (accessibility.getIsoTextContentDescription() == null
        && decoration.currencyType != CurrencyType.None) {
        // Falls back to the currency code only when no ISO description was given and some currency
        // marker is shown; with CurrencyType.None, or with an explicit description, that
        // description is kept, possibly null.
        data.currencyData?.code
    } else {
        accessibility.getIsoTextContentDescription()
    }
    // Left and right symbol descriptions are forced to null, and the right text is hidden from
    // TalkBack only in ISO mode; the minus and plus descriptions are not copied, so they revert to
    // their null defaults.
    val updatedAccessibility = AmountInputAccessibility(
        importantForAccessibility = accessibility.importantForAccessibility,
        fontScaling = accessibility.getFontScaling(),
        labelContentDescription = accessibility.getLabelContentDescription(),
        iconHelpContentDescription = accessibility.getIconHelpContentDescription(),
        removeIconContentDescription = accessibility.getRemoveIconContentDescription(),
        symbolLeftContentDescription = null,
        symbolRightContentDescription = null,
        textRightHiddenForTalkback = decoration.currencyType == CurrencyType.ISO,
        isoTextContentDescription = textRightIso
    )

    // Atualiza a data com o valor do campo
    data.setTextValue(originalAmountFieldValueState.value)
    // Only the slot for the chosen type is written; the other symbol and text slots keep whatever
    // data already holds. If currencyData or its icon or code is missing, the chosen slot is set
    // to null.
    when (decoration.currencyType) {
        CurrencyType.Right -> {
            data.setSymbolRight(data.currencyData?.symbolIcon?.let {
                IconData(
                    imageEnabled = it,
                    testTag = "_iconRight"
                )
            })
        }
        CurrencyType.Left -> {
            data.setSymbolLeft(data.currencyData?.symbolIcon?.let {
                IconData(
                    imageEnabled = it,
                    testTag = "_iconLeft"
                )
            })
        }
        CurrencyType.ISO -> { data.setTextRight(data.currencyData?.code?.let {
            TextData(textValue = it, testTag = "_isoText") })
        }
        CurrencyType.None -> {}
    }

    // Delega o onTextChanged para applyAmountChange
    config.onTextChanged = { input ->
        applyAmountChange(amountFormatter, config, originalAmountFieldValueState, data, context, input)
    }
    // Both handlers are reassigned on every recomposition, so the lambda always captures the
    // current formatter, the stored state and the context.
    config.textInputHandlerBehaviours = config.checkInputHandlers(amountFormatter)

    FlameTextInput(
        testTag = testTag,
        modifier = modifier,
        accessibility = updatedAccessibility,
        data = data,
        decoration = updatedDecoration,
        interaction = config,
        theme = theme
    )

    // Monitorar mudanças na data
    val dataState = remember(data) { mutableStateOf(data) }

    // Aplicar transformação na data se houver uma expressão definida
    LaunchedEffect(config.textInputController.getTransformation(), config.textInputController.forceUpdate2) {
        // dataState is remembered per data instance, so after a transformation it holds the
        // transformed object, and the next run transforms that result again rather than the
        // original data.
        val transformedData = config.textInputController.getTransformation()?.invoke(dataState.value)
        if (transformedData != null) {
            dataState.value = transformedData
            val updatedAmountValue = transformedData.amountValue?.let {
                formatAmount(amountFormatter, it, data.maxDecimalLength)
            }
            // A null amount after transformation clears the field by sending an empty string.
            config.textInputController.updateTextDirect(
                updatedAmountValue ?: "",
                forceUpdate = config.textInputController.forceUpdate2
            )
        }
    }
}

/**
 * Stores the filtered value and returns it for display. onAmountChanged gets zero for empty raw
 * input, invalid stored text or a parse failure.
 */
private fun applyAmountChange(
    amountFormatter: AmountFormatter,
    config: AmountInputConfig,
    originalAmountFieldValueState: MutableState<TextFieldValue>,
    data: AmountInputData,
    context: Context,
    foi: TextFieldValue,
): TextFieldValue {
    // The error toast fires only when applyAmountInput invokes its error callback.
    originalAmountFieldValueState.value = applyAmountInput(amountFormatter, originalAmountFieldValueState.value, foi) {
        showErrorToast(data, context)
    }

    config.onAmountChanged?.let { onValueChanged ->
        val amount = when {
            // The emptiness test uses the incoming text, foi, but validity and parsing use the
            // stored text, which may have been reverted to the previous value.
            foi.text.isEmpty() || !amountFormatter.isValidInput(originalAmountFieldValueState.value.text) -> null
            else -> try {
                amountFormatter.parseDecimal(originalAmountFieldValueState.value.text)
            } catch (e: Exception) {
                null
            }
        }

        // The callback takes a non-null amount (AmountInputConfig), so "no amount" is reported as zero.
        onValueChanged(amount ?: BigDecimal.ZERO)
    }

    return originalAmountFieldValueState.value
}

/**
 * Nothing is shown when errorText is null.
 */
private fun showErrorToast(data: AmountInputData, context: Context) {
    data.errorText?.let {
        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
    }
}

fun formatAmount(
    amountFormatter: AmountFormatter,
    amount: BigDecimal,
    maxDecimalLength: Int
): String {
    // Rounds half-even to exactly maxDecimalLength places. For example, 12.345 with 2 gives
    // "12.34" and 12.355 gives "12.36"; toPlainString keeps exponent notation out of the text
    // before the separator is adjusted.
    val valueFormatted = amount.setScale(maxDecimalLength, RoundingMode.HALF_EVEN).toPlainString()
    return amountFormatter.fixDecimalSeparator(valueFormatted)
}

// Obtém o pacote do primeiro teclado habilitado
@Composable
private fun getCurrentKeyboard(context: Context): String {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // remember has no keys, so the first enabled input method is read once per composition and
    // later keyboard changes are not seen; an empty list yields an empty package name.
    return remember {
        val inputMethodIds = imm.enabledInputMethodList.firstOrNull()
        inputMethodIds?.packageName ?: ""
    }
}

/**
 * Returns the value to store. This is either the filtered edit, or oldValue with its selection
 * ordered whenever the result is refused, invalid or has a leading zero.
 */
fun applyAmountInput(
    amountFormatter: AmountFormatter,
    oldValue: TextFieldValue,
    newValue: TextFieldValue,
    onAmountInputError: () -> Unit
): TextFieldValue {
    // Both selections are ordered start ≤ end before filtering, so a backwards drag selection is
    // compared in the same form as a forward one.
    val foiNorm = normalizeSelection(oldValue)
    val nftv = normalizeSelection(newValue)
    val changed = amountFormatter.filterInput(foiNorm, nftv).let {
        amountFormatter.removeExtraDecimalSeparators(it)
    }

    // The two branches depend on isRejectedEdit: the first reformats the text against the old
    // value, and the second normalizes pasted text and recomputes the selection.
    val ftv: TextFieldValue? = if (amountFormatter.isRejectedEdit(changed, foiNorm.text)) {
         val formatted = amountFormatter.formatNewText(foiNorm, changed)
         if (amountFormatter.isValidInput(formatted.text)) {
             val sttOffset = newValue.selection.end
             val sttFinal = newValue.text.length
             val sttNewReal = changed.length
             // The cursor moves back by the number of characters the filter removed. For example,
             // a new text of length 6 with the cursor at 6, filtered to length 4, gives offset 6 -
             // (6 - 4) = 4, which is then capped at the formatted length.
             val offset = sttOffset - (sttFinal - sttNewReal)
             val newSelection = TextRange(min(offset, formatted.text.length))
             val tfv = TextFieldValue(
                 text = formatted.text,
                 selection = newSelection
             )
             tfv
         }else {
             // Returning null makes the final step fall back to foiNorm.
             onAmountInputError()
             null
         }
    } else {
        val normalized = amountFormatter.normalizePastedText(changed)
        val delta = changed.length - normalized.length
        // The start moves back by the characters normalization removed and is clamped to the range
        // from 0 to the new text length. For example, changed of length 10, normalized to length
        // 8, shifts a start of 10 to 8.
        val start = max(newValue.selection.start - delta, 0)
        val end = min(newValue.selection.end, newValue.text.length)
        val ftv = TextFieldValue(normalized, TextRange(min(start, newValue.text.length), end))
        // The leading-zero fix is applied after the range is computed, so computeSelection sees
        // the text before the fix.
        val fixedZero = amountFormatter.ensureLeadingZero(normalized)
        TextFieldValue(
            text = fixedZero,
            selection = amountFormatter.computeSelection(ftv, foiNorm)
        )
    }
    return ftv?.let {
        // Even an accepted edit is replaced by the old value if its text fails isValidInput or has
        // a leading zero.
        if (!amountFormatter.isValidInput(it.text) || amountFormatter.hasLeadingZero(it.text))
            foiNorm
        else
            if (foiNorm.text.isEmpty() && it.text.length > 1 && !it.text.first().isDigit() &&
                it.selection.start == it.selection.end && it.selection.end == it.text.lastIndex) {
                // Reached only when the field was empty, the result has at least two characters
                // and starts with a non-digit, and the cursor is collapsed on the last index; the
                // cursor is then moved past the final character, for example from 2 to 3 in a
                // three-character text.
                it.copy(selection = TextRange(it.text.length, it.text.length))
            } else {
                it
            }
    } ?: foiNorm
}

private fun normalizeSelection(tfv: TextFieldValue): TextFieldValue {
    // An already ordered selection returns the same object; a reversed one is swapped, and the
    // composition range is kept.
    if (tfv.selection.start <= tfv.selection.end) return tfv

    return TextFieldValue(
        text = tfv.text,
        selection = TextRange(tfv.selection.end, tfv.selection.start),
        composition = tfv.composition
    )
}
