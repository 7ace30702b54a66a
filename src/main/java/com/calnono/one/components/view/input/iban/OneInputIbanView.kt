/*
 * Turns a ConstraintLayout into an IBAN text field by building a OneInputViewImpl over the bound
 * edit text, error label, mask fields and container, then forwarding the OneInputApi calls to it.
 * Attaching to a window installs a text watcher, the clear-button click handler, a focus listener
 * and two input filters. Each inserted chunk first goes through sanitizeInput and a per-character
 * pattern check, then through AllCaps. After every edit the watcher detaches itself, notifies
 * callers, refreshes accessibility text, hides validation views, regroups the text and reattaches.
 * Setting a bank logo URL loads an image, and the load result shows or hides the validated footer.
 */
package com.calnono.one.components.view.input.iban

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.common.view.capitalizeWithLocale
import app.common.view.isDigitsOnly
import app.common.view.removeLineBreaks
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.trimSpaces
import component.ComponentProvider
import app.logging4.Logger2 as Logger
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import com.calnono.one.components.databinding.OneInputIbanViewBinding
import app.ui.lifecycle.TextChangedListener as TextWatcherAdapter
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.show
import com.calnono.one.components.tag.OneComponentIDTag
import com.calnono.one.components.view.input.OneInputApi
import com.calnono.one.components.view.input.OneInputState
import com.calnono.one.components.view.input.OneInputViewImpl
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.strings.StringReplacement
import ui.injection.ComponentInjector
import ui.resources.R
import util.extensions.logTag
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class OneInputIbanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.oneInputIbanViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr),
    OneInputApi,
    OneInputApi.InputTypeApi {

    /**
     * Injected in init only when not in edit mode, so it stays uninitialized in layout previews.
     */
    @Inject
    internal lateinit var imageManager: ImageManager

    @Inject
    internal lateinit var stringLoader: LocalizedStrings

    /**
     * Inflates the generated layout binding with this view as the parent.
     */
    private val binding: OneInputIbanViewBinding =
        OneInputIbanViewBinding.inflate(LayoutInflater.from(context), this)

    // Implementation the input behaviour is delegated to, and its other interfaces.
    private val inputDelegate: OneInputApi
    /**
     * Refers to the same object as inputDelegate, cast in init, so that object must implement this
     * interface or construction fails with a ClassCastException.
     */
    private val inputTypeDelegate: OneInputApi.InputTypeApi
    private val focusChangeDelegate: OneInputApi.FocusChangeApi

    // Initialized from the implementation delegate.
    private val editContentDescription: OneInputViewImpl
    /**
     * Every one of these fields refers to the single inputDelegate instance, and each is named for
     * the feature it serves.
     */
    private val scaling: OneInputViewImpl
    private val size: OneInputViewImpl
    private val sizeScaling: OneInputViewImpl
    private val maxLength: OneInputViewImpl
    private val gravity: OneInputViewImpl
    private val hintMessageDelegate: OneInputViewImpl
    private val errorMessage: OneInputViewImpl
    private val imeOptions: OneInputViewImpl
    private val inputFilters: OneInputViewImpl
    private val onTextChangedListener: OneInputViewImpl

    /**
     * Set true just before reformatting code replaces the text, so the input filters run by that
     * replace skip the SEPA clean-up in sanitizeInput. It stays true until the next
     * afterTextChanged starts.
     */
    private var selfEditing: Boolean = false
    /**
     * Called with the whole current text when the watcher sees more than one character inserted
     * over an empty range while the field has focus.
     */
    var onPasteMode: ((String) -> Unit)? = null
    var onFocusChanged: ((Boolean, String) -> Unit)? = null
    var onTextChanged: ((String) -> Unit)? = null
    /**
     * Switched on by setNrb, and then text starting with two digits gets the NRB grouping instead
     * of the four-character prefix.
     */
    private var isNrb = false
    /**
     * Starts the image load before storing the URL. A null URL leaves the icon untouched.
     */
    var bankImageUrl: String? = null
        set(value) {
            loadBankImage(binding.ibanLeadingIcon, value)
            field = value
        }

    /**
     * Applied to the paste button, which registerListeners wires to clear the field.
     */
    @StringRes
    var clearContentDescription: Int = ResourceIds.clearButtonDescription
        set(value) {
            binding.ibanPasteButton.contentDescription = stringLoader.getString(value)
            field = value
        }

    var clearEnabled = true

    /**
     * When false, reformatText only strips the text and sanitizeInput skips its letter-and-digit
     * filtering.
     */
    private var isSepa = true

    /**
     * Length of the first group that formatIban keeps intact before splitting the rest into blocks
     * of four.
     */
    private val prefixLength = 4
    /**
     * Used only as the first replacement in the edit text's content description.
     */
    var ibanCountryCode: String = ""
    /**
     * Each of the four tags is built as component screen tag, underline tag, then this suffix. A
     * null suffix is concatenated as the text "null".
     */
    var suffixIdTag: String? = null
        set(value) {
            binding.ibanEditText.tag =
                OneComponentIDTag.IBAN.TEXT_FIELD.screenTag + OneComponentIDTag.UNDERLINE.screenTag + value
            binding.ibanPasteButton.tag =
                OneComponentIDTag.IBAN.CLEAR.screenTag + OneComponentIDTag.UNDERLINE.screenTag + value
            binding.ibanStatusIcon.tag =
                OneComponentIDTag.IBAN.VALIDATION_ICN.screenTag + OneComponentIDTag.UNDERLINE.screenTag + value
            binding.velriNiaError.tag =
                OneComponentIDTag.IBAN.VALIDATION_TEXT.screenTag + OneComponentIDTag.UNDERLINE.screenTag + value
            field = value
        }

    /**
     * The order matters here: the delegate must exist before attributes are applied, and injection
     * must happen before the clearContentDescription setter calls stringLoader.
     */
    init {
        inputDelegate = OneInputViewImpl(
            context,
            binding.ibanEditText,
            binding.velriNiaError,
            binding.velriNiaMaskFields,
            binding.ibanContainer,
            attrs
        )

        inputTypeDelegate = inputDelegate as OneInputApi.InputTypeApi
        focusChangeDelegate = inputDelegate as OneInputApi.FocusChangeApi

        // Layout editors report edit mode, and injection is skipped there because no application
        // component is available.
        if (!isInEditMode) {
            // Looks up the injector exposed by the application component
            val injector = sequenceOf(context.applicationContext)
                .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? ComponentInjector }
                .firstOrNull()
                ?: error(
                    "Unable to find bindings for ${ComponentInjector::class.java.simpleName} in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need " +
                        "`scopedBindings<${ComponentInjector::class.java.simpleName}>()`."
                )
            injector.inject(this)
        }

        // Views created from code pass null attrs and keep the field defaults.
        if (attrs != null) {
            val typedAttributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.oneInputIbanView,
                0,
                0
            )
            applyAttributes(typedAttributes)
            // A TypedArray must be recycled after use, so it is recycled here once applyAttributes
            // has copied every value out.
            typedAttributes.recycle()
        }

        editContentDescription = inputDelegate as OneInputViewImpl
        scaling = inputDelegate as OneInputViewImpl
        size = inputDelegate as OneInputViewImpl
        sizeScaling = inputDelegate as OneInputViewImpl
        maxLength = inputDelegate as OneInputViewImpl
        gravity = inputDelegate as OneInputViewImpl
        hintMessageDelegate = inputDelegate as OneInputViewImpl
        errorMessage = inputDelegate as OneInputViewImpl
        imeOptions = inputDelegate as OneInputViewImpl
        inputFilters = inputDelegate as OneInputViewImpl
        onTextChangedListener = inputDelegate as OneInputViewImpl
    }

    /**
     * Assigning through the property setters also updates the views. A missing country code
     * becomes an empty string, and a missing suffix still runs its setter with null.
     */
    private fun applyAttributes(attrs: TypedArray) {
        clearEnabled = attrs.getBoolean(R.styleable.oneInputIbanView_clearEnabled, clearEnabled)
        ibanCountryCode = attrs.getString(R.styleable.oneInputIbanView_ibanCountryCode).orEmpty()
        suffixIdTag = attrs.getString(R.styleable.oneInputIbanView_suffixIdTag)
        clearContentDescription = attrs.getResourceId(
            R.styleable.oneInputIbanView_clearContentDescription,
            ResourceIds.clearButtonDescription
        )
    }

    /**
     * Needs at least prefixLength characters, or substring throws. For example, "AB12345678"
     * becomes "AB12" + " " + "3456 78", which gives "AB12 3456 78".
     */
    private fun formatIban(input: String): String {
        // Exactly four characters yields an empty separator, so "AB12" comes back unchanged with
        // no trailing space.
        val space = "".takeIf { prefixLength == input.length } ?: " "
        return input // 0123
            .substring(0, prefixLength) + space +
                input // 4567891011121314
                    .substring(prefixLength)
                    .chunked(4) // 4567 8910 1112 1314
                    .joinToString(space)
    }

    /**
     * Prepends "00" so the first group ends up holding only two real digits, then drops those two
     * characters. For example, "1234567890" becomes "001234567890", then "0012 3456 7890", then
     * "12 3456 7890".
     */
    private fun applyNrbFormat(input: String) {
        binding.ibanEditText.editableText?.let {
            val formatted = formatIban("00$input").substring(2)
            // The replace is skipped when the text is already formatted, so selfEditing stays
            // false.
            if (it.toString() != formatted) {
                selfEditing = true
                // This replace runs through the field's input filters, and that is why selfEditing
                // is raised first.
                it.replace(0, it.length, formatted, 0, formatted.length)
            }
        }
    }

    /**
     * Fills the description template with the country code and the raw text as typed, spaces
     * included.
     */
    private fun buildContentDescription(input: String) =
        stringLoader.formatString(
            ResourceIds.velriNiaDescription,
            StringReplacement.forValue().withText(ibanCountryCode),
            StringReplacement.forValue().withText(input)
        )

    /**
     * dend is the end of the replaced range in the existing text, so dend == 0 means the chunk
     * goes in at the very start.
     */
    @Throws(IOException::class)
    private fun sanitizeInput(input: String, dend: Int): String {
        var characterBuilder = input
        // A chunk that starts with whitespace and goes in at the start is rejected entirely, and
        // the filter then inserts nothing.
        val cannotDeleteStart = input.isNotEmpty() && input[0].isWhitespace() && dend == 0
        if (cannotDeleteStart) return ""
        // Only chunks longer than two characters, inserted at the start, outside self edits and in
        // SEPA mode are cleaned. For example, "AB 12-34" keeps "AB1234" before
        // capitalizeWithLocale runs.
        if (input.removeLineBreaks().length > 2 && dend == 0 && !selfEditing && isSepa) {
            characterBuilder = input.removeLineBreaks()
                .filter { int -> int.isLetterOrDigit() }
                .toString()
                .capitalizeWithLocale(Locale.ROOT)
        }

        return characterBuilder
    }

    override fun clear() {
        inputDelegate.clear()
    }

    /**
     * The branches are tried in order: non-SEPA text is only stripped, NRB prefixes come next,
     * then grouping by four. Text shorter than four characters that is not NRB stays as it is.
     */
    fun reformatText() {
        binding.ibanEditText.editableText?.let {
            val text = it.toString().removeLineBreaks().trimSpaces()
            when {
                // No selfEditing flag is set here, which is harmless because sanitizeInput's
                // cleaning branch requires SEPA mode anyway.
                !isSepa ->
                    it.replace(0, it.length, text)

                isNrbPrefix(text) ->
                    applyNrbFormat(text)

                text.length >= prefixLength -> {
                    val formatted = formatIban(text)
                    if (it.toString() != formatted) {
                        selfEditing = true
                        it.replace(0, it.length, formatted, 0, formatted.length)
                    }
                }
            }
        }
    }

    /**
     * For example, "12..." qualifies once setNrb(true) has been called, while "PL12..." never
     * does.
     */
    private fun isNrbPrefix(text: String) =
        isNrb && text.length >= 2 && text.substring(0, 2).isDigitsOnly()

    fun getEditContentDescription(): CharSequence? = editContentDescription.getContentDescription()

    fun getErrorMessage(): CharSequence = errorMessage.getLabelText()

    fun getGravity(): Int = gravity.getGravity()

    override var hintMessage: CharSequence
        get() = hintMessageDelegate.hintMessage
        set(text) {
            hintMessageDelegate.hintMessage = text
        }

    fun getImeOptions(): Int = imeOptions.getImeOptions()

    fun getInputFilters(): Array<InputFilter> = inputFilters.getFilters()

    override var inputType: Int
        get() = inputTypeDelegate.inputType
        set(inputType) {
            inputTypeDelegate.inputType = inputType
        }

    fun getMaxLength(): Int = maxLength.getMaxLength()

    fun getOnTextChangedListener(): TextWatcher? = onTextChangedListener.getTextWatcher()

    fun getSize(): Int = size.getTextColorRes()

    fun getSizeScaling(): Float = sizeScaling.getTextSize()

    /**
     * Hides the clear button completely on every state change. Focus changes and later edits can
     * show it again.
     */
    override var state: OneInputState
        get() = inputDelegate.state
        set(state) {
            binding.ibanPasteButton.visibility = View.GONE
            inputDelegate.state = state
        }

    /**
     * When the watcher is attached, setting text programmatically triggers the same callbacks and
     * regrouping as typing.
     */
    override var text: CharSequence
        get() = inputDelegate.text
        set(text) {
            inputDelegate.text = text
        }

    /**
     * Listeners and filters are installed here instead of in init, after any filters the delegate
     * already holds.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerListeners()
        addAllCapsFilter()
    }

    /**
     * Filters run in array order, so the custom filter's output is what AllCaps then upper-cases.
     */
    private fun addAllCapsFilter() {
        setInputFilters(getInputFilters() + inputFilter)
        setInputFilters(getInputFilters() + InputFilter.AllCaps())
    }

    /**
     * Works on the whole source chunk and returns only the characters that pass, which replaces
     * the inserted text. For example, with a numeric input type, "12a 3" inserted mid-text becomes
     * "12 3".
     */
    private val inputFilter =
        InputFilter { source, _, _, _, dstart, dend ->
            val sanitizedInput = sanitizeInput(source.toString(), dend)
            val builder = StringBuilder()
            sanitizedInput.forEach {
                val chars = it.toString()

                // Each character is matched on its own against the current pattern, which is read
                // again for every character.
                val isValidChar = chars.matches(Regex(pattern))

                if (isValidChar) builder.append(it)
            }

            builder.toString().capitalizeWithLocale(Locale.ROOT)
        }

    /**
     * The click handler clears the field, and the focus callback updates the clear button.
     */
    private fun registerListeners() {
        setOnTextChangedListener(textWatcher)
        binding.ibanPasteButton.setDefaultThrottledClickListener { view ->
            clearView(view)
        }
        focusChangeDelegate.setFocusChangeListener { view, hasFocus ->
            notifyFocusChanged(view, hasFocus)
        }
    }

    /**
     * Only an input type exactly equal to TYPE_CLASS_NUMBER selects digits. Any added flag falls
     * back to ASCII letters and digits.
     */
    private val pattern: String
        get() = if (inputType == InputType.TYPE_CLASS_NUMBER) {
            "[ 0-9]+"
        } else {
            "[ a-zA-Z0-9]+"
        }

    /**
     * The caller is notified first, and the button update is posted so it runs after the current
     * focus dispatch. Losing focus uses INVISIBLE, which keeps the button's layout space.
     */
    private fun notifyFocusChanged(view: View, hasFocus: Boolean) {
        onFocusChanged?.invoke(hasFocus, text.toString())
        post {
            binding.ibanPasteButton.visibility =
                if (hasFocus.shouldShowClear()) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun clearView(view: View) {
        clear()
    }

    /**
     * One shared watcher instance, so detaching and reattaching it by reference works.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(input: Editable) {
            // Detached while reformatText replaces the text, so the replacement does not call back
            // into this watcher. It is reattached as the last step.
            setOnTextChangedListener(null)
            // Clears the flag left by the previous self edit before anything else runs for this
            // change.
            selfEditing = false
            onTextChanged?.invoke(input.toString())
            setEditContentDescription(buildContentDescription(input.toString()))
            // Uses GONE here, unlike the INVISIBLE used on focus loss, so the button is removed
            // from layout while the field is empty or unfocused.
            binding.ibanPasteButton.visibility =
                if (hasFocus().shouldShowClear()) View.VISIBLE else View.GONE
            // Any edit hides the mask fields and the validated footer that a bank image load
            // showed.
            hideValidationViews()
            reformatText()
            setOnTextChangedListener(this)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Typing one character gives count 1 and does not count as a paste. Pasting "AB12"
            // into an empty field gives count 4 and before 0, so it does. Pasting over a selection
            // has before > 0 and is not reported.
            if (count > 1 && before == 0 && binding.ibanEditText.hasFocus()) {
                // Something was pasted. The regular afterTextChanged event will also be called.
                onPasteMode?.invoke(s.toString())
            }
        }
    }

    /**
     * A null value is passed to the delegate as an empty string.
     */
    fun setEditContentDescription(cs: CharSequence?) {
        editContentDescription.setContentDescription(cs ?: "")
    }

    /**
     * A null message is passed on as an empty label.
     */
    fun setErrorMessage(text: CharSequence?) {
        errorMessage.setLabelText(text ?: "")
    }

    fun setGravity(gravity: Int) {
        this.gravity.setGravity(gravity)
    }

    fun setImeOptions(options: Int) {
        imeOptions.setImeOptions(options)
    }

    fun setInputFilters(inputFilters: Array<InputFilter>) {
        this.inputFilters.setFilters(inputFilters)
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength.setMaxLength(maxLength)
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        inputDelegate.setOnEditorActionListener(listener)
    }

    fun setOnTextChangedListener(textWatcher: TextWatcher?) {
        onTextChangedListener.setTextWatcher(textWatcher)
    }

    fun setScaling(autoSizeEnabled: Boolean) {
        scaling.setAutoSizeEnabled(autoSizeEnabled)
    }

    /**
     * Any RuntimeException from the delegate, such as an out-of-range position, is logged rather
     * than rethrown.
     */
    override fun setSelection(position: Int) {
        try {
            inputDelegate.setSelection(position)
        } catch (exception: RuntimeException) {
            Logger.logError(logTag(), exception.message, exception)
        }
    }

    fun setSize(size: Int) {
        this.size.setTextColorRes(size)
    }

    fun setSizeScaling(textSize: Float) {
        this.sizeScaling.setTextSize(textSize)
    }


    /**
     * Applies to later edits only, and the current text is not regrouped.
     */
    fun setSepa(isSepa: Boolean) {
        this.isSepa = isSepa
    }

    /**
     * Shows the icon before loading. A successful load shows the footer, and an error hides both
     * the footer and the icon.
     */
    private fun loadBankImage(imageView: ImageView, logoUrl: String?) {
        logoUrl ?: return
        val wrappedImageView = imageView.also { it.show() }
        imageManager.loadImage(
            logoUrl, ImageManager.ResType.URL_RELATIVE, wrappedImageView,
            onResourceReady = {
                setValidationVisible(true)
            },
            onError = {
                setValidationVisible(false)
                imageView.hide()
            }
        )
    }

    /**
     * Builds the announcement from the current text. When the footer becomes visible,
     * accessibility focus moves to it so that screen readers read the validation message.
     */
    private fun setValidationVisible(isDataLoaded: Boolean) {
        val validationText = stringLoader.formatString(
            ResourceIds.ibanValidatedDescription,
            StringReplacement.forValue().withText(text)
        )

        with(binding.ibanFooter) {
            isVisible = isDataLoaded
            if (isVisible) {
                setAccessibilityInfo(
                    null,
                    validationText
                )
                setAccessibilityFocus()
            }
        }
    }

    /**
     * Takes effect at the next reformatText, which runs after each edit.
     */
    fun setNrb(isNrb: Boolean) {
        this.isNrb = isNrb
    }

    /**
     * Hides the validation message views.
     */
    private fun hideValidationViews() {
        binding.velriNiaMaskFields.visibility = View.GONE
        binding.ibanFooter.visibility = View.GONE
    }

    // Whether the clear button should be shown for the given focus state
    private fun Boolean.shouldShowClear() = clearEnabled && this && text.isNotEmpty()

    companion object
}
