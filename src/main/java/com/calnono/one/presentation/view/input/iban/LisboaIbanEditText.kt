/*
 * Edits an IBAN inside an inflated input layout, forwarding every TextInputView call to one
 * TextInputViewImpl built in init. Once attached, it installs a filter chain of character cleanup,
 * a per-country length cap and upper case. It also installs a watcher that, after each edit,
 * rewrites the text so a space follows the first four characters, and a focus change compares the
 * first two characters with countryCode. The formatting flag is shared by watcher and filter so
 * the filter can tell the watcher's rewrite from user input.
 */
package com.calnono.one.presentation.view.input.iban

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.view.capitalizeWithLocale
import app.common.view.removeLineBreaks
import app.common.view.trimSpaces
import app.iban.IbanValidator
import com.calnono.one.pl.app.R as ResourceIds2
import app.ui.lifecycle.TextChangedListener
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.common.utils.IbanUtils
import com.calnono.one.presentation.databinding.ViewIbanEditTextBinding
import com.calnono.one.presentation.view.input.base.OneAppTextInputEditText
import java.util.Locale
import ui.inputfield.TextInputView
import ui.inputfield.TextInputViewImpl

class LisboaIbanEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), TextInputView {

    private val binding = ViewIbanEditTextBinding.inflate(LayoutInflater.from(context), this)

    private val errorHandler: TextInputViewImpl
    private val hintHandler: TextInputViewImpl
    private val textHandler: TextInputViewImpl
    private val textChangeHandler: TextInputViewImpl
    private val focusHandler: TextInputView.FocusControl
    private val stateHandler: TextInputView.StateControl
    private val editor: TextInputView

    /**
     * Created in onAttachedToWindow and written by configureInput, so assigning countryCode before
     * the first attach reaches an uninitialized lateinit and throws.
     */
    private lateinit var ibanHelper: IbanValidator

    // Set while the watcher rewrites the text itself, so the filter keeps the inserted space
    private var formatting: Boolean = false

    /**
     * The initial value bypasses the setter, so no filters are built at construction; each later
     * assignment rebuilds them. Null leaves the validator's country unchanged and makes
     * validateCountry report a mismatch for any IBAN of two or more characters.
     */
    var countryCode: String? = IbanConstants.Countries.SPAIN.code
        set(value) {
            field = value
            configureInput()
        }

    var onTextChange: (() -> Unit)? = null

    val iban: String
        get() = editor.text.toString().trimSpaces()

    private var valid: Boolean = false

    init {
        editor = TextInputViewImpl(
            context,
            attrs,
            binding.inputLayout,
            binding.ibanEditText,
            binding.ibanHint
        )

        focusHandler = editor as TextInputView.FocusControl

        stateHandler = editor as TextInputView.StateControl

        textChangeHandler = editor as TextInputViewImpl

        // All handles are the same object as editor, so the overrides below share one
        // TextInputViewImpl.
        errorHandler = textChangeHandler
        hintHandler = errorHandler
        textHandler = hintHandler
    }

    /**
     * Emptying the array first means repeated calls, on each attach and each countryCode change,
     * never stack duplicate filters. Filters run in array order: ibanFilter cleans the source,
     * LengthFilter caps the total, AllCaps upper-cases the rest.
     */
    private fun configureInput(): OneAppTextInputEditText = binding.ibanEditText.apply {
        countryCode?.let { ibanHelper.countryCode = it }
        inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        filters = arrayOf()
        filters = filters.plus(ibanFilter)
        filters = filters.plus(lengthFilter)
        filters = filters.plus(InputFilter.AllCaps())
    }

    // Account length of the selected country plus one for the separating space
    private val lengthFilter: InputFilter.LengthFilter?
        get() = IbanUtils.countryAccountLength[countryCode]?.let {
            InputFilter.LengthFilter(it + 1)
        }

    // Keeps only letters, digits and spaces, upper-cased with the root locale
    private val ibanFilter: InputFilter = InputFilter { sequence, _, _, _, _, _ ->
        val newInput = sequence.toString()
            .removeLineBreaks()

        StringBuilder().also { filtered ->
            (if (formatting) newInput else newInput.trimSpaces()).forEach {
                if (it.toString().matches(
                        "[ a-zA-Z0-9]+".toRegex()
                    )
                ) {
                    filtered.append(it)
                }
            }
        }.toString().capitalizeWithLocale(Locale.ROOT)
    }

