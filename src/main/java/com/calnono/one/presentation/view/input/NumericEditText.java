/*
 * An EditText for numbers whose key listener, keyboard type and length filter follow the
 * configured integer and decimal limits. Its NumberTextWatcher rewrites the text after each user
 * edit into grouped form, using the separators from CurrencyFormatConfig. The constructor reads
 * the percentage, integers and decimals attributes, then calls initialize, which sets the input
 * mode and attaches the watcher; the two length setters rebuild the input mode. getNumber parses
 * the shown text back into a BigDecimal. Saved state round-trips through getNumberString and
 * setText, which re-enters digits one at a time so the watcher formats them.
 */
package com.calnono.one.presentation.view.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.common.kotlin.ApiMarker;
import attributes.ThemeAttributes;
import app.logging4.Logger2;
import app.activity.result.StyleableAttributes;
import text.EditableTexts;

import currency.format.CurrencyFormatConfig;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Pattern;

/**
 * {@link AppCompatEditText} that provides number input and offers formatting.
 *
 * <p>
 *  Supported attributes:
 *  <ul>
 *      <li>percentage, to restrict input to a number between 0 and 100</li>
 *      <li>decimals, to restrict the number of decimal places</li>
 *      <li>integers, to restrict the number of integer places. Ignored if percentage is set</li>
 *  </ul>
 * </p>
 */
@ApiMarker
public class NumericEditText extends AppCompatEditText {

    /** String representation of the decimal separator used in the numeric input */
    private static final String decimalSeparator;
    /** String representation of the grouping separator used in the numeric input (used to group the integer part of the number into groups of thousands) */
    private static final String groupingSeparator;
    private static int maxIntegersLength = 12;
    private static int defaultDecimalsLength = 0;
    private static int maxPercentageIntegers = 3;

    static {
        // Read once when the class loads and shared by every instance; only the first character of
        // each is used when building the DecimalFormat symbols.
        decimalSeparator = CurrencyFormatConfig.getDecimalSeparator().toString();
        groupingSeparator = CurrencyFormatConfig.getNumberSeparator().toString();
    }

    private NumericType numericType;
    private int decimalsLength;
    private int integersLength;

    /**
     * Construct with the default EditText style.
     *
     * @param context to be used during construction
     * @param attrs extra parameters
     */
    public NumericEditText(Context context, AttributeSet attrs) {
        this(context, attrs, ThemeAttributes.editTextStyle);
    }

    /**
     * Construct with a custom style.
     *
     * @param context to be used during construction
     * @param attrs extra parameters
     * @param defStyle default style
     */
    public NumericEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(
                attrs,
                StyleableAttributes.NumericEditText,
                defStyle, 0);

        try {
            boolean percentage = typedArray.getBoolean(StyleableAttributes.NumericEditText_percentage, false);

            // Percentage mode fixes three integer places and ignores the integers attribute.
            numericType = percentage ? NumericType.PERCENTAGE : NumericType.DECIMAL;

            if (numericType == NumericType.PERCENTAGE) {
                integersLength = maxPercentageIntegers;
            } else {
                integersLength = typedArray.getInt(StyleableAttributes.NumericEditText_integers, maxIntegersLength);
            }

            // With the default of 0 decimals the view starts in integer mode.
            decimalsLength = typedArray.getInt(StyleableAttributes.NumericEditText_decimals, defaultDecimalsLength);

        } finally {
            typedArray.recycle();
        }

