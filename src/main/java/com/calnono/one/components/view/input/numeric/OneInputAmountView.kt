/*
 * Renders a currency amount field that reformats itself on every keystroke, keeping a plain
 * digits-and-dot copy of the value beside the text on screen. A TextWatcher on the edit text
 * drives each edit. beforeTextChanged flags a separator about to be deleted. onTextChanged turns
 * the edit into the unformatted string and an unformatted cursor, and afterTextChanged formats
 * that string with DecimalFormat, writes it back and maps the cursor into the formatted text. The
 * shared state is unformattedText, cursorPosition, number and the two separator flags, and
 * afterTextChanged relies on onTextChanged having set them first. Styling, focus, labels and most
 * text properties are forwarded to a OneInputViewImpl delegate, while the currency symbol setters
 * place a label or icon before or after the amount.
 */
package com.calnono.one.components.view.input.numeric

import app.common.kotlin.ApiMarker as c_2
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.common.view.setAccessibilityImportant
import app.common.view.setGone
import app.common.view.setVisible
import com.calnono.one.components.databinding.OneInputAmountViewBinding
import com.calnono.one.components.tag.OneComponentIDTag
import com.calnono.one.components.view.input.OneInputApi
import com.calnono.one.components.view.input.OneInputState
import com.calnono.one.components.view.input.OneInputViewImpl
import currency.format.CurrencyFormatConfig
import currency.format.CurrencySeparator
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ui.resources2.AttrIds
import ui.resources2.BarChartStyleable
import ui.resources2.DimenIds

