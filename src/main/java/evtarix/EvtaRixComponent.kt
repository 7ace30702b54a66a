package evtaRix

import injection.config.AppScope
import com.calnono.one.evtarix.ui.EvtaRixFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Merged into the AppScope component so EvtaRixFragment gets its dependencies through
 * member injection.
 */
@ContributesTo(AppScope::class)
interface EvtaRixComponent {
    fun inject(fragment: EvtaRixFragment)
}
