/*
 * Implements an amount input: a ConstraintLayout wrapping an inflated edit text whose hint, error,
 * focus, keyboard and text access are handled by TextInputViewImpl, while a TextWatcher keeps the
 * typed value grouped and within digit limits. For each edit, beforeTextChanged flags a separator
 * about to be deleted. onTextChanged then either rebuilds the value from the whole text or applies
 * one keystroke to unformattedNumber and cursorPosition, and afterTextChanged renders that value
 * through DecimalFormat and places the cursor. Those fields and the separator flags are shared
 * across the three callbacks, so the callbacks must run in that order. Side slots show text on one
 * of two backgrounds, or a clickable icon.
 */
package com.calnono.one.presentation.view.input.numeric

import android.content.Context
import android.graphics.Typeface
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.databinding.ViewAmountEditTextBinding
import com.calnono.one.presentation.extension.TypeFormat
import currency.format.CurrencyFormatConfig
import currency.format.CurrencySeparator
import app.common.view.formatAmountText
import app.common.view.getColorCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint
import ui.inputfield.SavedState
import ui.inputfield.TextInputView
import ui.inputfield.TextInputViewImpl
import app.ui.lifecycle.TextChangedListener
import app.activity.result.ColorIds
import app.activity.result.DimenIds
import app.activity.result.StyleableAttributes
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * A reusable input view for amount/monetary fields.
 * Implements custom formatting for amounts based on  fields @integersLength and @decimalsLength
 * Integer part is formatted using a @groupingSeparator
 * Decimal part is formatted using a @decimalSeparator
 * Supports decimals, copy paste, focus, errors hints, etc.
 * Selection of current position of a cursor is calculated before and after formatting
 * The number of decimals (0, 2, 3, 4 or 5) selects the format applied when setting the text.
 * The number of integers defaults to 12.
 * The rest of the inherit functionalities are performed through the delegate pattern.
 */
class AmountEditText constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), TextInputView, TextInputView.FocusControl {

    private val binding = ViewAmountEditTextBinding.inflate(LayoutInflater.from(context), this)

    private var renderMode: RenderMode = RenderMode.REGULAR
    /**
     * Canonical form of the typed value: digits only, '.' as decimal point, no grouping, e.g.
     * "1234.5". afterTextChanged renders the field from this string, not from the edit text's own
     * content.
     */
    private var unformattedNumber = EMPTY_VALUE
    /**
     * Parsed value of unformattedNumber, refreshed each time buildDecimalFormat runs; getNumber
     * and saved state read it.
     */
    private var number: BigDecimal = BigDecimal.ZERO
    /**
     * Maximum digits after the decimal point; besides validation it picks the DecimalFormat
     * pattern, the key listener and the TypeFormat used by the text setter.
     */
    private var decimalsLength = MINIMUM_DECIMALS_LENGTH
    /**
     * Maximum digits of the integer part, checked on typing, on paste and when deleting the
     * decimal separator joins the decimals onto the integers.
     */
    private var integersLength = DEFAULT_INTEGERS_LENGTH
    /**
     * Both separators are read once at construction from CurrencyFormatConfig and drive parsing,
     * rendering and key handling.
     */
    private var groupingSeparator = CurrencyFormatConfig.numberSeparator.separator
    private var decimalSeparator = CurrencyFormatConfig.decimalSeparator.separator
    /**
     * Counted in unformattedNumber characters until setFinalCursorPosition adds the grouping shift
     * and applies it to the formatted text.
     */
    private var cursorPosition = 0
    /**
     * Set in beforeTextChanged when a deletion is about to remove a separator, then read and
     * cleared by applyDeletion.
     */
    private var decimalSeparatorTyped = false
    private var groupingSeparatorTyped = false
    /**
     * Default tint from ColorIds.iconTint, overridable by the iconTint attribute and applied by
     * showRightIcon.
     */
    private var iconTint: Int = getColorCompat(ColorIds.iconTint)

