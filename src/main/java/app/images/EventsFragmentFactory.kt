/*
 * Declares how to obtain a Fragment from two integers and a callback that takes a String. Its
 * single implementation is scoped and bound in the Singleton scope through Anvil and is injected
 * with no dependencies.
 */
package app.images

import androidx.fragment.app.Fragment
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

interface EventsFragmentFactory {
    fun createEventsFragment(numEvent: Int, numNextDays: Int, onDeeplinkClick: (String) -> Unit): Fragment

    @Singleton
    @ContributesBinding(Singleton::class)
    class EventsFragmentFactoryImpl @Inject constructor() : EventsFragmentFactory {
        override fun createEventsFragment(numEvent: Int, numNextDays: Int, onDeeplinkClick: (String) -> Unit): Fragment {
            TODO("Not yet implemented")
        }
    }
}
