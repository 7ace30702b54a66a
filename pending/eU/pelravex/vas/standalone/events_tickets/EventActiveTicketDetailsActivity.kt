/*
 * Single-fragment screen that takes a local item from its launching intent and shows it in an
 * EventTicketsFragment under a fixed active-ticket details title.
 */
package eu.pelravex.vas.standalone.events_tickets

import androidx.fragment.app.Fragment
import eu.pelravex.vas.impl.SingleFragmentScreen
import eu.pelravex.vas.localitems.LocalItemDetailsArgs
import res.StringIds

class EventActiveTicketDetailsActivity : SingleFragmentScreen() {
    override fun screenTitle(): CharSequence {
        return getString(StringIds.eventActiveTicketDetailsTitle)
    }

    override fun createFragment(): Fragment {
        return EventTicketsFragment.newInstance(LocalItemDetailsArgs.itemFromIntent(intent))
    }
}
