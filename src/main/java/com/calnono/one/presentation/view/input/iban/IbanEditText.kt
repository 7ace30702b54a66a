/*
 * An IBAN entry field in which the user types only the account part while the country code and
 * check digits are shown as a prefix. setup(country) creates the IbanValidator and installs
 * per-country input filters; after that, every text change runs validation, which calls back into
 * setValidPrefix or setInvalidPrefix. A valid result writes the computed check digit into the
 * prefix, rewrites the text with the validator's BBAN while the watcher is detached, and closes
 * the keyboard. iban joins the prefix label and the text, and state saving and most TextInputView
 * members are forwarded to a TextInputViewImpl.
 */
package com.calnono.one.presentation.view.input.iban

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.common.utils.IbanUtils
import com.calnono.one.presentation.databinding.ViewIbanEditTextBinding
import com.calnono.one.presentation.view.input.base.OneAppTextInputEditText
import app.activity.result.ColorIds
import app.activity.result.DialogStyles
import app.iban.IbanValidator
import ui.inputfield.TextInputView
import ui.inputfield.TextInputViewImpl
import java.util.Locale
import app.ui.lifecycle.TextChangedListener
import app.logging4.Logger2
import app.common.view.capitalizeWithLocale
import app.common.view.dpToPixels
import app.common.view.dpToRoundedPixels
import app.common.view.getColorCompat

class IbanEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), TextInputView {
    private val binding = ViewIbanEditTextBinding.inflate(LayoutInflater.from(context), this)
    private val delegate: TextInputView = TextInputViewImpl(
        context = context,
        attrs = attrs,
        wrapper = binding.inputLayout,
        editText = binding.ibanEditText,
        labelTextView = binding.ibanHint,
    )
    /**
     * Both fields are the same delegate object seen through different interfaces. The casts throw
     * at construction if TextInputViewImpl lacks either interface.
     */
    private val countryDelegate: TextInputView.FocusControl = delegate as TextInputView.FocusControl
    private val filterDelegate: TextInputView.StateControl = delegate as TextInputView.StateControl
    /**
     * Applied to every insertion, typing or pasting, and it reads countryHelper, so it must only
     * be installed after setup. That holds because configureForCountry is the only place that adds
     * it.
     */
    private val inputFilter =
        InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
            val sourceUpper = source.toString().filter { c -> c.isLetterOrDigit() }.capitalizeWithLocale(Locale.ROOT)

            // Returning null keeps the original source, so single typed characters pass through
            // without the letter-or-digit clean-up.
            if (sourceUpper.length < 2) {
                return@InputFilter null
            }

            val newChar = sourceUpper.substring(0, 2)
            // Inserted text whose first two characters are not a key of countryAccountLength is
            // also accepted unchanged.
            val accountLength = IbanUtils.countryAccountLength[newChar] ?: return@InputFilter null

