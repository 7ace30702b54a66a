/*
 * A composite text input that inflates its layout into this ConstraintLayout and hands the edit
 * text, label, footer and container to one OneInputViewImpl, which backs most public properties.
 * Construction injects stringLoader through the application component, then reads styled XML
 * attributes, so setters that need string lookup see a ready loader. Listeners are attached only
 * in onAttachedToWindow: a text watcher, the trailing clear icon's click and a focus listener. The
 * trailing icon is kept visible only while the input is deletable, focused and non-empty, and it
 * is re-evaluated on text, focus and programmatic text changes.
 */
package com.calnono.one.components.view.input.regular

import app.activity.result.ColorIds
import app.common.kotlin.ApiMarker
import app.common.view.setAccessibilityFocus
import app.common.view.setDefaultThrottledClickListener
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import component.ComponentProvider
import ui.injection.ComponentInjector
import ui.resources2.AttrIds
import ui.resources2.BarChartStyleable
import ui.resources2.DrawableIds
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.SingleLineTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnono.one.components.databinding.OneInputRegularViewBinding
import app.ui.lifecycle.TextChangedListener as TextWatcherAdapter
import com.calnono.one.components.tag.OneComponentIDTag
import com.calnono.one.components.view.input.OneInputApi
import com.calnono.one.components.view.input.OneInputState
import com.calnono.one.components.view.input.OneInputViewImpl
import javax.inject.Inject

@ApiMarker
class OneInputRegularView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.oneInputRegularViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr), OneInputApi, OneInputApi.InputTypeApi {
    /**
     * Receives the text with surrounding whitespace trimmed, once the watcher is attached.
     */
    var onTextChanged: ((String) -> Unit)? = null
    /**
     * Receives the raw text, whitespace kept, in the same afterTextChanged pass as onTextChanged.
     */
    var onTextChangedNoTrim: ((String) -> Unit)? = null
    /**
     * Invoked through post, so it runs after the current focus change has been fully processed.
     */
    var onFocusChanged: ((Boolean) -> Unit)? = null

    @Inject
    internal lateinit var stringLoader: LocalizedStrings
    /**
     * The setter resolves the resource through stringLoader, so it must not run before injection;
     * init applies attributes only after inject.
     */
    var clearContentDescription: Int = ResourceIds2.clearInputDescription
        set(value) {
            binding.trailingIcon.contentDescription = stringLoader.getString(value)
            field = value
        }
    /**
     * Each child tag is built as component tag, underline tag, then the suffix; a null suffix is
     * concatenated as the text "null".
     */
    var suffixIdTag: String? = null
        set(value) {
            with(binding) {
                inputEditText.tag = OneComponentIDTag.INPUT_REGULAR.FIELD.screenTag +
                        OneComponentIDTag.UNDERLINE.screenTag + value
                trailingIcon.tag = OneComponentIDTag.INPUT_REGULAR.CLEAR.screenTag +
                        OneComponentIDTag.UNDERLINE.screenTag + value
                leadingIcon.tag = OneComponentIDTag.INPUT_REGULAR.ALERT.screenTag +
                        OneComponentIDTag.UNDERLINE.screenTag + value
                inputLabel.tag = OneComponentIDTag.INPUT_REGULAR.ERROR.screenTag +
                        OneComponentIDTag.UNDERLINE.screenTag + value
            }
            field = value
        }
    /**
     * Besides the icon image, this flag gates shouldShowClear, so false keeps the clear icon
     * hidden whatever the focus or text.
     */
    var deletable: Boolean = true
        set(value) {
            binding.trailingIcon.setImageResource(if (value) DrawableIds.clearIcon else ColorIds.nonDeletableIcon)
            field = value
        }
    private val textWatcher: TextWatcherAdapter