        // Runs after the three lengths are set because updateInputMode and the watcher read them.
        initialize();
    }

    private void updateInputMode() {
        if (decimalsLength > 0) {
            setDecimalInputMode();
        } else {
            setIntegerInputMode();
        }
    }

    private void setDecimalInputMode() {
        // The limit counts digits, grouping separators and one decimal separator: 12 integers and
        // 2 decimals give 12 + 3 + 2 + 1 = 18 characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(getFormattedIntegersLength() + decimalsLength + 1)});
        // Both separators are accepted from the keyboard; the watcher later removes or converts
        // those the format does not allow.
        setKeyListener(DigitsKeyListener.getInstance("1234567890" + groupingSeparator + decimalSeparator));
        setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void setIntegerInputMode() {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(getFormattedIntegersLength())});
        setKeyListener(DigitsKeyListener.getInstance("1234567890" + groupingSeparator));
        setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    private int getFormattedIntegersLength() {
        return integersLength + getSeparatorCount();
    }

    /**
     * Counts one separator per full group of three digits, minus one when the digits split
     * exactly: 7 places give 2 (1,234,567), 12 give 4 - 1 = 3, 3 give 0, and 0 gives -1.
     */
    private int getSeparatorCount() {
        int separatorsCount = integersLength / 3;

        if (integersLength % 3 == 0) {
            separatorsCount--;
        }

        return separatorsCount;
    }

    private String stripGroupingSeparator(String number) {
        return number.replace(groupingSeparator, "");
    }

    private void initialize() {
        updateInputMode();

        addTextChangedListener(new NumberTextWatcher());
    }

    /**
     * Get the current number.
     *
     * @return current number or <code>null</code> if empty or not a number
     */
    public BigDecimal getNumber() {
        Editable text = getEditableText();
        if (!EditableTexts.isBlank(text)) {

            // With grouping '.' and decimal ',', the text 1.234,5 becomes 1234,5 and then 1234.5,
            // which BigDecimal parses. Grouping is stripped first, so a '.' grouping separator is
            // not mistaken for the decimal point.
            String preciseNumber = text.toString()
                    .replace(groupingSeparator, "")
                    .replace(NumericEditText.decimalSeparator, ".");

            try {
                return new BigDecimal(preciseNumber);
            } catch (NumberFormatException e) {
                // A parse failure is logged and falls through to the null return.
                Logger2.log("", "");
            }
        }

        return null;
    }

    /**
     * Get the current number as text, using the decimal separator of the input.
     *
     * @return current number or an empty string if there is none
     */
    @ApiMarker
    public String getNumberString() {
        BigDecimal number = this.getNumber();

        String preciseNumber = "";

        if (number != null) {
            // The value is written without grouping, e.g. 1234.5 becomes 1234,5 when the decimal
            // separator is ','.
            preciseNumber = number.toString().replace(".", decimalSeparator);
        }

        return preciseNumber;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that this view did not create is passed to super untouched.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Going through setText re-runs formatting, so the saved ungrouped string is shown grouped
        // again.
        setText(savedState.text);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.text = this.getNumberString();
        return savedState;
    }

    /**
     * Set the amount of decimal places allowed.
     *
     * @param decimalsLength number of decimal places
     */
    public void setDecimalsLength(int decimalsLength) {
        // Only changes the filter, key listener and keyboard; text already entered is not
        // reformatted.
        this.decimalsLength = decimalsLength;
        updateInputMode();
    }

    /**
     * Set the amount of integer places allowed.
     *
     * @param integersLength number of integer places
     */
    public void setIntegersLength(int integersLength) {
        // Ignored in percentage mode, which keeps its three integer places.
        if (numericType == NumericType.DECIMAL) {
            this.integersLength = integersLength;
            updateInputMode();
        }
    }

    /**
     * Has no effect.
     *
     * @param listener ignored
     */
    public void setListener(NumberChangeListener listener) {
    }

    /**
     * Sets the text character by character after removing grouping separators, so that it gets
     * formatted while it is entered. Blank text is set as is.
     *
     * @param text Text to be set
     * @param type Type of buffer for the view
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (EditableTexts.isBlank(text)) {
            super.setText(text, type);
            return;
        }

        // Clearing first and appending one character at a time makes the watcher see
        // single-character insertions, so each one passes the same checks as typing: 1234 is fed
        // as 1, 2, 3, 4 and ends up grouped.
        super.setText("", type);
        String strippedInput = stripGroupingSeparator(text.toString());
        for (int i = 0; i < strippedInput.length(); i++) {
            super.append(strippedInput.substring(i, i + 1));
        }
    }

    public interface NumberChangeListener {
    }

    @Override
    public String toString() {
        // Returns fixed text instead of the content, so the value must be read with getNumber.
        return "Don't use toString(), use getNumber() instead";
    }

    private enum NumericType {
        DECIMAL, PERCENTAGE
    }

    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel p) {
                return new SavedState(p);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        /**
         * Holds the ungrouped number string from getNumberString, or an empty string when there
         * was none.
         */
        String text;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }
    }

    private class NumberTextWatcher implements TextWatcher {

        /**
         * Set while the watcher edits the text itself, so the callbacks those edits trigger
         * neither record a new snapshot nor format again.
         */
        private boolean formatting;

        /**
         * deleting and inserting classify the last user edit; both are computed in onTextChanged.
         */
        private boolean deleting;

        private boolean inserting;

        /**
         * Start index of the last user edit, used by every check that inspects or removes the
         * typed character.
         */
        private int cursor;

        /**
         * Number of characters the last user edit replaced, compared with the inserted count to
         * detect deletions.
         */
        private int previousLength;

        /**
         * Text as it was before the last user edit; several rules restore it or compare against
         * it.
         */
        private String previousText;

        public NumberTextWatcher() {
            // This is the only call to reset, so the snapshot fields carry over from one edit to
            // the next.
            reset();
        }

        private boolean isDecimalSeparatorAt(Editable newText) {
            return decimalSeparator.equals(charAsString(newText.toString(), cursor));
        }

        private boolean isGroupingSeparatorAt(Editable newText) {
            return groupingSeparator.equals(charAsString(newText.toString(), cursor));
        }

        private void finishFormatting(Editable newText) {
            formatNumber(newText);
            listener();
        }

        private DecimalFormat createDecimalFormat() {
            // The pattern groups the integer part by three and prints no fraction; formatNumber
            // appends the decimals separately.
            DecimalFormat decimalFormat = new DecimalFormat("#,##0");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator(NumericEditText.decimalSeparator.charAt(0));
            symbols.setGroupingSeparator(NumericEditText.groupingSeparator.charAt(0));
            decimalFormat.setDecimalFormatSymbols(symbols);
            return decimalFormat;
        }

        private String charAsString(String s, int index) {
            return String.valueOf(s.charAt(index));
        }

        private void enforceDecimalLength(Editable newText) {
            // A typed separator is dropped if the text already held a decimal separator.
            // Otherwise, at the start it becomes 0 plus the decimal separator, and a grouping
            // separator typed elsewhere is converted to the decimal separator.
            if (isDecimalSeparatorAt(newText) || isGroupingSeparatorAt(newText)) {
                if (previousText.contains(NumericEditText.decimalSeparator)) {
                    replaceCursorChar(newText, "");
                } else {
                    if (cursor == 0) {
                        replaceCursorChar(newText, "0" + NumericEditText.decimalSeparator);
                    } else if (isGroupingSeparatorAt(newText)) {
                        replaceCursorChar(newText, NumericEditText.decimalSeparator);
                    }
                }
            } else {
                // For a typed digit, a fraction longer than decimalsLength loses that digit: with
                // 2 decimals, typing 5 at the end of 12,34 gives 12,345 and the 5 is removed.
                String[] parts = newText.toString().split(Pattern.quote(NumericEditText.decimalSeparator));
                if (parts.length == 2 && parts[1].length() > decimalsLength) {
                    replaceCursorChar(newText, "");
                }
            }
        }

        // No listener is notified of changes
        private void listener() {
        }

        private void handleDeletionEdge(Editable newText) {
            // Acts only when the deletion removed the decimal separator.
            if (previousText.contains(NumericEditText.decimalSeparator) && !newText.toString().contains(NumericEditText.decimalSeparator)) {
                // Deleting just the separator drops the whole fraction, so 12,34 becomes 12 rather
                // than 1234; a larger deletion keeps at most integersLength leading characters.
                if (previousText.length() - 1 == newText.length()) {
                    newText.replace(0, newText.length(), "");
                    newText.replace(0, newText.length(), previousText.split(Pattern.quote(NumericEditText.decimalSeparator))[0]);
                } else {
                    if (newText.toString().length() > integersLength) {
                        newText.replace(integersLength, newText.length(), "");
                    }
                }
            }
        }

        private void enforceIntegerLength(Editable newText) {
            // The integer part still contains its grouping separators, so it is compared with the
            // formatted length rather than with integersLength.
            String inputParameters = newText.toString().split(Pattern.quote(NumericEditText.decimalSeparator))[0];
            if (inputParameters.length() > getFormattedIntegersLength()) {
                replaceCursorChar(newText, "");
            }
            // In percentage mode a third integer character is kept only when the result is 100
            // typed from 10; 99 followed by 9 is rejected, so 100 is the only three-character
            // integer part kept.
            if (numericType == NumericType.PERCENTAGE && inputParameters.length() == maxPercentageIntegers && (!"100".equals(inputParameters) || !"10".equals(previousText))) {
                replaceCursorChar(newText, "");
            }
        }

        private void resetWhenEmpty(Editable newText) {
            // A multi-character insertion into an empty field is replayed through setText one
            // character at a time, with formatting cleared first so those nested edits are
            // processed. In a non-empty field the insertion is undone by restoring the previous
            // text.
            if (previousText.isEmpty()) {
                formatting = false;
                NumericEditText.this.setText(newText.toString());
            } else {
                newText.replace(0, newText.length(), previousText);
            }
        }

        private void replaceCursorChar(Editable newText, String by) {
            newText.replace(cursor, cursor + 1, by);
        }

        private void formatNumber(Editable newText) {
            // Grouping is rebuilt from scratch: with grouping '.', decimal ',' and 2 decimals,
            // 1234,567 becomes 1.234,56. A leading separator gets a 0 in front, and a trailing
            // decimal separator is kept (1234, becomes 1.234,) so typing can continue.
            if (newText.length() > 0) {
                String what = newText.toString();
                if (what.startsWith(NumericEditText.decimalSeparator)) {
                    what = "0" + what;
                }
                String[] split = what.split(Pattern.quote(NumericEditText.decimalSeparator));
                BigInteger integerPart = new BigInteger(split[0].replace(groupingSeparator, ""));
                String formatted = createDecimalFormat().format(integerPart);
                // When no decimals are allowed, any fraction is dropped.
                if (decimalsLength > 0) {
                    if (split.length > 1) {
                        String decimalPart = split[1].replace(groupingSeparator, "");
                        if (decimalPart.length() > decimalsLength) {
                            decimalPart = decimalPart.substring(0, decimalsLength);
                        }
                        formatted = formatted + decimalSeparator + decimalPart;
                    } else {
                        if (what.contains(decimalSeparator)) {
                            formatted = formatted + decimalSeparator;
                        }
                    }
                }
                // This rewrite fires the watcher again, which the formatting flag turns into a
                // no-op.
                newText.replace(0, newText.length(), formatted);
            }
        }

        private void applyFormatting(Editable newText) {
            // Deletions take priority: a paste that replaces a longer selection counts as both
            // inserting and deleting, and it follows the deletion path.
            if (!deleting) {
                if (inserting) {
                    resetWhenEmpty(newText);
                } else {
                    if (decimalsLength > 0) {
                        enforceDecimalLength(newText);
                    } else if (isGroupingSeparatorAt(newText)) {
                        replaceCursorChar(newText, "");
                    }
                    // Runs after the decimal checks, while cursor still points at the typed
                    // character.
                    enforceIntegerLength(newText);
                }
            } else {
                handleDeletionEdge(newText);
            }
            finishFormatting(newText);
        }

        private void reset() {
            this.formatting = false;
            this.deleting = false;
            this.inserting = false;
            this.cursor = 0;
            this.previousLength = 0;
            this.previousText = "";
        }

        public void afterTextChanged(Editable newText) {
            // Empty text is left unformatted.
            if (newText == null || newText.toString().isEmpty()) {
                listener();
                return;
            }
            String newTextString = newText.toString();
            // Text that did not change, and the watcher's own rewrites, are not formatted again.
            if (!newTextString.equals(previousText)) {
                if (!this.formatting) {
                    this.formatting = true;
                    applyFormatting(newText);
                    this.formatting = false;
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Snapshots are taken only for user edits, so the watcher's own replacements do not
            // overwrite them.
            if (!this.formatting) {
                this.previousText = s.toString();
                this.cursor = start;
                this.previousLength = count;
            }
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!this.formatting) {
                // Typing one character gives count 1 against 0 replaced, so neither flag is set.
                // Backspace gives 0 against 1, so deleting is set. Pasting 5 characters into an
                // empty field sets inserting.
                inserting = count > 1;
                deleting = count < previousLength;
            }
        }
    }
}
