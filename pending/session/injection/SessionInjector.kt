/*
 * Declares Dagger members-injection methods for one activity and three fragments; @ContributesTo
 * merges this interface into the component for AppScope, so each screen is injected by calling the
 * overload for its own type.
 */
package session.injection

import injection.config.AppScope
import com.calnono.one.session.ui.activity.RestartPrivateActivity
import com.calnono.one.session.ui.feature.fullreload.FullReloadFragment
import com.calnono.one.session.ui.feature.load.LoadSessionFragment
import com.calnono.one.session.ui.feature.reload.DorsaVikFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
interface SessionInjector {

    fun inject(activity: RestartPrivateActivity)
    fun inject(fragment: FullReloadFragment)
    fun inject(fragment: LoadSessionFragment)
    fun inject(fragment: DorsaVikFragment)
}