    /**
     * Receives the wrapper, inner edit text, label and touch area, and serves hint, error, focus,
     * keyboard and text access for this view.
     */
    private val delegate = TextInputViewImpl(
        context = context,
        attrs = attrs,
        wrapper = binding.inputLayout,
        editText = binding.amountEditText,
        labelTextView = binding.errorText,
        fullTouchArea = binding.containerLayout
    )

    /**
     * Same delegate viewed through the focus interface; the cast throws at construction if
     * TextInputViewImpl does not implement it.
     */
    private val editTextDelegate = delegate as TextInputView.FocusControl

    private val textChangedDelegate = delegate as TextInputView.StateControl

    /**
     * Returns the value last parsed by buildDecimalFormat, BigDecimal.ZERO until then.
     */
    fun getNumber(): BigDecimal = number

    override var text: CharSequence
        get() = delegate.text
        set(value) {
            // Only 0, 2, 3, 4 and 5 decimals have a TypeFormat; any other decimalsLength, such as
            // 1, renders with DEFAULT.
            val format = when (decimalsLength) {
                0 -> TypeFormat.WITHOUT_DECIMAL
                2 -> TypeFormat.DEFAULT
                3 -> TypeFormat.THREE_DECIMAL
                4 -> TypeFormat.FOUR_DECIMAL
                5 -> TypeFormat.FIVE_DECIMAL
                else -> TypeFormat.DEFAULT
            }
            // The incoming text must be a plain number BigDecimal accepts, e.g. "1234.5", or the
            // constructor throws NumberFormatException; the result is formatted without a currency
            // symbol.
            delegate.text = AmountModel(
                value = BigDecimal(
                    value.toString()
                )
            ).formatAmountText(
                typeFormat = format,
                currencyFormat = CurrencyFormat.NO_CURRENCY
            )
        }