@c_2
public class OneInputAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.oneInputAmountViewStyle,
) : ConstraintLayout(context, attrs, defStyleAttr),
    OneInputApi,
    OneInputApi.InputTypeApi {

    /**
     * Pairs an unformatted string with a cursor index measured in that same string; passed between
     * unformatInput, removeLeadingZeros and the watcher.
     */
    private data class InputUnformatted(val inputNoFormat: String, val startNoFormat: Int)

    public companion object

    /**
     * Inflated with this view as parent; Kotlin runs initializers and init blocks in declaration
     * order, so this must stay above everything that reads binding.
     */
    private val binding: OneInputAmountViewBinding =
        OneInputAmountViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Text without formatting (no grouping separators, decimal separator normalized to '.').
     */
    private var unformattedText: String = ""

    /**
     * Current numeric value of the input.
     */
    public var number: BigDecimal = BigDecimal.ZERO
        /**
         * number is assigned only in buildDecimalFormat, so outside code sees the value of the
         * last formatted edit.
         */
        private set

    /**
     * Maximum number of decimals. If 0, the input becomes integer-only (no decimal separator).
     */
    public var decimalsLength: Int = 2

    /**
     * Maximum number of integer digits.
     */
    private var maxIntegerDigits: Int = 12

    /**
     * Rendering style read from the XML attributes.
     */
    private var renderMode: RenderMode = RenderMode.REGULAR

    /**
     * Tracks the cursor position in the *unformatted* string ([unformattedText]).
     */
    private var cursorPosition: Int = 0

    /**
     * Grouping separator for the thousand segments.
     */
    private var groupingSeparator: Char = CurrencyFormatConfig.numberSeparator.separator

    /**
     * Decimal separator for the fractional segment.
     */
    private var decimalSeparator: Char = CurrencyFormatConfig.decimalSeparator.separator

    /**
     * Set when the character about to be deleted is the decimal separator.
     */
    private var decimalSeparatorTyped: Boolean = false

    /**
     * Set when the character about to be deleted is a grouping separator.
     * Used to shift the cursor position back by one.
     */
    private var groupingSeparatorTyped: Boolean = false

    /**
     * The hint is only applied in REGULAR mode.
     */
    override var hintMessage: CharSequence
        get() = inputDelegate.hintMessage
        set(value) {
            // In mode BIG_NUMBER do nothing
            if (renderMode == RenderMode.REGULAR) {
                // afterTextChanged writes "" or "0,00" through this setter, so in BIG_NUMBER mode
                // the blank hint set by applyBigNumberStyle stays.
                inputDelegate.hintMessage = value
            }
        }

    /**
     * Content description applied to the amount field.
     */
    public var contentDesc: CharSequence? = null
        set(value) {
            // Assigning null stores null but leaves the edit text's previous description in place.
            if (value != null) {
                binding.amountEditText.contentDescription = value
            }
            field = value
        }

    /**
     * Content description of the edited value, updated on every text change.
     */
    public var editContentDescription: CharSequence
        get() = contentDescriptionView.getContentDescription()
        set(value) {
            // afterTextChanged overwrites this with the formatted output, so a value set here
            // lasts only until the next text change.
            contentDescriptionView.setContentDescription(value)
        }

    /**
     * Semantic suffix used to customize test tags on some child views.
     */
    public var suffixIdTag: String? = null
        set(value) {
            // Each tag is a component prefix, the underline tag, then the suffix; a null suffix is
            // appended as the text "null".
            binding.currencyIcon.tag =
                OneComponentIDTag.INPUT_AMOUNT.ALERT.screenTag +
                OneComponentIDTag.UNDERLINE.screenTag +
                value
            binding.currencyLabel.tag =
                OneComponentIDTag.INPUT_AMOUNT.ERROR.screenTag +
                OneComponentIDTag.UNDERLINE.screenTag +
                value
            binding.amountEditText.tag =
                OneComponentIDTag.INPUT_AMOUNT.FIELD.screenTag +
                OneComponentIDTag.UNDERLINE.screenTag +
                value
            binding.amountError.tag =
                OneComponentIDTag.INPUT_AMOUNT.LABEL_RIGHT.screenTag +
                OneComponentIDTag.UNDERLINE.screenTag +
                value
            binding.amountHint.tag =
                OneComponentIDTag.INPUT_AMOUNT.LABEL_LEFT.screenTag +
                OneComponentIDTag.UNDERLINE.screenTag +
                value
            binding.trailingIcon.tag =
                OneComponentIDTag.INPUT_AMOUNT.ICON_RIGHT.screenTag +
                OneComponentIDTag.UNDERLINE.screenTag +
                value

            field = value
        }

    /**
     * Resource id of the currency icon.
     */
    public var symbolIcon: Int? = null
        set(value) {
            // A null id only stores the field. A non-null id hides both text labels and picks the
            // side from the current symbolText, so set symbolText first; the symbolText setter
            // hides the trailing icon, so setting it afterwards removes a trailing icon.
            if (value != null) {
                binding.amountError.setGone()
                binding.amountHint.setGone()
                if (CurrencyFormatConfig.symbolPositionManager.isBehind(symbolText)) {
                    binding.trailingIcon.setImageResource(value)
                    binding.trailingIcon.setVisible()
                } else {
                    binding.leadingIcon.setImageResource(value)
                    binding.amountFooter.setVisible()
                    binding.leadingIcon.setVisible()
                }
            }
            field = value
        }

    /**
     * Currency text shown beside the amount.
     */
    public var symbolText: CharSequence = ""
        set(value) {
            // The trailing icon is always hidden here; a symbol placed behind the amount goes in
            // amountError, otherwise in amountHint inside the footer.
            binding.trailingIcon.setGone()
            if (CurrencyFormatConfig.symbolPositionManager.isBehind(value)) {
                binding.amountFooter.setGone()
                binding.amountError.text = value
                binding.amountError.setVisible()
            } else {
                binding.amountError.setGone()
                binding.amountHint.text = value
                binding.amountFooter.setVisible()
                binding.amountHint.setVisible()
            }
            // Sets the description of this whole layout, not of the edit text, and marks it
            // important for accessibility.
            contentDescription = value
            setAccessibilityImportant(true)
            field = value
        }

    /**
     * Hides or shows the currency UI (icon + text).
     */
    public var symbolsVisible: Boolean = true
        set(value) {
            // Follows the side chosen by the current symbolText; when the symbol is behind, the
            // footer stays gone even for true.
            if (CurrencyFormatConfig.symbolPositionManager.isBehind(symbolText)) {
                binding.amountFooter.setGone()
                binding.amountError.isVisible = value
                binding.trailingIcon.isVisible = value
            } else {
                binding.amountFooter.isVisible = value
                binding.amountHint.isVisible = value
                binding.leadingIcon.isVisible = value
            }
            field = value
        }

    /**
     * Read each time the delegate's focus listener from setupListeners fires, so it can be
     * assigned after construction.
     */
    public var onFocusChanged: ((Boolean) -> Unit)? = null
    /**
     * Receives the formatted text after every edit while the watcher is detached, so text changes
     * made inside it are not reformatted; an empty unformattedText is reported as "0".
     */
    public var onTextChanged: ((String) -> Unit)? = null

    /** Delegate to reuse the base view implementation. */
    private val inputDelegate: OneInputApi = OneInputViewImpl(
        context,
        binding.amountEditText,
        binding.currencyLabel,
        binding.amountContainer,
        binding.amountInputLayout,
        attrs,
    )

    /**
     * Input type access of [inputDelegate].
     */
    private val inputTextHandler: OneInputApi.InputTypeApi =
        inputDelegate as OneInputApi.InputTypeApi

    /**
     * Focus change access of [inputDelegate].
     */
    private val focusChangeHandler: OneInputApi.FocusChangeApi =
        inputDelegate as OneInputApi.FocusChangeApi

    /**
     * Runs after binding, inputDelegate and the two cast handlers are assigned but before the
     * aliases declared below, so nothing reached from here may read those aliases.
     */
    init {
        // Retrieve custom attributes.
        if (attrs != null) {
            // Read with no default style and recycled at once; without attrs the field defaults
            // stay.
            context.obtainStyledAttributes(attrs, BarChartStyleable.OneInputAmountView, 0, 0)
                .also(::readStyledAttributes)
                .recycle()
        }

        // Checked after the attributes because renderMode comes from XML.
        if (renderMode == RenderMode.BIG_NUMBER) {
            applyBigNumberStyle()
        }

        // Start accepting digits and both separators.
        setKeyboard("1234567890,.")
        // Set Input Type
        updateInputType()
        // Set Listeners
        setupListeners()
    }

    /**
     * Every alias below is the same delegate instance; they are assigned only after the init
     * block.
     */
    private val errorView: OneInputViewImpl = inputDelegate as OneInputViewImpl
    private val textView: OneInputViewImpl = errorView
    private val gravityView: OneInputViewImpl = textView
    private val scalingView: OneInputViewImpl = gravityView
    private val sizeView: OneInputViewImpl = scalingView
    private val sizeScalingView: OneInputViewImpl = sizeView
    private val maxLengthView: OneInputViewImpl = sizeScalingView
    private val imeOptionsView: OneInputViewImpl = maxLengthView
    private val inputFiltersView: OneInputViewImpl = imeOptionsView
    private val textWatcherView: OneInputViewImpl = inputFiltersView
    private val contentDescriptionView: OneInputViewImpl = textWatcherView

    /**
     * Reads XML attributes.
     */
    private fun readStyledAttributes(attributes: TypedArray) {
        // Defaults match the field initializers, so a missing attribute keeps 2 decimals and 12
        // integer digits.
        decimalsLength =
            attributes.getInt(BarChartStyleable.OneInputAmountView_decimalsLength, 2)

        maxIntegerDigits =
            attributes.getInt(BarChartStyleable.OneInputAmountView_maxIntegerDigits, 12)

        // The stored integer indexes RenderMode.values(), so it must be 0 (REGULAR) or 1
        // (BIG_NUMBER); any other value throws ArrayIndexOutOfBoundsException.
        renderMode =
            RenderMode.values()[attributes.getInt(BarChartStyleable.OneInputAmountView_renderMode, RenderMode.REGULAR.ordinal)]

        // Runs the suffixIdTag setter even when the attribute is absent.
        suffixIdTag =
            attributes.getString(BarChartStyleable.OneInputAmountView_suffixIdTag)
    }

    /**
     * Returns how many grouping separators the formatted integer part has before unformatted index
     * until, so setFinalCursorPosition can move the caret into formatted text; an until at or past
     * the integer length gets all of them.
     */
    private fun countSeparatorsBefore(integerNumber: String, until: Int): Int {
        val maxIndex = integerNumber.length / 3
        // One separator per full group of three left of the last group: length 7 gives 2
        // ("1,234,567"), length 6 gives 1 ("123,456").
        var groupingSeparators = if (maxIndex > 0 && integerNumber.length % 3 == 0) maxIndex - 1 else maxIndex
        if (until >= integerNumber.length) {
            return groupingSeparators
        }
        // Walks three-digit groups from the right, the leftmost clamped to 0, dropping one
        // separator per group that does not contain until; "1234567" with until 2 drops the group
        // at 4, stops in the group at 1 and returns 1, so caret 2 maps to 3 in "1,234,567".
        for (i in integerNumber.length - 3 downTo -2 step 3) {
            if (maxOf(i, 0) > until || until >= i + 3) {
                groupingSeparators--
            } else {
                return groupingSeparators
            }
        }
        return groupingSeparators
    }

    /**
     * True when the current text already holds decimalsLength digits after its '.' and the
     * insertion point lies after that '.'; with decimalsLength 2 and "12.34", any start above 2
     * returns true and the typed digit is rejected.
     */
    private fun isCursorInDecimalsTail(startNoFormat: Int): Boolean {
        return unformattedText.length > decimalsLength + 1 &&
            unformattedText[unformattedText.length - (decimalsLength + 1)] == '.' &&
            startNoFormat > unformattedText.length - (decimalsLength + 1)
    }

    /**
     * Reads the character at pos of the text before a pure deletion; the flags stay set until
     * updateCursorPosition consumes them. Empty text sets neither.
     */
    private fun trackSeparatorTyped(str: CharSequence, pos: Int) {
        if (str.isNotEmpty()) {
            if (str[pos] == decimalSeparator) {
                decimalSeparatorTyped = true
            }
            if (str[pos] == groupingSeparator) {
                groupingSeparatorTyped = true
            }
        }
    }

    /**
     * toBigInteger drops the fraction, so "1234567890123.5" counts 13 digits and exceeds the
     * default 12; unparsable text counts as "0".
     */
    private fun exceedsMaxIntegerDigits(stringNoFormat: String): Boolean {
        val integerPart = parseNumber(stringNoFormat).toBigInteger().toString()
        return integerPart.length > maxIntegerDigits
    }

    /**
     * Converts the edited text to unformatted form and maps start into it. With ',' grouping and
     * '.' decimal, "1,2345" with start 5 becomes "12345" with start 4, because one separator
     * precedes the edit point.
     */
    private fun unformatInput(
        userInput: CharSequence,
        start: Int,
        isInserting: Boolean,
    ): InputUnformatted {
        // Remove grouping separators and normalize the decimal separator to '.'
        var inputNoFormat = userInput.toString().replace(groupingSeparator.toString(), "")
            .replace(decimalSeparator.toString(), ".")
        var startNoFormat = 0

        // removeLeadingZeros clamps its result at 0, so starting from 0 the start stays 0 and only
        // the string changes: "05" becomes "5".
        if (inputNoFormat.startsWith("0") && inputNoFormat.length > 1) {
            inputNoFormat.removeLeadingZeros(startNoFormat).let {
                inputNoFormat = it.inputNoFormat
                startNoFormat = it.startNoFormat
            }
        }

        // If the input starts with ".", force "0."
        if (inputNoFormat.startsWith(".")) {
            inputNoFormat = "0" + inputNoFormat
            // Only an insertion shifts the start for the added zero; a deletion leaves it alone.
            if (isInserting) {
                startNoFormat++
            }
        }

        // Shift the start by the grouping separators placed before it
        val fixStartNoFormat = countGroupingBefore(userInput, start)
        val startWithoutSeparators = start - fixStartNoFormat
        startNoFormat += startWithoutSeparators

        return InputUnformatted(
            inputNoFormat = inputNoFormat,
            startNoFormat = startNoFormat,
        )
    }

    /**
     * Counts grouping separator characters before until, with until clamped to the length; null
     * gives 0. "1,234,5" with until 6 gives 2.
     */
    private fun countGroupingBefore(s: CharSequence?, until: Int): Int {
        var count = 0
        s?.let {
            val subString = it.subSequence(0, if (until >= it.length) it.length else until)
                .toString()
            for (i in subString.indices) {
                if (subString[i] == groupingSeparator) {
                    count += 1
                }
            }
        }
        return count
    }

    /**
     * unformattedText "12." with decimal ',' formats as "12", since its pattern has only optional
     * decimals, so "," is appended to give "12,".
     */
    private fun formatNumber(): String {
        var output = buildDecimalFormat().format(number)
        // If the user typed the decimal separator, re-add it (DecimalFormat strips a trailing separator)
        if (unformattedText.endsWith(".")) {
            output += decimalSeparator
        }
        return output
    }

    /**
     * Updates [number] and builds the DecimalFormat to render it as the user types.
     * - decimalsLength > 0: shows the decimals entered and allows up to decimalsLength
     * - decimalsLength <= 0: rendered as integer-only (no decimal part + no separator)
     */
    private fun buildDecimalFormat(): DecimalFormat {
        // The only assignment of number, so formatting also refreshes the public value.
        number = parseNumber(unformattedText)

        // Counts digits typed after '.', e.g. 2 for "3.50".
        val partsDecimalsList = unformattedText.split(".")
        val decimalsEntered = if (partsDecimalsList.size == 2)
            partsDecimalsList[1].length else 0

        // Typed decimals become required zeros so trailing zeros survive, the rest stay optional:
        // with decimalsLength 2, "3.5" gives "#,##0.0#" and "3.50" gives "#,##0.00", shown as
        // "3.50" rather than "3.5".
        val pattern = buildString {
            append("#,##0")
            if (decimalsLength > 0) {
                append(".")
                for (i in 1..decimalsEntered) {
                    append("0")
                }
                for (i in 1..decimalsLength - decimalsEntered) {
                    append("#")
                }
            }
            // decimalsLength <= 0: keep integer-only formatting (no decimal separator, no decimals).
        }

        // The two overridden separators make the output follow the configured currency separators
        // rather than the default locale.
        val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
            decimalSeparator = this@OneInputAmountView.decimalSeparator
            groupingSeparator = this@OneInputAmountView.groupingSeparator
        }

        return DecimalFormat(pattern, symbols)
    }

    /**
     * On a single typed '.' or ',' at start, turns it into decimalSeparator and keeps at most
     * decimalsLength characters after it, dropping grouping separators there first. With '.'
     * grouping, ',' decimal and decimalsLength 2, typing ',' after the "1" of "1.234" gives
     * "1,.234", then "1,234", then "1,23".
     */
    private fun normalizeLeadingSeparator(
        input: CharSequence,
        start: Int,
        isInserting: Boolean,
    ): CharSequence {
        var normalized: CharSequence = input

        // A typed dot or comma becomes the decimal separator and the extra decimals are trimmed.
        if (normalized.isNotEmpty() && isInserting &&
            (normalized[start] == '.' || normalized[start] == ',')
        ) {
            val decimalsMaxLength = start + 1 + decimalsLength
            normalized = normalized.replaceRange(start, start + 1, decimalSeparator.toString())
            if (normalized.length > decimalsMaxLength) {
                var i = start + 1
                while (i < normalized.length) {
                    if (normalized[i] == groupingSeparator) {
                        normalized = normalized.removeRange(i, i + 1)
                    }
                    i++
                }
                normalized = normalized.removeRange(decimalsMaxLength, normalized.length)
            }
            // Once the decimal separator is in, only digits are accepted
            setKeyboard("1234567890")
            updateInputType()
        }
        return normalized
    }

    /**
     * Removes the deleted range from [unformattedText] and updates [cursorPosition].
     */
    private fun updateCursorPosition(startNoFormat: Int, before: Int) {
        // A deleted grouping separator shifts the start back by one.
        val startCursor = if (groupingSeparatorTyped) {
            // Reset here so the flag affects only this deletion; backspace after the ',' of
            // "1,234" yields "1234" with start 1, the removal begins at 0 and leaves "234".
            groupingSeparatorTyped = false
            startNoFormat - 1
        } else {
            startNoFormat
        }

        // Remove [before] characters starting at [startCursor] in [unformattedText].
        if (unformattedText.isNotEmpty()) {
            // The end is clamped to the length; removal works on the previous unformattedText, so
            // the string from unformatInput is not used on this path.
            val endRemove = (startCursor + before).coerceAtMost(unformattedText.length)
            unformattedText = StringBuilder(unformattedText)
                .removeRange(startCursor, endRemove)
                .toString()
        }
        // When the decimal separator was deleted, drop leading zeros, cap the integer digits
        // and accept separators again.
        var currentStartNoFormat = startCursor
        // Deleting '.' from "12.5" leaves "125", whose old decimals join the integer part and are
        // cut to maxIntegerDigits below; "0.5" becomes "05", then "5" with the start moved to 0.
        if (decimalSeparatorTyped) {
            if (unformattedText.startsWith("0") && unformattedText.length > 1) {
                unformattedText.removeLeadingZeros(startNoFormat).let {
                    unformattedText = it.inputNoFormat
                    currentStartNoFormat = it.startNoFormat
                }
            }
            if (unformattedText.length > maxIntegerDigits) {
                unformattedText = unformattedText.substring(0, maxIntegerDigits)
            }
            setKeyboard("1234567890,.")
            updateInputType()
            decimalSeparatorTyped = false
        }

        // If there's a decimal separator at the beginning, add a 0 at the beginning
        if (unformattedText.startsWith(decimalSeparator)) {
            unformattedText = "0" + unformattedText
            currentStartNoFormat++
        }
        // A zero value without a trailing decimal separator puts the cursor after the single digit.
        cursorPosition =
            if ((parseNumber(unformattedText) == BigDecimal.ZERO) &&
                !unformattedText.endsWith(".")
            ) {
                // BigDecimal equality includes scale, so only zeros with scale 0 such as "", "0"
                // or "00" land here; "0.0" keeps the computed position.
                1
            } else {
                currentStartNoFormat
            }
    }

    /**
     * If the insertion would extend a full decimal part or push the integer part past
     * maxIntegerDigits, unformattedText stays unchanged, so afterTextChanged re-renders the old
     * value and the typed character disappears; otherwise the caret moves past the new character.
     */
    private fun applyUnformattedText(stringNoFormat: String, startNoFormat: Int) {
        if (isCursorInDecimalsTail(startNoFormat) || exceedsMaxIntegerDigits(stringNoFormat)) {
            cursorPosition = startNoFormat
            return
        }
        unformattedText = stringNoFormat
        cursorPosition = startNoFormat + 1
    }

    /**
     * Handles multi-character changes such as pastes.
     */
    private fun handlePaste(pasted: CharSequence, isInserting: Boolean) {
        // Rebuilds the value from the whole current text, not only the pasted part, and also
        // handles deleting two or more characters at once; letters are dropped and the caret ends
        // up at the end.
        val clean = StringBuilder()
        pasted.forEach { char ->
            if (!char.isLetter()) {
                clean.append(char)
            }
        }

        var unformattedInput: String

        // With ',' decimal and decimalsLength 2, "1.234.567,891" keeps "1234567" before and "89"
        // after, giving "1234567,89".
        val indexOfSeparator = clean.indexOf(decimalSeparator)
        if (indexOfSeparator >= 0) {
            val beforeSeparator = clean.subSequence(0, indexOfSeparator).toString()
                .replace(",", "")
                .replace(".", "")
            val truncatedBefore = if (beforeSeparator.length > maxIntegerDigits)
                beforeSeparator.substring(0, maxIntegerDigits) else beforeSeparator
            val afterSeparator = clean.subSequence(indexOfSeparator, clean.length).toString()
                .replace(",", "")
                .replace(".", "")
            val truncatedAfter = if (afterSeparator.length > decimalsLength)
                afterSeparator.substring(0, decimalsLength) else afterSeparator
            // The decimal separator is already in, so only digits are accepted
            setKeyboard("1234567890")
            updateInputType()
            unformattedInput = truncatedBefore + decimalSeparator + truncatedAfter
        } else {
            // Without a decimal separator every ',' and '.' is dropped, so the text is treated as
            // an integer cut to maxIntegerDigits.
            unformattedInput = clean.toString()
                .replace(",", "")
                .replace(".", "")
            if (unformattedInput.length > maxIntegerDigits) {
                unformattedInput = unformattedInput.substring(0, maxIntegerDigits)
            }
            setKeyboard("1234567890,.")
            updateInputType()
        }

        // unformatInput then strips remaining grouping separators, turns decimalSeparator into '.'
        // and removes leading zeros.
        unformattedText =
            unformatInput(
                userInput = unformattedInput,
                start = unformattedInput.length,
                isInserting = isInserting,
            ).inputNoFormat
        cursorPosition = unformattedText.length
    }

    private fun parseNumber(stringNoFormat: String): BigDecimal {
        // Empty text and text BigDecimal cannot parse both become zero, so parse errors never
        // reach the watcher.
        if (stringNoFormat.isEmpty()) return BigDecimal.ZERO
        return try {
            BigDecimal(toPlainNumber(stringNoFormat))
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }
    }

    private fun toPlainNumber(stringNoFormat: String): String =
        stringNoFormat.replace(decimalSeparator, CurrencySeparator.DotSeparator.separator)

    /**
     * Called once from init in BIG_NUMBER mode; it clears the hint through the delegate directly
     * because the hintMessage setter writes only in REGULAR mode, then applies bold text at the
     * bigNumberTextSize dimension in pixels.
     */
    private fun applyBigNumberStyle(): EditText {
        // BIG_NUMBER shows no hint
        inputDelegate.hintMessage = ""
        val editText = binding.amountEditText
        editText.setTypeface(editText.typeface, Typeface.BOLD)
        val textSize = editText.context.resources.getDimension(DimenIds.bigNumberTextSize)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        return editText
    }

    /**
     * Must run after setKeyboard, since assigning a key listener resets the input type;
     * setRawInputType changes only the requested IME type and keeps the DigitsKeyListener.
     */
    private fun updateInputType() {
        binding.amountEditText.setRawInputType(
            if (decimalsLength == 0) {
                InputType.TYPE_CLASS_NUMBER
            } else {
                InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or
                    InputType.TYPE_NUMBER_FLAG_SIGNED
            },
        )
    }

    private fun setupListeners() {
        focusChangeHandler.setFocusChangeListener { _, hasFocus ->
            onFocusChanged?.invoke(hasFocus)
        }
        formatWatcher()
    }

    private fun formatWatcher() {
        // Formats the text as the user types and keeps hint, content description and cursor in sync.
        binding.amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // On deletion, record which separator is being removed
                if (s != null) {
                    if (after == 0) {
                        trackSeparatorTyped(s, start)
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // More than one inserted character, or two or more removed with none inserted, is
                // rebuilt as a paste; single inserts, single deletions and one-for-one
                // replacements take the per-character path.
                if (count > 1 || (before >= 2 && count == 0)) {
                    handlePaste(s ?: "", before == 0)
                    return
                }

                val checkedInput = normalizeLeadingSeparator(s ?: "", start, before == 0)

                val (stringNoFormat, startNoFormat) = unformatInput(
                    userInput = checkedInput,
                    start = start,
                    isInserting = before == 0,
                )

                // before == 0 marks a pure insertion; any removal, including a replacement, takes
                // the deletion path.
                if (before == 0) {
                    applyUnformattedText(stringNoFormat, startNoFormat)
                } else {
                    updateCursorPosition(startNoFormat, before)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Remove listener to avoid re-entrancy while we update EditText content.
                binding.amountEditText.removeTextChangedListener(this)
                val output = formatNumber()
                editContentDescription = output
                this@OneInputAmountView.onTextChanged?.invoke(output)
                // A non-empty field is replaced by the formatted text and the caret is placed from
                // cursorPosition; an empty field only gets the "0,00" hint, which BIG_NUMBER mode
                // ignores.
                if (s != null && s.isNotEmpty()) {
                    // Hide the hint while there is text
                    hintMessage = ""
                    binding.amountEditText.setText(output)
                    setFinalCursorPosition(output)
                } else {
                    hintMessage = "0,00"
                    binding.amountEditText.setSelection(0)
                }
                // Re-add listener once we are done mutating the editable.
                binding.amountEditText.addTextChangedListener(this)
            }
        })
    }

    /**
     * Converts cursorPosition into formatted coordinates and clamps it: "12345" with cursor 5
     * becomes 6 in "12,345", and cursor 2 after "05" became "5" is clamped to 1.
     */
    private fun setFinalCursorPosition(output: String) {
        // After formatting, add the grouping separators placed before the caret
        cursorPosition += countSeparatorsBefore(
            integerNumber = number.toBigInteger().toString(),
            until = cursorPosition
        )
        if (cursorPosition > output.length) {
            cursorPosition = output.length
        }
        binding.amountEditText.setSelection(cursorPosition)
    }

    /**
     * decimalsLength 0 overrides accepted, so no separator can be typed into an integer-only
     * field.
     */
    private fun setKeyboard(accepted: String) {
        binding.amountEditText.keyListener =
            if (decimalsLength == 0) {
                DigitsKeyListener.getInstance("1234567890")
            } else {
                DigitsKeyListener.getInstance(accepted)
            }
    }

    /**
     * Remove all leading zeros, but keeps a single zero before a decimal separator
     * (e.g. "00.5" becomes "0.5").
     */
    private fun String.removeLeadingZeros(startNoFormat: Int): InputUnformatted {
        // Each removed zero moves the start back by one, clamped at 0; "007" with start 3 becomes
        // "7" with start 1, and "000" becomes "0" because the last character is never removed.
        var stringWithoutZeros = this
        var startNoFormatFormatted = startNoFormat
        var index = 0
        while (index < stringWithoutZeros.length - 1 && stringWithoutZeros[index] == '0') {
            if (stringWithoutZeros[index] == '0' &&
                stringWithoutZeros[index + 1] != '.'
            ) {
                stringWithoutZeros = stringWithoutZeros.substring(1, stringWithoutZeros.length)
                startNoFormatFormatted--
            } else {
                index++
            }
        }
        return InputUnformatted(
            inputNoFormat = stringWithoutZeros,
            startNoFormat = startNoFormatFormatted.coerceAtLeast(0),
        )
    }

    /**
     * The properties below forward to the same delegate through the aliases; this view keeps no
     * copy of their values.
     */
    public var errorMessage: CharSequence
        get() = errorView.getLabelText()
        set(value) {
            errorView.setLabelText(value)
        }

    public var gravity: Int
        get() = gravityView.getGravity()
        set(value) {
            gravityView.setGravity(value)
        }

    override var state: OneInputState
        get() = inputDelegate.state
        set(value) {
            inputDelegate.state = value
        }

    override var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }

    override var inputType: Int
        get() = inputTextHandler.inputType
        set(value) {
            inputTextHandler.inputType = value
        }

    /**
     * Reads and writes the delegate's text colour resource.
     */
    public var size: Int
        get() = sizeView.getTextColorRes()
        set(value) {
            sizeView.setTextColorRes(value)
        }

    public var sizeScaling: Float
        get() = sizeScalingView.getTextSize()
        set(value) {
            sizeScalingView.setTextSize(value)
        }

    public var maxLength: Int
        get() = maxLengthView.getMaxLength()
        set(value) {
            maxLengthView.setMaxLength(value)
        }

    public var onTextChangedListener: TextWatcher?
        get() = textWatcherView.getTextWatcher()
        set(value) {
            textWatcherView.setTextWatcher(value)
        }

    public var imeOptions: Int
        get() = imeOptionsView.getImeOptions()
        set(value) {
            imeOptionsView.setImeOptions(value)
        }

    public var inputFilters: Array<InputFilter>
        get() = inputFiltersView.getFilters()
        set(value) {
            inputFiltersView.setFilters(value)
        }

    public fun setScaling(scaling: Boolean) {
        scalingView.setAutoSizeEnabled(scaling)
    }

    /**
     * Clears the input value.
     */
    override fun clear() {
        inputDelegate.clear()
    }

    override fun clearFocus() {
        // Clears focus from the input layout instead of calling ConstraintLayout's own clearFocus.
        binding.amountInputLayout.clearFocus()
    }

    /**
     * Takes a position in formatted text; cursorPosition is untouched and is recomputed on the
     * next edit.
     */
    override fun setSelection(position: Int) {
        inputDelegate.setSelection(position)
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        inputDelegate.setOnEditorActionListener(listener)
    }
}
