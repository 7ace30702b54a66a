/*
 * Single-fragment screen for the active tickets list: it supplies the title, its own content
 * layout and a TicketsListFragment.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.os.Bundle
import androidx.fragment.app.Fragment
import core.LayoutIds
import eu.pelravex.vas.impl.SingleFragmentScreen
import res.StringIds

class EventActiveTicketsListActivity : SingleFragmentScreen() {
    override fun screenTitle(): CharSequence {
        return this.getString(StringIds.eventActiveTicketsTitle)
    }

    override fun onFragmentCreate(savedInstanceState: Bundle?) {
        super.onFragmentCreate(savedInstanceState)
        // Called after super.onFragmentCreate, so the base class's fragment setup has run first.
        initializeFragment()
    }

    override fun contentLayoutId(): Int {
        return LayoutIds.ticketsList
    }

    override fun createFragment(): Fragment {
        return TicketsListFragment()
    }
}
