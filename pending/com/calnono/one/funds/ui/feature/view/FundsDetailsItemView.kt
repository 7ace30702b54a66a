package com.calnono.one.funds.ui.feature.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnono.one.funds.ui.databinding.ViewFundsDetailsItemBinding
import component.ComponentProvider
import funds.di.ZenviVelInjector
import app.common.view.setDefaultThrottledClickListener

/**
 * Row with a title, a value and an optional share button. The application context must be a
 * ComponentProvider whose component is a ZenviVelInjector; otherwise construction throws
 * IllegalStateException.
 */
class FundsDetailsItemView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewFundsDetailsItemBinding

    init {
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(this.context.applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? ZenviVelInjector }
        if (injector == null) {
            val simpleName = ZenviVelInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Injection runs before the layout is inflated, so injected members are ready before any
        // child view exists.
        injector.inject(this)
        binding = ViewFundsDetailsItemBinding.inflate(
            LayoutInflater.from(context),
            this@FundsDetailsItemView
        )
    }

    /**
     * Sets the description of the funds details list item.
     *
     * @param contentDescription Accessibility content description
     */
    fun setContentDescriptionValue(contentDescription: CharSequence?) {
        this.contentDescription = contentDescription
    }

    /**
     * Sets the title of the funds details list item.
     *
     * @param label Textual label
     */
    fun setLabel(
        label: CharSequence?
    ) {
        binding.titleText.text = label
    }

    fun setLabelTag(tag: CharSequence?) {
        binding.titleText.tag = tag
    }

    /**
     * Sets the funds details item value.
     *
     * @param value value text
     */
    fun setValue(
        value: CharSequence?
    ) {
        binding.valueText.text = value
    }

    fun setValueTag(tag: CharSequence?) {
        binding.valueText.tag = tag
    }

    /**
     * Defines if the share button is visible and sets the action.
     *
     * @param visible Visibility of the button
     * @param icnShareContentDescription Content description for accessibility
     * @param onClickShare Click action callback, receives the value text
     */
    fun setShare(
        visible: Boolean,
        icnShareContentDescription: CharSequence?,
        onClickShare: ((String) -> Unit)?
    ) {
        with(binding.actionButton) {
            isVisible = visible
            contentDescription = icnShareContentDescription
            // The listener is attached even when the button is hidden. A null callback leaves the
            // button clickable, but the click does nothing.
            setDefaultThrottledClickListener {
                // The value text is read when the click happens, not when setShare is called, so a
                // later setValue is what gets shared.
                onClickShare?.invoke(binding.valueText.text.toString())
            }
        }
    }
}
