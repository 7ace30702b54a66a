/*
 * Adapter for a list of BeldaTix dialog options. Each option is rendered by one of three delegates
 * (domicile, pension, unemployment), and all three share the string loader and the selection
 * callback.
 */
package app.selection2

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as ListAdapterDelegate
import accounts.beldatix.options.DomicileOptionDelegate
import accounts.beldatix.options.PensionOptionDelegate
import accounts.beldatix.options.UnemploymentOptionDelegate
import app.beldatix.BeldaTixDialogOption
import app.resources5.LocalizedStrings

class ItemSelectionList(
    stringLoader: LocalizedStrings,
    onSelectedAction: (selection: BeldaTixDialogOption) -> Unit,
    items: List<BeldaTixDialogOption>
) : ListAdapterDelegate<MutableList<BeldaTixDialogOption>>() {

    init {
        // Every delegate receives the same callback, so a tap on any option type reports the
        // chosen option.
        delegatesManager.addDelegate(DomicileOptionDelegate(stringLoader, onSelectedAction))
            .addDelegate(PensionOptionDelegate(stringLoader, onSelectedAction))
            .addDelegate(UnemploymentOptionDelegate(stringLoader, onSelectedAction))

        // toMutableList copies the items into a new list, which matches the adapter's MutableList
        // type and leaves the caller's list unshared.
        setItems(items.toMutableList())
    }
}
