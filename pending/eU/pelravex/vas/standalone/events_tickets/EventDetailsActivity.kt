/*
 * Hosts an event details fragment built from the event arguments in the launching intent, and
 * serves as a category items source backed by a holder that starts as an empty list. The dialog
 * helpers are installed only after the base fragment creation has run.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.dorrebex.android.base.interfaces.NonNullValueHolder
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.vas.category.Category
import eu.pelravex.vas.category2.CategoryItemsSource
import eu.pelravex.vas.impl.ConfiguredActivity
import events.EventArgs
import res.StringIds

class EventDetailsActivity : ConfiguredActivity(), CategoryItemsSource {
    /**
     * Starts empty and no code in this class replaces it, so any change comes through the
     * categoryItems accessor.
     */
    private val categories: ValueAccessor<List<Category>> = NonNullValueHolder(
        emptyList(),
    )

    override val categoryItems: ValueAccessor<List<Category>>
        get() = categories

    private val eventDispatcher = SimpleEventDispatcher<Any?>()

    override fun screenTitle(): CharSequence {
        return getString(StringIds.eventDetailsTitle)
    }

    override fun attachFragment(transaction: FragmentTransaction) {
        // The base attachment runs first, so the details fragment is added to the same transaction
        // after whatever the base adds.
        super.attachFragment(transaction)
        addFragment(
            transaction,
            EventArgs.fromIntent(intent).let { EventDetailsFragment.newInstance(it) },
        )
    }

    override fun onFragmentCreate(savedInstanceState: Bundle?) {
        super.onFragmentCreate(savedInstanceState)
        DialogHelpers.setup(this)
    }
}
