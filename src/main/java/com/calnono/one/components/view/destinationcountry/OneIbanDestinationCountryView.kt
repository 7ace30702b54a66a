/*
 * Builds a compound input for an IBAN from a single binding: a text field (velriNia), a country
 * selector (actionInput), a label with an optional help action, a help text and an option group.
 * Text edits and pastes are matched by their first two characters against ibanCountries, and a
 * SEPA match is shown in the selector, disabled, and reported through onUpdateCountry. Other
 * events go out through the public callback properties, which the listeners read only when they
 * fire. Construction reads styled attributes and then injects dependencies from the application
 * component, and the child listeners are wired each time the view is attached to a window.
 */
package com.calnono.one.components.view.destinationcountry

import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import component.ComponentProvider
import com.calnono.one.components.databinding.OneIbanDestinationCountryViewBinding
import com.calnono.one.components.extension.show
import com.calnono.one.components.view.input.OneInputState
import com.calnono.one.components.view.input.select.OneInputActionState
import com.calnono.one.components.view.textview.OneLabelViewState
import app.iban.destination.OneIbanDestinationCountry
import ibancountry.OneIbanDestinationCountryInfo
import ui.injection.ComponentInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.StringResources
import ui.resources2.AttrIds
import uiresources.StyleableIds
import app.common.view.setGone

class OneIbanDestinationCountryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.oneIbanDestinationCountryViewStyle,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class IbanValidationType{ SUCCESS, ERROR }

    companion object

    @Inject
    internal lateinit var stringLoader: LocalizedStrings

    private var binding = OneIbanDestinationCountryViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * These are callbacks for the host. Each may be null and is read when the event happens, so it
     * can be assigned before or after attachment.
     */
    var showCountryFragment: (() -> Unit)? = null
    var clickHelp: (() -> Unit)? = null
    var onIbanFocusChanged: ((Boolean) -> Unit)? = null
    var onIbanTextChanged: ((String) -> Unit)? = null
    var onIbanPasteMode: ((String) -> Unit)? = null
    var onUpdateCountry: ((OneIbanDestinationCountry) -> Unit)? = null

    private var ibanCountries: List<OneIbanDestinationCountry> = listOf()

    var ibanValidationType: IbanValidationType = IbanValidationType.SUCCESS
        set(value) {
            field = value
            // SUCCESS only shows optionGroup, which each text edit hides. ERROR marks the field as
            // failed and sets the localized error message.
            when (field) {
                IbanValidationType.SUCCESS -> {
                    binding.optionGroup.show()
                }
                else -> {
                    binding.velriNia.state = OneInputState.ERROR
                    binding.velriNia.setErrorMessage(context.getString(StringResources.ibanValidationError))
                }
            }
        }

    // Not stored: reading always gives null and written values are ignored.
    var ibanDestinationCountryInfo: OneIbanDestinationCountryInfo?
        get() = null
        set(value) {}

    var text: String = ""
        set(value) {
            field = value
            binding.velriNia.text = field
        }

    var suffixIdTag: String? = null
        set(value) {
            field = value
            binding.actionInput.suffixIdTag = value
            binding.label.suffixIdTag = value
            binding.velriNia.suffixIdTag = value
        }

    var inputActionViewState: OneInputActionState = OneInputActionState.DEFAULT
        set(value) {
            field = value
            binding.actionInput.state = value
        }

    var showHelp: Boolean = true
        set(value) {
            field = value
            binding.label.state =
                if (value) {
                    OneLabelViewState.HELPER
                } else {
                    OneLabelViewState.NORMAL
                }
        }

    var hintMessage: CharSequence? = null
        set(value) {
            field = value
            // A null hint leaves the field's previous hint unchanged.
            if (value != null) {
                binding.velriNia.hintMessage = value
            }
        }

    init {
        // Without attributes (a view created in code), styles are not read and the properties keep
        // their defaults. binding is declared above this block, so the setters used here already
        // find inflated children.
        if (attrs != null) {
            val attributes = context.theme.obtainStyledAttributes(
                attrs,
                StyleableIds.oneIbanDestinationCountryView,
                defStyleAttr,
                defStyleRes
            )
            applyAttributes(attributes)
            attributes.recycle()
        }
        // Layout previews skip injection, leaving stringLoader uninitialized.
        if (!isInEditMode) {
            // The application context must be a ComponentProvider whose component is a
            // ComponentInjector; otherwise error() throws IllegalStateException and construction
            // fails.
            val injector = sequenceOf(context.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? ComponentInjector }
            if (injector == null) {
                val simpleName = ComponentInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
            injector.inject(this)
        }
    }

    private fun applyAttributes(attributes: TypedArray) {
        // Assigning through the setters also pushes the values to the child views. showHelp
        // defaults to true when the attribute is absent.
        suffixIdTag = attributes.getString(StyleableIds.oneIbanDestinationCountryViewSuffixIdTag)
        showHelp = attributes.getBoolean(StyleableIds.oneIbanDestinationCountryViewShowHelp, true)
        hintMessage =
            attributes.getString(StyleableIds.oneIbanDestinationCountryViewHintMessage)
    }

    private fun updateCountryFromText(textChanged: String) {
        // Empty text resets without a country, and one or two characters do nothing. Longer text
        // compares its first two characters with each country code, so "DE89…" looks up "DE". A
        // match that is not SEPA is ignored.
        if (textChanged.isEmpty()) {
            showCountry(ibanCountry = null, inputActionState = OneInputActionState.DEFAULT)
        } else if (textChanged.length > 2) {
            val shortCountryCode = textChanged.take(2)
            val country = ibanCountries.firstOrNull { iban ->
                iban.code == shortCountryCode
            }
            country?.let {
                if (it.isSepa) {
                    showCountry(ibanCountry = it, inputActionState = OneInputActionState.DISABLED)
                }
            }
        }
    }

    private fun showCountry(ibanCountry: OneIbanDestinationCountry?, inputActionState: OneInputActionState) {
        // With fewer than two countries there is nothing to choose, so the helper text and
        // selector are hidden, even when ibanCountry is null.
        if (ibanCountries.size < 2) {
            binding.helpText.setGone()
            binding.actionInput.setGone()
        }

        ibanCountry?.let {
            onUpdateCountry?.invoke(it)

            // The selector shows the code and the name separated by a space, for example "DE
            // Germany".
            binding.actionInput.actionText = "${it.code} ${it.name}"
            binding.actionInput.state = inputActionState
        }
    }

    private fun bindListeners() {
        val viewBinding = binding
        // This runs on each attach and assigns the child callbacks rather than adding them, so
        // repeated attaches do not stack listeners.
        viewBinding.label.helperClick = { clickHelp?.invoke() }
        viewBinding.actionInput.clickAction = { showCountryFragment?.invoke() }
        viewBinding.velriNia.run {
            inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            onFocusChanged = { hasFocus, _ -> onIbanFocusChanged?.invoke(hasFocus) }
            // Each edit hides optionGroup before the country lookup and then forwards the text.
            // Pastes go through the same lookup but leave optionGroup as it is.
            onTextChanged = { changedText ->
                viewBinding.optionGroup.setGone()
                updateCountryFromText(changedText)
                onIbanTextChanged?.invoke(changedText)
            }
            onPasteMode = { pastedText ->
                updateCountryFromText(pastedText)
                onIbanPasteMode?.invoke(pastedText)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindListeners()
    }
}
