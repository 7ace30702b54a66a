/*
 * Single-fragment screen hosting the event search fragment, which adds the events search menu
 * entries after base fragment creation.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import eu.pelravex.vas.impl.SingleFragmentScreen

class EventSearchActivity : SingleFragmentScreen() {
    override fun createFragment(): Fragment {
        return EventSearchFragment()
    }

    override fun onFragmentCreate(savedInstanceState: Bundle?) {
        super.onFragmentCreate(savedInstanceState)
        EventsSearchSetup
            .setup(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning false tells Android not to display the options menu for this screen.
        return false
    }
}