    init {
        // Attributes are read before setKeyboard and updateInputType below, because both depend on
        // the decimalsLength loaded here.
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableAttributes.amountEditText, 0, 0).run {
                decimalsLength = getInt(StyleableAttributes.decimalsLength, MINIMUM_DECIMALS_LENGTH)
                integersLength = getInt(StyleableAttributes.integersLength, DEFAULT_INTEGERS_LENGTH)
                iconTint = getColor(StyleableAttributes.iconTint, iconTint)
                // The attribute is an ordinal into RenderMode, so only 0 (REGULAR) and 1
                // (BIG_NUMBER) are valid values.
                renderMode = RenderMode.values()[getInt(StyleableAttributes.renderMode, renderMode.ordinal)]
                recycle()
            }
        }
        // Big-number styling clears the hint, and the hintMessage setter keeps it cleared
        // afterwards.
        if (renderMode == RenderMode.BIG_NUMBER) {
            applyBigNumberStyle()
        }
        // Key listener first, input type second: assigning a key listener also resets the edit
        // text's input type, which updateInputType then overrides.
        setKeyboard(ALLOWED_CHARS)
        updateInputType()
        installTextWatcher()
    }

    /**
     * When you type an amount, the spaced numbers move. This function it is in charge of
     * calculating and correcting the movement of the cursor.
     */
    private fun calculateCursorShift(integerNumber: String, until: Int): Int {
        // Starts from the number of grouping separators in the integer digits: 7 digits "1234567"
        // give 7 / 3 = 2, and 6 digits give 6 / 3 - 1 = 1.
        var initialSpacesShift = integerNumber.length / SPACE_LENGTH
        if (initialSpacesShift > 0 && integerNumber.length % SPACE_LENGTH == 0) initialSpacesShift--

        if (until >= integerNumber.length) {
            // A cursor at or past the end of the integer part, including anywhere in the decimals,
            // sits after every separator.
            return initialSpacesShift
        }
        // Walks the three-digit groups from the right; each group that does not hold the cursor
        // lies to its right, so its separator is subtracted. For "1234567" with until = 2, group
        // 4..6 misses it (2 becomes 1) and group 1..3 holds it, so unformatted index 2 maps to
        // formatted index 3 in "1,234,567".
        for (i in integerNumber.length - SPACE_LENGTH downTo 1 - SPACE_LENGTH step SPACE_LENGTH) {
            // For the leftmost, possibly shorter group i is negative, so its window is taken to
            // start at 0.
            if ((if (i < 0) 0 else i) > until || until >= i + SPACE_LENGTH) {
                initialSpacesShift--
            } else {
                return initialSpacesShift
            }
        }

        return initialSpacesShift
    }

    // Makes sure the user does not exceed the limit by adding decimal numbers
    private fun isDecimalLimitReached(startNoFormat: Int) =
        unformattedNumber.length > decimalsLength + 1 &&
                unformattedNumber[unformattedNumber.length - (decimalsLength + 1)] == DOT[0] &&
                startNoFormat > unformattedNumber.length - (decimalsLength + 1)

    // Called from beforeTextChanged() when characters are about to be removed. Flags whether the
    // removed character is a separator, so onTextChanged() can correct the cursor position.
    private fun flagSeparatorTyped(str: CharSequence, pos: Int) {
        // pos is the start of the deleted range in the text before the change, so only the first
        // deleted character is checked.
        if (str.isNotEmpty()) {
            if (str[pos] == decimalSeparator) decimalSeparatorTyped = true
            if (str[pos] == groupingSeparator) groupingSeparatorTyped = true
        }
    }

    // Validates the input string against the defined integersLength
    private fun exceedsIntegerLimit(
        stringNoFormat: String
    ) =
        parseNumber(stringNoFormat).toBigInteger().toString().length > integersLength

    // Returns an Tuple with the unformatted input from the user and the corresponding position on unformattedNumber based on the original input position.
    private fun unformatInput(userInput: CharSequence, start: Int, isInserting: Boolean): InputUnformatted {
        // Drops grouping separators and turns the configured decimal separator into '.', the form
        // every later step works on.
        var input = userInput.toString().replace(groupingSeparator.toString(), EMPTY_VALUE)
            .replace(decimalSeparator.toString(), DOT)
        var startNoFormat = 0
        // A single "0" is kept; longer inputs such as "007" are reduced by stripLeadingZeros to
        // "7".
        if (input.startsWith("0") && input.length > 1) {
            stripLeadingZeros(input, startNoFormat).apply {
                input = inputNoFormat
                startNoFormat = this.startNoFormat
            }
        }
        // A leading '.' becomes "0.", and on insertion the position moves right by one for the
        // added zero.
        if (input.startsWith(DOT)) {
            input = ZERO + input
            if (isInserting) {
                startNoFormat++
            }
        }
        // Maps the edit position from formatted to unformatted text by subtracting the separators
        // before it: "1,2345" with the 5 inserted at start 5 has one separator before it, giving
        // index 4 in "12345".
        startNoFormat += start - countGroupingSeparators(userInput, start)
        return InputUnformatted(input, startNoFormat)
    }

    // Counts the amount of groupingSeparators(thousands separator)
    private fun countGroupingSeparators(s: CharSequence?, until: Int) =
        if (s != null) {
            // Only separators strictly before until are counted; an until past the end counts the
            // whole text.
            var separatorsCount = 0
            // Section of the input up to the given position
            val trimmed =
                s.subSequence(0, if (until < s.length) until else s.length).toString()
            for (n in trimmed.indices) {
                if (trimmed[n] == groupingSeparator) {
                    separatorsCount++
                }
            }
            separatorsCount
        } else 0

    // Format the string as desired by the user.
    private fun formatNumber(): String {
        // buildDecimalFormat is evaluated first and also refreshes this.number, which is then the
        // value passed to format.
        val number = buildDecimalFormat().format(this.number)
        // DecimalFormat drops a trailing decimal point, so a just-typed separator is appended
        // back, keeping "12." visible as 12 followed by the separator.
        return if (unformattedNumber.endsWith(DOT)) "${number}$decimalSeparator" else number
    }

    private fun buildDecimalFormat(): DecimalFormat {
        // Side effect: number is re-parsed here from unformattedNumber, and formatNumber relies on
        // it.
        number = parseNumber(unformattedNumber)
        // Grouping size 3 matches SPACE_LENGTH used by calculateCursorShift.
        var pattern = "#,##0"
        val decimalPart = unformattedNumber.split(DOT)
        val decimalPartLength = if (decimalPart.size == 2) decimalPart[1].length else 0
        if (decimalsLength > 0) {
            pattern = "$pattern."
            // One '0' per decimal already typed keeps trailing zeros, and '#' fills up to
            // decimalsLength: with 2 decimals "1234.5" yields "#,##0.0#" and renders "1,234.5",
            // while "1.50" yields "#,##0.00" and keeps its zero.
            for (i in 1..decimalPartLength) pattern = "${pattern}0"
            // When more decimals are present than decimalsLength this range is empty and the
            // pattern holds exactly the typed count.
            for (i in 1..decimalsLength - decimalPartLength) pattern = "${pattern}#"
        }
        // Default-locale symbols are taken and their separators overridden, so output uses the
        // configured characters whatever the locale.
        return DecimalFormat(
            pattern,
            DecimalFormatSymbols(Locale.getDefault()).apply {
                decimalSeparator = this@AmountEditText.decimalSeparator
                groupingSeparator = this@AmountEditText.groupingSeparator
            }
        )
    }

    // Replaces a typed '.' or ',' with the decimal separator and drops the decimals
    // beyond decimalsLength.
    private fun normalizeDecimalInput(input: CharSequence, start: Int, isInserting: Boolean): CharSequence {
        var string = input
        // Runs only on insertion when the character typed at start is '.' or ',', and stores it as
        // the configured decimal separator.
        if (string.isNotEmpty() && isInserting && (string[start] == DOT[0] || string[start] == COMMA[0])) {
            string = string.replaceRange(start, start + 1, decimalSeparator.toString())
            // Typing a separator inside a longer number cuts it to decimalsLength digits after it:
            // '.' inserted at index 1 of "1,234,567" gives "1.234567" once the later grouping is
            // removed, then "1.23" with 2 decimals.
            val endPosition = start + 1 + decimalsLength
            if (string.length > endPosition) {
                var i = start + 1
                while (i < string.length) {
                    if (string[i] == groupingSeparator) {
                        string = string.removeRange(i, i + 1)
                    }
                    i++
                }
                string = string.removeRange(endPosition, string.length)
            }
            // Once a separator is accepted the key listener drops '.' and ',', so a second one
            // cannot be typed; applyDeletion and handlePaste restore them.
            setKeyboard(ALLOWED_CHARS_NO_SEPARATOR)
            updateInputType()
        }
        return string
    }

    /**
     * When user taps on delete/backspace it removes the deleted characters from the
     * unformatted number and computes the new cursor position.
     */
    private fun applyDeletion(startNoFormat: Int, before: Int) {
        // Moves one position to the left when the removed character is a grouping separator
        var startPos: Int = if (groupingSeparatorTyped) {
            // Deleting a grouping separator removes the digit left of it instead: backspace on the
            // ',' of "1,234" gives startNoFormat 1, moved to 0, and "1234" becomes "234".
            val pos = startNoFormat - 1
            groupingSeparatorTyped = false
            pos
        } else startNoFormat
        // The edit is applied to the stored unformattedNumber, not to the changed text, removing
        // before characters from startPos with the end clamped to its length.
        if (unformattedNumber.isNotEmpty()) {
            val end = before + startPos
            unformattedNumber = unformattedNumber.removeRange(
                startPos, end.coerceAtMost(unformattedNumber.length)
            )
        }
        // Removing the decimal point joins the decimals onto the integers: "0.5" becomes "05",
        // then "5" with the position moved back to 0, and a join longer than integersLength keeps
        // only its first integersLength digits.
        if (decimalSeparatorTyped) {
            if (unformattedNumber.startsWith("0") && unformattedNumber.length > 1) {
                stripLeadingZeros(unformattedNumber, startNoFormat).apply {
                    unformattedNumber = inputNoFormat
                    startPos = this.startNoFormat
                }
            }
            // Keeps the number within the defined integersLength
            if (unformattedNumber.length > integersLength) {
                unformattedNumber = unformattedNumber.substring(0, integersLength)
            }
            // With the separator gone, '.' and ',' are accepted again.
            setKeyboard(ALLOWED_CHARS)
            updateInputType()
            decimalSeparatorTyped = false
        }

        // A zero result such as "0" puts the cursor at 1, right after the zero; a value ending in
        // "." keeps the computed position.
        var position = startPos
        // Adds an initial zero when the number starts with the decimal separator
        if (unformattedNumber.startsWith(decimalSeparator)) {
            // With '.' as decimal separator, deleting the integer digit of "1.5" leaves ".5",
            // which becomes "0.5" with the position moved past the added zero.
            unformattedNumber = "0$unformattedNumber"
            position++
        }
        // If the input is zero and it does not end with a decimal separator, the cursor goes right after the zero
        cursorPosition = if (parseNumber(unformattedNumber) != BigDecimal.ZERO ||
            unformattedNumber.endsWith(DOT)
        ) position else 1
    }

    /**
     * Add validations for numbers inserted within preset limits: {decimalsLength, integersLength}
     */
    private fun applyInsertion(stringNoFormat: String, startNoFormat: Int) {
        // The decimal check looks at the stored value: with 2 decimals and "12.34" stored, the '.'
        // sits at length - 3 = 2, so inserts after index 2 are refused, while inserts into the
        // integer part face only the integersLength check.
        if (isDecimalLimitReached(startNoFormat) || exceedsIntegerLimit(
                stringNoFormat
            )
        ) {
            // A refused keystroke leaves unformattedNumber unchanged, so afterTextChanged
            // re-renders the old value and the typed character disappears, with the cursor where
            // it was typed.
            cursorPosition = startNoFormat
        } else {
            // Accepted: the new unformatted text already contains the character and the cursor
            // goes right after it.
            unformattedNumber = stringNoFormat
            cursorPosition = startNoFormat + 1
        }
    }

    // Handles pasted text (several characters changed at once): the integer and decimal
    // parts are cleaned and trimmed separately.
    private fun handlePaste(pasted: CharSequence, isInserting: Boolean) {
        // The whole current text is rebuilt, not only the pasted piece, split at the first
        // configured decimal separator.
        val pasteDotPos = pasted.indexOf(decimalSeparator, 0)
        val pasteFiltered: String
        if (pasteDotPos >= 0) {
            // Pasted text is with decimals
            val intPart = pasted.subSequence(0, pasteDotPos).toString()
                .replace(SPACE, EMPTY_VALUE)
                .replace(THOUSANDS_SEPARATOR, EMPTY_VALUE)
                .replace(DOT, EMPTY_VALUE)
                .run {
                    // Integer digits beyond integersLength are dropped from the right, so
                    // "1234567890123" with the default 12 keeps "123456789012".
                    if (length > integersLength) substring(0, integersLength) else this
                }
            // Takes the text from the separator onward and removes ',' and '.' from it before
            // cutting to decimalsLength digits.
            val decPart = pasted.subSequence(pasteDotPos, pasted.length).toString()
                .replace(THOUSANDS_SEPARATOR, EMPTY_VALUE)
                .replace(DOT, EMPTY_VALUE)
                .run {
                    // With ',' as decimal separator and 2 decimals, "1 234,5678" gives "1234" and
                    // "56", rebuilt as "1234,56" and stored as "1234.56" with the cursor at 7.
                    if (length > decimalsLength) substring(0, decimalsLength) else this
                }
            // A decimal part is present, so further separators are blocked as in
            // normalizeDecimalInput.
            setKeyboard(ALLOWED_CHARS_NO_SEPARATOR)
            updateInputType()
            pasteFiltered = "$intPart$decimalSeparator$decPart"
        } else {
            // Pasted text is without decimals
            pasteFiltered = pasted.toString()
                .replace(SPACE, EMPTY_VALUE)
                .replace(THOUSANDS_SEPARATOR, EMPTY_VALUE)
                .replace(DOT, EMPTY_VALUE).run {
                    // Spaces, ',' and '.' are all removed as grouping here, then the digits are
                    // cut to integersLength.
                    if (length > integersLength) substring(0, integersLength) else this
                }
            setKeyboard(ALLOWED_CHARS)
            updateInputType()
        }

        // unformatInput normalizes leading zeros and a leading separator, and the cursor goes to
        // the end of the stored value.
        unformatInput(pasteFiltered, pasteFiltered.length, isInserting).apply {
            unformattedNumber = inputNoFormat
            cursorPosition = unformattedNumber.length
        }
    }

    /**
     * Empty or unparsable text counts as zero instead of throwing.
     */
    private fun parseNumber(stringNoFormat: String): BigDecimal =
        if (stringNoFormat.isEmpty()) {
            BigDecimal.ZERO
        } else {
            try {
                BigDecimal(stringNoFormat.toDotDecimal())
            } catch (e: NumberFormatException) {
                BigDecimal.ZERO
            }
        }

    /**
     * Converts the configured decimal separator to '.' so BigDecimal can parse the string.
     */
    private fun String.toDotDecimal() =
        replace(decimalSeparator, CurrencySeparator.DotSeparator.separator)

    /**
     * Larger bold text, a taller input with top padding from DimenIds, and no hint, for BIG_NUMBER
     * mode.
     */
    private fun applyBigNumberStyle() {
        val binding = binding
        delegate.hintMessage = ""
        binding.amountEditText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(DimenIds.bigNumberTextSize)
        )
        binding.amountEditText.run {
            setTypeface(typeface, Typeface.BOLD)
        }
        binding.inputLayout.updateLayoutParams {
            height = context.resources.getDimension(DimenIds.bigNumberInputHeight).toInt()
        }
        binding.inputLayout.setPadding(
            binding.inputLayout.paddingLeft,
            context.resources.getDimension(DimenIds.bigNumberPaddingTop).toInt(),
            binding.inputLayout.paddingRight,
            0
        )
    }

    /**
     * setRawInputType changes only the IME content type and leaves the key listener that filters
     * characters untouched. Zero decimals offers a plain number keyboard; otherwise the signed and
     * decimal flags are added.
     */
    private fun updateInputType() {
        binding.amountEditText.setRawInputType(
            if (decimalsLength == 0) {
                InputType.TYPE_CLASS_NUMBER
            } else {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
        )
    }

    private fun installTextWatcher() {
        binding.amountEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // after == 0 marks a pure deletion; only then is the character at start
                    // checked for a separator.
                    if (s != null && after == 0) flagSeparatorTyped(s, start)
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Rebuilt from the whole text: more than one character inserted, two or more
                    // removed with nothing inserted, or one character replacing text at index 0,
                    // such as typing over a full selection. Everything else is one keystroke, with
                    // before == 0 meaning insertion.
                    if (count > 1 || before >= 2 && count == 0 || start == 0 && before > 0 && count == 1) {
                        handlePaste(s ?: "", before == 0)
                    } else {
                        normalizeDecimalInput(
                            s ?: "",
                            start,
                            before == 0
                        ).let { input ->
                            unformatInput(input, start, before == 0).apply {
                                if (before == 0) {
                                    applyInsertion(inputNoFormat, startNoFormat)
                                } else {
                                    applyDeletion(startNoFormat, before)
                                }
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // The watcher detaches itself while writing the formatted text; otherwise
                    // setText would re-enter onTextChanged and treat its own output as user input.
                    // It is added back at the end.
                    binding.amountEditText.removeTextChangedListener(this)
                    if (s != null && s.isNotEmpty()) {
                        formatNumber().also {
                            binding.amountEditText.setText(it)
                            setFinalCursorPosition(it)
                        }
                    } else {
                        // An empty field gets no formatting; only the cursor is reset.
                        binding.amountEditText.setSelection(0)
                    }
                    binding.amountEditText.addTextChangedListener(this)
                }
            }
        )
    }

    /**
     * Removes zeros from the front one at a time, moving the position back for each, and stops at
     * the last character or at a zero followed by '.': "007" gives "7", "00.5" gives "0.5", "000"
     * gives "0". The position never goes below 0.
     */
    private fun stripLeadingZeros(stringNoFormat: String, startNoFormat: Int): InputUnformatted {
        var string = stringNoFormat
        var i = 0
        var startNoFormat = startNoFormat
        while (i < string.length - 1 && string[i] == '0') {
            if (string[i] == '0' && string[i + 1] != '.') {
                string = string.substring(1, string.length)
                startNoFormat--
                continue
            }
            i++
        }
        startNoFormat = startNoFormat.coerceAtLeast(0)
        return InputUnformatted(string, startNoFormat)
    }

    private fun setFinalCursorPosition(output: String) {
        // Converts the unformatted index to a formatted one by adding the separators left of it,
        // counted on the integer digits of number, then clamps to the rendered length.
        cursorPosition += calculateCursorShift(number.toBigInteger().toString(), cursorPosition)
        if (cursorPosition > output.length) {
            cursorPosition = output.length
        }
        binding.amountEditText.setSelection(cursorPosition)
    }

    private fun setKeyboard(accepted: String) {
        // With zero decimals the accepted set is digits only, whatever is passed in.
        if (decimalsLength == 0) {
            binding.amountEditText.keyListener = DigitsKeyListener.getInstance(ALLOWED_CHARS_NO_DECIMALS)
        } else {
            binding.amountEditText.keyListener = DigitsKeyListener.getInstance(accepted)
        }
    }

    /**
     * Shows the text in the info slot without the container or icon, and registers that slot as
     * the delegate's right placeholder.
     */
    private fun setTransparentRightText(text: CharSequence) {
        val binding = binding
        (delegate as TextInputViewImpl).setRightPlaceholder(binding.infoLayout)
        binding.infoLayout.isVisible = true
        binding.containerLayout.isVisible = false
        binding.helperText.isVisible = true
        binding.iconImage.isVisible = false
        binding.helperText.text = text
    }

    /**
     * Shows the text in the container slot, hides the info slot, and registers the container as
     * right placeholder.
     */
    private fun setTurquoiseRightText(text: CharSequence) {
        val binding = binding
        (delegate as TextInputViewImpl).setRightPlaceholder(binding.containerLayout)
        binding.containerLayout.isVisible = true
        binding.infoLayout.isVisible = false
        binding.titleText.text = text
    }

    /**
     * Clears the delegate's right placeholder and hides both slots.
     */
    fun hideRightContent() {
        (delegate as TextInputViewImpl).setRightPlaceholder(null)
        binding.infoLayout.isVisible = false
        binding.containerLayout.isVisible = false
    }

    /**
     * Reuses the info slot for a tinted icon instead of helper text; the slot's throttled click
     * calls listener when one is given.
     */
    fun showRightIcon(iconResId: Int, listener: (() -> Unit)? = null) {
        val binding = binding
        binding.infoLayout.isVisible = true
        binding.containerLayout.isVisible = false
        binding.helperText.isVisible = false
        binding.iconImage.isVisible = true
        binding.iconImage.setImageResource(iconResId)
        binding.iconImage.setImageTint(iconTint)
        binding.infoLayout.setDefaultThrottledClickListener { view ->
            listener?.invoke()
        }
    }

    /**
     * TURQUOISE is the default background.
     */
    fun setRightPlaceholder(
        text: CharSequence,
        background: RightPlaceholderBackground = RightPlaceholderBackground.TURQUOISE
    ) = when (background) {
        RightPlaceholderBackground.TURQUOISE -> setTurquoiseRightText(text)
        RightPlaceholderBackground.TRANSPARENT -> setTransparentRightText(text)
    }

    override fun showKeyboard() = delegate.showKeyboard()

    override fun requestInputFocus() = editTextDelegate.requestInputFocus()

    override fun clear() {
        delegate.clear()
    }

    override fun showError(show: Boolean, message: CharSequence) {
        delegate.showError(show, message)
    }

    override var editTextFocusable: Boolean
        get() = editTextDelegate.editTextFocusable
        set(value) {
            editTextDelegate.editTextFocusable = value
        }

    override var errorMessage: CharSequence
        get() = delegate.errorMessage
        set(value) {
            delegate.errorMessage = value
        }

    override var focusChangeListener: View.OnFocusChangeListener?
        get() = editTextDelegate.focusChangeListener
        set(value) {
            editTextDelegate.focusChangeListener = value
        }

    override var hintMessage: CharSequence
        get() = delegate.hintMessage
        set(value) {
            // In BIG_NUMBER mode hint changes are ignored, including the hint restored from saved
            // state.
            if (renderMode == RenderMode.REGULAR) delegate.hintMessage = value
        }

    override var onTextChangedListener: TextChangedListener?
        get() = delegate.onTextChangedListener
        set(value) {
            delegate.onTextChangedListener = value
        }

    override fun isSaveEnabled(): Boolean = delegate.isSaveEnabled()

    override fun hideKeyboard() {
        delegate.hideKeyboard()
    }

    override fun clearInputFocus() {
        editTextDelegate.clearInputFocus()
    }

    /**
     * Restores the hint and, when saving is enabled and a value was saved, writes it back through
     * setNumber.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(null)
        if (state is SavedState) {
            hintMessage = state.hintMessage
            if (isSaveEnabled() && state.text.isNotEmpty()) {
                setNumber(BigDecimal(state.text.toString()))
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()
        // Saves the number as a plain string such as "1234.5" only when the field shows text, so
        // an empty field is restored empty rather than as 0.
        return SavedState(hintMessage, number.takeIf { text.isNotEmpty() }?.toPlainString().orEmpty())
    }

    /**
     * Used by later validation, pattern building and the text setter's TypeFormat choice.
     */
    fun setDecimalsLength(value: Int) {
        decimalsLength = value
    }

    /**
     * Replaces the edit text's InputFilter array, which acts on changes before the watcher sees
     * the resulting text.
     */
    fun setFilters(filterList: Array<InputFilter>) {
        binding.amountEditText.filters = filterList
    }

    /**
     * Used by later insertion, paste and separator-deletion checks.
     */
    fun setIntegersLength(value: Int) {
        integersLength = value
    }

    /**
     * Writes the value straight to the delegate with '.' swapped for the configured decimal
     * separator, bypassing the TypeFormat path of the text setter.
     */
    fun setNumber(value: BigDecimal) {
        delegate.text = value.toString().replace(DOT, decimalSeparator.toString())
    }

    override fun setImeOptions(imeOptions: Int) {
        delegate.setImeOptions(imeOptions)
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        delegate.setOnEditorActionListener(listener)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        delegate.setSaveEnabled(enabled)
    }

    /**
     * An unformatted string with a position inside it, returned by unformatInput and
     * stripLeadingZeros.
     */
    private data class InputUnformatted(val inputNoFormat: String, val startNoFormat: Int)

    /**
     * Read from the renderMode attribute by ordinal, so declaration order must match the attribute
     * values.
     */
    enum class RenderMode { REGULAR, BIG_NUMBER }

    enum class RightPlaceholderBackground { TURQUOISE, TRANSPARENT }

    companion object {
        private const val DEFAULT_INTEGERS_LENGTH = 12
        private const val MINIMUM_DECIMALS_LENGTH = 2
        private const val EMPTY_VALUE = ""
        private const val ALLOWED_CHARS_NO_SEPARATOR = "1234567890"
        private const val ALLOWED_CHARS = "1234567890,."

        private const val ZERO = "0"
        /**
         * Digits per group, matching the "#,##0" pattern.
         */
        private const val SPACE_LENGTH = 3
        private const val DOT = "."
        private const val COMMA = ","
        private const val SPACE = " "
        /**
         * The paste path strips ' ', ',' and '.' as grouping regardless of the configured
         * separators.
         */
        private const val THOUSANDS_SEPARATOR = ","
        private const val ALLOWED_CHARS_NO_DECIMALS = "1234567890"
    }
}
