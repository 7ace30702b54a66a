/*
 * Shows the purchases-map tooltip text. In onAttach, the fragment finds the CardsBindings
 * component on the application context and injects the localized-strings field. In onViewCreated,
 * it uses that field to fill the title and description views of its inflated layout.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cards.R
import com.calnono.one.cards.ui.databinding.FragmentCardsPurchasesMapTooltipContentBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import component.ComponentProvider
import injection.CardsBindings
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

class GarviRaTooltipDialogFragment : Fragment(R.layout.fragment_cards_purchases_map_tooltip_content) {
    /**
     * The binding is only valid while the fragment's view exists, so it is read only from
     * onViewCreated onward.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentCardsPurchasesMapTooltipContentBinding::class.java)

    @Inject
    lateinit var presenter: LocalizedStrings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The bindings are taken from the application context only: that context must implement
        // ComponentProvider, and its component must be a CardsBindings. Otherwise the fragment
        // fails at attach time with an IllegalStateException.
        val cardsBindings = sequenceOf<Context>(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component() as? CardsBindings }
            .firstOrNull()
            ?: CardsBindings::class.java.simpleName.let { name ->
                throw IllegalStateException(
                    "Unable to find bindings for $name in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$name>()`."
                )
            }
        // Injection has to happen here, before onViewCreated. Otherwise reading the lateinit
        // presenter there would throw.
        cardsBindings.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = presenter.getString(ResourceIds2.purchases_map_tooltip_title)
        binding.descriptionText.text = presenter.getString(ResourceIds2.purchases_map_tooltip_description)
    }
}
