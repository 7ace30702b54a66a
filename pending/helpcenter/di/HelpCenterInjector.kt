/*
 * Exposes member-injection methods for four help center screens; ContributesTo on AppScope has
 * Anvil merge the interface into the app-scoped component, and each overload fills the injectable
 * members of the screen passed in.
 */
package helpcenter.di

import injection.config.AppScope
import com.calnono.one.pl.helpcenter.ui.feature.HelpCenterContainerFragment
import com.calnono.one.pl.helpcenter.ui.feature.bottomsheet.HelpcenterPermissionsRationaleBottomSheet
import com.calnono.one.pl.helpcenter.ui.feature.main.HelpCenterMainFragment
import com.calnono.one.pl.helpcenter.ui.feature.topicselect.HelpCenterTopicSelectFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface HelpCenterInjector {
    fun inject(fragment: HelpCenterContainerFragment)

    fun inject(fragment: HelpCenterTopicSelectFragment)

    fun inject(fragment: HelpCenterMainFragment)

    fun inject(fragment: HelpcenterPermissionsRationaleBottomSheet)
}