            // A complete IBAN keeps only its BBAN, and is rejected when it belongs to another country
            val hasCountryCode = newChar.all { e -> e.isLetter() } && sourceUpper.length == accountLength
            // Returning an empty string discards the whole insertion.
            if (hasCountryCode && newChar != countryHelper.countryCode) {
                return@InputFilter ""
            }
            // A complete IBAN whose length matches countryAccountLength loses its first four
            // characters, the country code and check digits. For example, a 22-character IBAN for
            // the current country becomes its last 18 characters.
            return@InputFilter sourceUpper.substring(if (hasCountryCode) 4 else 0)
        }

    /**
     * Assigned only in setup. The watcher checks isInitialized, but the input filter, lengthFilter
     * and prefix helpers read it directly.
     */
    private lateinit var countryHelper: IbanValidator

    override var onTextChangedListener: TextChangedListener?
        get() = delegate.onTextChangedListener
        set(value) {
            delegate.onTextChangedListener = value
        }

    override fun showKeyboard() {
        delegate.showKeyboard()
    }

    override fun hideKeyboard() {
        delegate.hideKeyboard()
    }

    override fun clear() {
        delegate.clear()
    }

    fun clearInputFocus() {
        countryDelegate.clearInputFocus()
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        delegate.setOnEditorActionListener(listener)
    }

    override fun setImeOptions(imeOptions: Int) {
        delegate.setImeOptions(imeOptions)
    }

    override var text: CharSequence
        get() = delegate.text
        set(value) {
            delegate.text = value
            // Re-evaluated after every assignment so the prefix label appears as soon as the field
            // has text, even without focus.
            setPrefixVisibility(binding.ibanEditText.hasFocus())
        }

    override fun setSaveEnabled(enabled: Boolean) {
        delegate.setSaveEnabled(enabled)
    }

    override fun isSaveEnabled(): Boolean = delegate.isSaveEnabled()

    /**
     * super receives null, for the same super-call requirement as in GenericEditText, and the
     * prefix visibility is recomputed for the restored text.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(null)
        filterDelegate.restoreState(state)
        setPrefixVisibility(binding.ibanEditText.hasFocus())
    }

    override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()
        return filterDelegate.saveState()
    }

    override fun showError(show: Boolean, message: CharSequence) {
        delegate.showError(show, message)
    }

    override var errorMessage: CharSequence
        get() = delegate.errorMessage
        set(value) {
            delegate.errorMessage = value
        }

    override var hintMessage: CharSequence
        get() = delegate.hintMessage
        set(value) {
            delegate.hintMessage = value
        }

    /**
     * Registered in init and detached by runWithoutTextWatcher. Each change triggers validation,
     * clears any shown error and then notifies addTextChangedListener.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Nothing to do
        }

        override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
            val s = input.toString()
            // Before setup there is no validator, so edits only clear the error and notify the
            // listener.
            if (::countryHelper.isInitialized) {
                countryHelper.validateIban(s, ::setValidPrefix, ::setInvalidPrefix)
            }
            showError(false)
            addTextChangedListener?.invoke()
        }

        override fun afterTextChanged(s: Editable?) {
            // Nothing to do
        }
    }

    /**
     * A no-argument callback fired after every text change that the watcher sees, which excludes
     * the text rewrite done inside setValidPrefix.
     */
    @app.common.kotlin.ApiMarker
    var addTextChangedListener: (() -> Unit)? = null

    private var valid = false

    /**
     * Placed after textWatcher, so that property is initialised when it is registered here.
     */
    init {
        setupPrefixView()

        binding.ibanEditText.addTextChangedListener(textWatcher)
    }

    fun setValid(valid: Boolean) {
        this.valid = valid
    }

    /**
     * The same prefix is shown twice: as the layout's prefix text with a trailing space, and in
     * ibanError, which iban reads back.
     */
    private fun setPrefix(prefix: CharSequence) {
        binding.inputLayout.prefixText = StringBuilder(prefix).append(" ")
        binding.ibanError.text = prefix
    }

    /**
     * ibanError is hidden only when the field is unfocused and empty.
     */
    private fun setPrefixVisibility(hasFocus: Boolean) {
        with(binding) {
            ibanError.visibility = if (hasFocus || text.isNotEmpty()) View.VISIBLE else View.GONE
            // ibanError is nudged up by 2dp when there is no hint, and pushed down 15.5dp,
            // truncated to whole pixels, when a hint is shown.
            val paddingTop =
                if (hintMessage.isEmpty()) {
                    context.dpToRoundedPixels(-2)
                } else {
                    context.dpToPixels(15.5f).toInt()
                }
            ibanError.setPadding(ibanError.paddingLeft, paddingTop, ibanError.paddingRight, ibanError.paddingBottom)
        }
    }

    val bban: String
        get() = delegate.text.toString()

    /**
     * Concatenates the prefix label and the typed account part. For example, a prefix of "AB12"
     * and text "3456" give "AB123456"; before setup the prefix label may be empty.
     */
    val iban: String
        get() = "${binding.ibanError.text}${delegate.text}"

    /**
     * Shows the country's entry from countryCheckDigit in place of computed check digits, or "XX"
     * when the map has no entry, and marks the input invalid.
     */
    private fun setInvalidPrefix() {
        valid = false
        setPrefix(
            "${countryHelper.countryCode}${
                IbanConstants.countryCheckDigit[countryHelper.countryCode] ?: "XX"
            }"
        )
    }

    /**
     * Callback from validateIban with the computed check digit and the account part to keep.
     */
    private fun setValidPrefix(checkDigit: String, bban: String) {
        valid = true
        setPrefix("${countryHelper.countryCode}$checkDigit")
        // The watcher is detached because rewriting the text would otherwise fire onTextChanged
        // and run validation again on the text just written.
        runWithoutTextWatcher { text = bban }
        // Any exception from hiding the keyboard or clearing focus is logged and swallowed, so
        // validation still completes.
        try {
            hideKeyboard()
            clearInputFocus()
        } catch (e: Exception) {
            Logger2.logAny("IbanEditText", e)
        }
    }

    private fun runWithoutTextWatcher(code: () -> Unit) {
        binding.ibanEditText.removeTextChangedListener(textWatcher)
        code.invoke()
        binding.ibanEditText.addTextChangedListener(textWatcher)
    }

    private fun setupPrefixView() {
        with(binding) {
            inputLayout.setPrefixTextAppearance(DialogStyles.prefixTextAppearance)
            inputLayout.setPrefixTextColor(
                ColorStateList.valueOf(getColorCompat(ColorIds.baseColor)))
            countryDelegate.focusChangeListener = OnFocusChangeListener { _, hasFocus ->
                setPrefixVisibility(hasFocus)
            }
        }
    }

    /**
     * Caps the typed length at the country's IBAN length minus 4 for the country code and check
     * digits, for example 22 gives 18. It is null for countries missing from countryAccountLength.
     */
    private val lengthFilter: InputFilter.LengthFilter?
        get() = IbanUtils.countryAccountLength[countryHelper.countryCode]?.let {
            InputFilter.LengthFilter(it - 4)
        }

    /**
     * A full IBAN, meaning two letters followed by exactly that country's length, switches the
     * field to that country when it differs, so the filters and prefix match before the text is
     * set. This branch reads countryHelper, so setup must run first.
     */
    fun setDestinationAccount(destinationAccount: String) {
        if (destinationAccount.length > 2) {
            val accountPrefix = destinationAccount.substring(0, 2)
            if (accountPrefix.all { e -> e.isLetter() } &&
                destinationAccount.length == IbanUtils.countryAccountLength[accountPrefix]
            ) {
                if (accountPrefix != countryHelper.countryCode) {
                    configureForCountry(accountPrefix)
                }
            }
        }
        // Assigning text goes through the delegate and then the watcher, so validation runs and
        // may strip the value down to its account part.
        text = destinationAccount
    }

    /**
     * Must be called before setDestinationAccount or any typing that relies on validation. Each
     * call replaces the validator and resets the prefix to its placeholder form.
     */
    fun setup(country: String) {
        countryHelper = IbanValidator()
        configureForCountry(country)
        setInvalidPrefix()
    }

    fun disableFocus() {
        with(binding) {
            inputLayout.isFocusable = false
            inputLayout.isFocusableInTouchMode = false
            inputLayout.isClickable = false
            ibanEditText.isFocusable = false
            ibanEditText.isFocusableInTouchMode = false
            ibanEditText.isClickable = false
        }
    }

    /**
     * Sets the validator's country before building the filters, because both the input filter and
     * lengthFilter read countryHelper.countryCode.
     */
    private fun configureForCountry(country: String): OneAppTextInputEditText {
        val accountEditTextView = binding.ibanEditText
        countryHelper.countryCode = country

        accountEditTextView.run {
            // inputType is changed only for listed countries. For any other country the previous
            // inputType is kept.
            if (IbanConstants.countryAccountTypeNumberKeyboard.contains(country)) {
                accountEditTextView.inputType = InputType.TYPE_CLASS_NUMBER
            }

            // The filter array is rebuilt from empty, so switching countries replaces the old
            // length limit. TextView applies filters in array order, so the IBAN prefix is
            // stripped before the length limit counts characters.
            filters = arrayOf()
            filters += inputFilter
            filters += lengthFilter
            filters += InputFilter.AllCaps()
        }
        return accountEditTextView
    }

    companion object
}
