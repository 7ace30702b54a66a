/*
 * Header with a title and either a search chip or a row of header buttons, both fed from a header
 * buttons provider. Injection happens before inflation because setupDefaultChip runs right after
 * the binding is assigned and reads its text through the injected stringLoader. bindHeader picks
 * the mode from showSearch and passes navigation from the chosen control to onNavigation.
 */
package com.calnono.one.components.view.producthome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import accessibility.toAnnotatedString
import app.chip.ChipDataBuilder
import app.chip.ChipDecorationBuilder
import app.chip.ChipInteractionBuilder
import com.calnono.one.components.databinding.ViewOneProductTransactionsHeaderBinding
import com.calnono.one.components.extension.dpToPx
import com.calnono.one.domain.common.navigation.InternalNavigation
import ui.injection.ComponentInjector as ApplicationComponent
import component.ComponentProvider
import javax.inject.Inject
import product.header.HeaderButtonsProvider as OneHeaderButtonsProvider
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.ui.wrapper.FlameImage

class OneProductTransactionsHeaderView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    @Inject
    internal lateinit var stringLoader: LocalizedStrings

    private lateinit var binding: ViewOneProductTransactionsHeaderBinding

    init {
        if (!isInEditMode) {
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

        ViewOneProductTransactionsHeaderBinding.inflate(LayoutInflater.from(context), this, true)
            .also { binding = it }.also { setupDefaultChip() }
    }

    /**
     * Resolves the title through stringLoader rather than the context's resources.
     */
    fun setTitle(@StringRes title: Int) {
        binding.titleView.text = stringLoader.getString(title)
    }

    /**
     * Does nothing when the provider or its second button is null, so both controls keep whatever
     * visibility they had.
     */
    fun bindHeader(productDecorator: OneHeaderButtonsProvider?, showSearch: Boolean = false, onNavigation: (InternalNavigation) -> Unit) {
        if (productDecorator != null) {
            val buttonConfiguration = productDecorator.secondButton

            buttonConfiguration?.let { configuration ->
                if (showSearch) {
                    with(binding.headerButtons) {
                        isVisible = false
                    }
                    with(binding.chipView) {
                        isVisible = true
                        chipDecoration =
                            ChipDecorationBuilder().apply {
                                leftIcon = FlameImage.Resource(configuration.iconResId)
                            }.build()
                        chipInteraction =
                            ChipInteractionBuilder().apply {
                                onClick = {
                                    onNavigation(configuration.navigation)
                                }
                            }.build()
                    }
                } else {
                    // Button mode hides the chip, binds all three buttons and then pads the title
                    // if no button was shown.
                    binding.chipView.isVisible = false
                    binding.headerButtons.isVisible = true

                    binding.headerButtons.bindButtons(productDecorator, onNavigation)

                    addBottomPadding()
                }
            }
        }
    }

    private fun setupDefaultChip() {
        // Placeholder text comes from ResourceIds.NA through stringLoader; bindHeader sets only
        // decoration and interaction, so this text stays in search mode.
        binding.chipView.chipData =
            ChipDataBuilder().apply {
                text = stringLoader.getString(ResourceIds.NA).toAnnotatedString()
            }.build()
    }

    private fun addBottomPadding() {
        with(binding) {
            // Only a header with no bound buttons gets 8 dp of bottom padding on the title,
            // converted to pixels; the other sides keep their current padding.
            if (!headerButtons.haveButtons) {
                titleView.setPadding(
                    titleView.paddingLeft,
                    titleView.paddingTop,
                    titleView.paddingRight,
                    context.dpToPx(8)
                )
            }
        }
    }
}