    private var binding: OneInputRegularViewBinding = OneInputRegularViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * All delegate fields below hold the same OneInputViewImpl instance, cast to different types;
     * they are grouped per concern but share one state.
     */
    private val delegate: OneInputApi
    private val focusDelegate: OneInputApi.FocusChangeApi
    private val focusChangeDelegate: OneInputApi.InputTypeApi
    private val stateDelegate: OneInputViewImpl
    private val hintMessageDelegate: OneInputViewImpl
    private val errorMessageDelegate: OneInputViewImpl
    private val gravityDelegate: OneInputViewImpl
    private val scalingDelegate: OneInputViewImpl
    private val sizeDelegate: OneInputViewImpl
    private val sizeScalingDelegate: OneInputViewImpl
    private val maxLengthDelegate: OneInputViewImpl
    private val onTextChangedListenerDelegate: OneInputViewImpl
    private val imeOptionsDelegate: OneInputViewImpl
    private val inputFiltersDelegate: OneInputViewImpl
    private val editContentDescriptionDelegate: OneInputViewImpl

    init {
        // Runs on every edit once attached: refreshes clear icon visibility, notifies both text
        // callbacks and mirrors the text into the content description.
        textWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                binding.trailingIcon.isVisible = shouldShowClear(hasFocus())
                // Example: typing "  ab " delivers "ab" here and "  ab " to onTextChangedNoTrim.
                onTextChanged?.invoke(editable.toString().trim())
                onTextChangedNoTrim?.invoke(editable.toString())
                editContentDescription = editable.toString()
            }
        }

        delegate = OneInputViewImpl(
            context,
            binding.inputEditText,
            binding.inputLabel,
            binding.inputFooter,
            binding.inputContainer,
            attrs
        )

        // These casts require OneInputViewImpl to implement FocusChangeApi and InputTypeApi,
        // otherwise construction throws ClassCastException.
        focusDelegate = delegate as OneInputApi.FocusChangeApi
        focusChangeDelegate = delegate as OneInputApi.InputTypeApi
        // Layout previews skip injection, since no application component is available there.
        if (!isInEditMode) {
            // The injector is exposed by the application context through its component provider.
            val injector = sequenceOf(context.applicationContext)
                .map { (it as? ComponentProvider)?.provideComponent() }
                .filterIsInstance<ComponentInjector>()
                .firstOrNull()
                ?: error(
                    "Unable to find bindings for ${ComponentInjector::class.java.simpleName} in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${ComponentInjector::class.java.simpleName}>()`."
                )
            // Injection precedes attribute reading because the clearContentDescription setter uses
            // stringLoader.
            injector.inject(this)
        }

        // With no XML attributes the property defaults stay as declared and their setters never
        // run.
        attrs?.let {
            // Zero is passed for defStyleAttr and defStyleRes here, so the constructor's style
            // attribute is not consulted for these values.
            context.obtainStyledAttributes(it, BarChartStyleable.OneInputRegularView, 0, 0).apply {
                applyAttributes(this)
                // The TypedArray is recycled right after use, so applyAttributes must read
                // everything it needs synchronously.
                recycle()
            }

        }
        stateDelegate = delegate as OneInputViewImpl
        hintMessageDelegate = delegate as OneInputViewImpl
        errorMessageDelegate = delegate as OneInputViewImpl
        gravityDelegate = delegate as OneInputViewImpl
        scalingDelegate = delegate as OneInputViewImpl
        sizeDelegate = delegate as OneInputViewImpl
        sizeScalingDelegate = delegate as OneInputViewImpl
        maxLengthDelegate = delegate as OneInputViewImpl
        onTextChangedListenerDelegate = delegate as OneInputViewImpl
        imeOptionsDelegate = delegate as OneInputViewImpl
        inputFiltersDelegate = delegate as OneInputViewImpl
        editContentDescriptionDelegate = delegate as OneInputViewImpl
    }

    /**
     * Called from onAttachedToWindow, so it runs again on every attach to a window.
     */
    private fun attachListeners() {
        setOnTextChangedListener(textWatcher)
        binding.trailingIcon.setDefaultThrottledClickListener { clear() }
        // Focus changes refresh the clear icon immediately, while the public callback is deferred.
        focusDelegate.setFocusChangeListener { view, hasFocus ->
            binding.trailingIcon.isVisible = shouldShowClear(hasFocus)
            post { onFocusChanged?.invoke(hasFocus) }
        }
    }

    private fun applyAttributes(attributes: TypedArray) {
        with(attributes) {
            deletable =
                getBoolean(BarChartStyleable.OneInputRegularView_one_input_is_deletable, true)
            suffixIdTag =
                getString(BarChartStyleable.OneInputRegularView_one_input_regular_id_tag_suffix)
            clearContentDescription = getResourceId(
                BarChartStyleable.OneInputRegularView_one_input_clear_content_description,
                ResourceIds2.clearInputDescription
            )
        }
    }

    /**
     * Example: deletable, focused and text "a" gives true; clearing the text to "" or losing focus
     * gives false.
     */
    private fun shouldShowClear(hasFocus: Boolean): Boolean {
        return deletable && hasFocus && text.isNotEmpty()
    }

    /**
     * After clearing, accessibility focus is moved back to the edit text so screen reader users
     * stay in the field.
     */
    override fun clear() {
        delegate.clear()
        binding.inputEditText.setAccessibilityFocus()
    }

    var editContentDescription: CharSequence
        get() = editContentDescriptionDelegate.getContentDescription()
        set(sequence) {
            editContentDescriptionDelegate.setContentDescription(sequence)
        }

    var errorMessage: CharSequence
        get() = errorMessageDelegate.getLabelText()
        set(sequence) {
            errorMessageDelegate.setLabelText(sequence)
        }

    var gravity: Int
        get() = gravityDelegate.getGravity()
        set(value) {
            gravityDelegate.setGravity(value)
        }

    override var hintMessage: CharSequence
        get() = hintMessageDelegate.hintMessage
        set(sequence) {
            hintMessageDelegate.hintMessage = sequence
        }

    var imeOptions: Int
        get() = imeOptionsDelegate.getImeOptions()
        set(value) {
            imeOptionsDelegate.setImeOptions(value)
        }

    var inputFilters: Array<InputFilter>
        get() = inputFiltersDelegate.getFilters()
        set(filters) {
            inputFiltersDelegate.setFilters(filters)
        }

    override var inputType: Int
        get() = focusChangeDelegate.inputType
        set(value) {
            // A single-line transformation is set on every inputType assignment, before the type
            // is forwarded.
            binding.inputEditText.transformationMethod = SingleLineTransformationMethod.getInstance()
            focusChangeDelegate.inputType = value
        }

    var maxLength: Int
        get() = maxLengthDelegate.getMaxLength()
        set(value) {
            maxLengthDelegate.setMaxLength(value)
        }

    fun getOnTextChangedListener(): TextWatcher? {
        return onTextChangedListenerDelegate.getTextWatcher()
    }

    var size: Int
        get() = sizeDelegate.getTextColorRes()
        set(value) {
            sizeDelegate.setTextColorRes(value)
        }

    var sizeScaling: Float
        get() = sizeScalingDelegate.getTextSize()
        set(value) {
            sizeScalingDelegate.setTextSize(value)
        }

    override var state: OneInputState
        get() = stateDelegate.state
        set(state) {
            stateDelegate.state = state
        }

    override var text: CharSequence
        get() = delegate.text
        set(value) {
            // Visibility is computed from the current text and focus; once attached, the watcher
            // recomputes it after the new value is set.
            binding.trailingIcon.isVisible = shouldShowClear(hasFocus())
            delegate.text = value
        }

    /**
     * Listener setup is tied to attachment, so callbacks set before attach only start firing after
     * this runs.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachListeners()
    }

    override fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        delegate.setOnEditorActionListener(listener)
    }

    fun setOnTextChangedListener(watcher: TextWatcher) {
        onTextChangedListenerDelegate.setTextWatcher(watcher)
    }

    fun setScaling(value: Boolean) {
        scalingDelegate.setAutoSizeEnabled(value)
    }

    override fun setSelection(position: Int) {
        delegate.setSelection(position)
    }
}
