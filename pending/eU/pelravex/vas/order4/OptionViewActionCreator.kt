/*
 * Binds a product's main button group to variant selection. createViewAction wires the listeners
 * and returns an action that, for each ProductStructure, keeps the shared selection accessor,
 * resultAction and the group's accessible description in step. Selection events and zone clicks
 * both write selection.value and forward the same Optional to resultAction. A zone click first
 * resolves its variant through findItemState. Clicking the group calls submit, which packs the
 * display label, the fixed-price flag and the structure's address items into StartParams for
 * submitAction.
 */
package eu.pelravex.vas.order4

import android.view.View
import android.view.ViewGroup
import app.events.filter.Predicates
import app.res.R
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.toolkit.view.ViewActionCreator
import eu.pelravex.vas.impl.FragmentBridge
import eu.pelravex.vas.functional.Optional
import eu.pelravex.vas.parking.zones_list.StartParams
import eu.pelravex.vas.parking.zones_list.Zone
import eu.pelravex.vas.parking.zones_list.toAddressItems
import eu.pelravex.vas.product3.ProductStructure
import eu.pelravex.vas.product3.Variant

internal class OptionViewActionCreator(
    private val selection: ValueAccessor<Variant>,
    private val selectionEvents: EventSource<Optional<Variant>>,
    private val submitAction: ValueAction<StartParams>,
    private val clickEvents: EventSource<Zone>,
    private val resultAction: ValueAction<Optional<Variant>>,
    private val fixedPrice: Boolean,
    private val settings: FragmentBridge
) : ViewActionCreator<ProductStructure, View> {

    override fun createViewAction(view: View): ValueAction<ProductStructure?> {
        val group = view.findViewById<ViewGroup>(R.id.product_main_buttons)
        styleButton(group)

        // This listener is registered once per created view action and accepts every event. An
        // empty Optional sets selection to null, and the description falls back to the context's
        // default title.
        selectionEvents.registerListener(Predicates.anything()) {
            val itemName = it.getItemName() ?: view.context.defaultTitle
            group.setAccessibleDescription(itemName)

            selection.value = it.orElseNull()
            resultAction.execute(it)
        }

        return ValueAction<ProductStructure?> { structure ->
            clickEvents.registerListener(Predicates.anything()) { zone ->
                val value = findItemState(structure, zone?.id)
                selection.value = value.orElseNull()
                resultAction.execute(value)

                val itemName = value.getItemName() ?: view.context.defaultTitle
                group.setAccessibleDescription(itemName)
            }

            // Applies the current selection as soon as a structure arrives, so the description and
            // resultAction reflect it before any event fires.
            val itemName = Optional.ofNullable(selection.value).getItemName() ?: view.context.defaultTitle
            group.setAccessibleDescription(itemName)
            resultAction.execute(Optional.ofNullable(selection.value))
            group.setOnClickListener({ view -> submit(structure, view) })
        }
    }

    private fun submit(structure: ProductStructure?, view: View) {
        val label = getDisplayLabel(settings)
        // A null structure still submits, with an empty zone list.
        val zones = structure?.let { toAddressItems(it) } ?: emptyList()
        val params = StartParams(label, fixedPrice, zones)
        submitAction.execute(params)
    }
}
