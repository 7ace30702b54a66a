package bottomsheet.textfield

/**
 * Created only through Builder; build() checks that the required values are set.
 */
class OneTextFieldBottomSheetParams private constructor(

    /**
     * The header's title
     */
    val title: CharSequence,

    /**
     * The body's text
     */
    val body: CharSequence,

    /**
     * The input hint that the user will see initially
     */
    val hint: CharSequence? = null,

    /**
     * The initial value of the user's input
     */
    val initialValue: CharSequence? = null,

    /**
     * Error the user will see using the input without any character
     */
    val emptyError: CharSequence? = null,

    /**
     * The max number of characters the user can input
     */
    val maxLength: Int,

    /**
     * Error the user will see when the input exceeds the max number of characters
     */
    val maxLengthError: CharSequence? = null,

    /**
     * Allowed characters for the input
     */
    val allowedChars: String? = null,

    /**
     * The confirming button's label
     */
    val buttonLabel: CharSequence,

    /**
     * Method called when pressing the button
     */
    val onConfirm: (CharSequence) -> Unit
) {

    /**
     * Each setter returns this so calls can be chained; a setter called again overwrites the
     * earlier value.
     */
    class Builder {

        private var title: CharSequence? = null
        private var body: CharSequence? = null
        private var hint: CharSequence? = null
        private var initialValue: String? = null
        private var emptyError: CharSequence? = null
        private var maxLength: Int? = null
        private var maxLengthError: CharSequence? = null
        private var allowedChars: String? = null
        private var buttonLabel: CharSequence? = null
        private var onConfirm: ((CharSequence) -> Unit)? = null

        fun title(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun body(body: CharSequence): Builder {
            this.body = body
            return this
        }

        fun hint(hint: CharSequence?): Builder {
            this.hint = hint
            return this
        }

        /**
         * Takes a non-null String, so leaving it unset is the only way to get a null initial
         * value.
         */
        fun initialValue(initialValue: String): Builder {
            this.initialValue = initialValue
            return this
        }

        fun emptyError(emptyError: CharSequence?): Builder {
            this.emptyError = emptyError
            return this
        }

        /**
         * Required, and not range-checked here. Values are counted in characters, and the view
         * cuts the initial value to this length.
         */
        fun maxLength(maxLength: Int): Builder {
            this.maxLength = maxLength
            return this
        }

        fun maxLengthError(maxLengthError: CharSequence?): Builder {
            this.maxLengthError = maxLengthError
            return this
        }

        fun allowedChars(allowedChars: String?): Builder {
            this.allowedChars = allowedChars
            return this
        }

        fun buttonLabel(buttonLabel: CharSequence): Builder {
            this.buttonLabel = buttonLabel
            return this
        }

        fun onConfirm(onConfirm: (CharSequence) -> Unit): Builder {
            this.onConfirm = onConfirm
            return this
        }

        /**
         * checkNotNull throws IllegalStateException if title, body, maxLength, buttonLabel or
         * onConfirm was never set. Optional values left unset pass through as null.
         */
        fun build(): OneTextFieldBottomSheetParams =
            OneTextFieldBottomSheetParams(
                title = checkNotNull(title),
                body = checkNotNull(body),
                hint = hint,
                initialValue = initialValue,
                emptyError = emptyError,
                maxLength = checkNotNull(maxLength),
                maxLengthError = maxLengthError,
                allowedChars = allowedChars,
                buttonLabel = checkNotNull(buttonLabel),
                onConfirm = checkNotNull(onConfirm)
            )

    }

}