    /**
     * Runs on every attach, so a reattached view gets a new validator, rebuilt filters and
     * reinstalled listeners; ibanHelper must exist before configureInput reads it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ibanHelper = IbanValidator()
        configureInput()
        setupListeners()
    }

    private fun setupListeners() {
        focusHandler.focusChangeListener = OnFocusChangeListener { _, _ ->
            validateCountry()
        }
        // Goes through this class's override, replacing any listener a caller set on the editor;
        // outside code follows edits through onTextChange.
        onTextChangedListener = textWatcher
    }

    private val textWatcher: TextChangedListener = object : TextChangedListener() {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any shown error, a country mismatch included, is hidden on the next change.
            showError(false)
            onTextChange?.invoke()
        }

        // The listener is detached while formatting so the rewrite does not re-enter it
        override fun afterTextChanged(input: Editable?) {
            onTextChangedListener = null
            // Cleared so that only the rewrite below sets it; once set it stays set until the next
            // edit reaches this method.
            formatting = false
            formatIban(input)
            onTextChangedListener = this
        }
    }

    /**
     * Runs on focus gain and loss alike. Texts shorter than two characters leave the error state
     * alone. Example: with countryCode "ES", an IBAN starting "PT" shows the mismatch message and
     * one starting "ES" hides the error.
     */
    private fun validateCountry() {
        if (iban.length >= 2) {
            val ibanCountry = iban.substring(0, 2)
            showError(countryCode != ibanCountry, context.getString(ResourceIds2.string.validation_iban_country_does_not_match))
        }
    }

    private fun formatIban(input: Editable?) {
        input.insertSpaces()
    }

    // Separates the first four characters from the rest with a space
    private fun Editable?.insertSpaces() {
        val inputKey = this?.toString()?.removeLineBreaks()?.trimSpaces() ?: return

        // Example: a cleaned key "ES912100" becomes "ES91 2100"; exactly four characters such as
        // "ES91" get no space, and shorter keys stay untouched.
        if (inputKey.length >= 4) {
            val spaceString = if (inputKey.length == 4) "" else " "

            val key = "${inputKey.substring(
                0,
                4
            )}$spaceString${inputKey.substring(4)}"

            // Skipping an unchanged text avoids a needless replace and filter pass once the text
            // is already in this form.
            if (this.toString() != key) {
                formatting = true
                this.replace(0, length, key, 0, key.length)
            }
        }
    }

    private companion object {}

    override fun showKeyboard() {
        editor.showKeyboard()
    }

    override fun hideKeyboard() {
        editor.hideKeyboard()
    }

    override fun clear() {
        editor.clear()
    }

    override fun showError(visible: Boolean, message: CharSequence) {
        editor.showError(visible, message)
    }

    override var errorMessage: CharSequence
        get() = errorHandler.errorMessage
        set(message) {
            errorHandler.errorMessage = message
        }

    override var hintMessage: CharSequence
        get() = hintHandler.hintMessage
        set(message) {
            hintHandler.hintMessage = message
        }

    override var text: CharSequence
        get() = textHandler.text
        set(text) {
            textHandler.text = text
        }

    override fun isSaveEnabled(): Boolean = editor.isSaveEnabled()
    override fun setSaveEnabled(enabled: Boolean) {
        editor.setSaveEnabled(enabled)
    }

    override fun setImeOptions(imeOptions: Int) {
        editor.setImeOptions(imeOptions)
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        editor.setOnEditorActionListener(listener)
    }

    override var onTextChangedListener: TextChangedListener?
        get() = textChangeHandler.onTextChangedListener
        set(listener) {
            textChangeHandler.onTextChangedListener = listener
        }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Calling super satisfies View's check that subclasses call through; null skips its own
        // state handling, as the state came from the editor's saveState.
        super.onRestoreInstanceState(null)
        stateHandler.restoreState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The super result is discarded; only the editor's state is saved.
        super.onSaveInstanceState()
        return stateHandler.saveState()
    }

    fun setValid(value: Boolean) {
        valid = value
    }
}
