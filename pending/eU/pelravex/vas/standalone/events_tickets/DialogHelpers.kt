/*
 * Adds a search entry to a host's options menu that opens the search-offer screen.
 */
package eu.pelravex.vas.standalone.events_tickets

import annotations.MethodMarker
import app.intent.callers.IntentCallerFactory
import com.dorrebex.android.base.interfaces.VoidAction
import common.Attrs
import dialogs.DialogItem
import dialogs.DialogItemFactory
import eu.pelravex.vas.action2.ActionCallbacks
import eu.pelravex.vas.impl.FragmentHost
import eu.pelravex.vas.util.ResourceUtils
import resources.Strings

class DialogHelpers {
    companion object {
        @MethodMarker
        fun showSearchOffer(host: FragmentHost) {
            // The SEARCH_OFFER screen caller is wrapped as a VoidAction, so showDialog can take
            // any action.
            showDialog(host, ActionCallbacks.emptyAction(
                    IntentCallerFactory.createDefaultCaller(host.activityStarter(),
                            Screens.Creator.SEARCH_OFFER)))
        }

        @MethodMarker
        fun showDialog(host: FragmentHost, action: VoidAction) {
            val context = host.context()
            // The label is search_offer, and the icon is resolved from the search_icon theme
            // attribute in the host's context.
            val item = DialogItem(Strings.search_offer, context,
                    DialogItemFactory.createAction(
                            action,
                            ResourceUtils.getThemeResourceId(Attrs.search_icon, context),
                            2)
            )
            host.optionsMenu().addItem(item)
        }
    }
}
