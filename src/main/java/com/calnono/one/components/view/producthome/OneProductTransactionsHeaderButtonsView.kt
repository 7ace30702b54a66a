/*
 * Shows up to three header buttons, each configured from a header buttons provider and wired to
 * report its navigation target. Dependencies are injected from the application component before
 * the layout is inflated. bindButton hides a slot whose configuration is absent and sets
 * haveButtons once any slot is filled.
 */
package com.calnono.one.components.view.producthome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnono.one.components.databinding.ViewOneProductTransactionsHeaderButtonsBinding
import com.calnono.one.domain.common.navigation.InternalNavigation
import ui.injection.ComponentInjector as ApplicationComponent
import component.ComponentProvider
import javax.inject.Inject
import product.header.HeaderButtonsProvider as OneHeaderButtonsProvider
import product.header.OneProductHeaderButtonConfiguration
import app.resources5.LocalizedStrings
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener

class OneProductTransactionsHeaderButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    @Inject
    internal lateinit var stringLoader: LocalizedStrings

    private lateinit var binding: ViewOneProductTransactionsHeaderButtonsBinding

    /**
     * Set to true by bindButton whenever a configuration is bound and never reset in this class,
     * so it reports whether any bind so far showed a button; the header view reads it to decide
     * padding.
     */
    var haveButtons = false

    init {
        if (!isInEditMode) {
            // Looks up the injector through the application context; if that context does not
            // provide one, construction fails with an error naming the component.
            val component = sequenceOf(context.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? ApplicationComponent }
            if (component == null) {
                val simpleName = ApplicationComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
            component.inject(this)
        }

        ViewOneProductTransactionsHeaderButtonsBinding.inflate(LayoutInflater.from(context), this, true)
            .also { binding = it }
    }

    internal fun bindButtons(
        productDecorator: OneHeaderButtonsProvider,
        onNavigation: (InternalNavigation) -> Unit
    ) {

        binding.apply {
            // Slots are filled out of order: the provider's third button goes to the first view,
            // its first to the second, and its second to the third.
            bindButton(firstButton, productDecorator.thirdButton, onNavigation)
            bindButton(secondButton, productDecorator.firstButton, onNavigation)
            bindButton(thirdButton, productDecorator.secondButton, onNavigation)
        }

    }

    private fun bindButton(
        view: TextView,
        buttonConfiguration: OneProductHeaderButtonConfiguration?,
        onNavigation: (InternalNavigation) -> Unit
    ) {
        // A null configuration hides the slot and leaves its earlier text, icon and click listener
        // in place.
        view.isVisible = buttonConfiguration != null
        buttonConfiguration?.run {
            haveButtons = true
            view.tag = tag
            view.text = stringLoader.getString(textResId)
            // Places the icon above the text; the zeros leave the other sides without a drawable.
            view.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0)
            view.setDefaultThrottledClickListener {
                onNavigation(navigation)
            }
            contentDescription?.let { view.contentDescription = stringLoader.getString(it) }
            // Reports a Button class name to accessibility when the configuration asks for button
            // semantics.
            if (isButton) {
                view.setAccessibilityInfo(className = Button::class.java.name)
            }
        }
    }
}
