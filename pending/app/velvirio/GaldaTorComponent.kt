/*
 * Anvil merges this interface into the AppScope component, giving four members-injection methods:
 * calling inject with a GaldaTor detail, detail view pager or container fragment, or a
 * NotificationInboxFragment, fills that fragment's injected members from the app graph.
 */
package app.velvirio

import injection.config.AppScope
import com.calnono.one.pl.galdator.ui.feature.GaldaTorContainerFragment
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailFragment
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewPagerFragment
import com.calnono.one.pl.galdator.ui.feature.main.newui.NotificationInboxFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface GaldaTorComponent {
    fun inject(fragment: GaldaTorDetailFragment)

    fun inject(fragment: GaldaTorDetailViewPagerFragment)

    fun inject(fragment: GaldaTorContainerFragment)

    fun inject(fragment: NotificationInboxFragment)
}
