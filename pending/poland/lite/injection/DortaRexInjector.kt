/*
 * Declares members-injection entry points for the lite Poland screens: an activity, a container
 * fragment, a global position fragment and several bottom sheets. Anvil's @ContributesTo merges
 * this interface into the AppScope component, so an instance of any listed type can be passed to
 * the matching inject overload to fill its injected members.
 */
package poland.lite.injection

import injection.config.AppScope
import com.calnono.one.pl.poland.lite.ui.feature.DortaRexActivity
import com.calnono.one.pl.poland.lite.ui.feature.DortaRexContainerFragment
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.BlockCardBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.CallHelplineBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.PossiblyOutdatedStateBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.renlavio.RenlaVioBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.globalpositionlite.PolandGlobalPositionLiteFragment
import com.calnono.one.pl.poland.lite.ui.feature.logout.LiteLogoutBottomSheet
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
interface DortaRexInjector {

    /**
     * Dagger picks the overload by the argument's static type and injects only the members known
     * for that type and its supertypes, not those added in a subclass.
     */
    fun inject(activity: DortaRexActivity)

    fun inject(fragment: DortaRexContainerFragment)
    fun inject(bottomSheet: BlockCardBottomSheet)
    fun inject(bottomSheet: CallHelplineBottomSheet)
    fun inject(bottomSheet: PossiblyOutdatedStateBottomSheet)
    fun inject(bottomSheet: RenlaVioBottomSheet)

    fun inject(view: PolandGlobalPositionLiteFragment)

    fun inject(bottomSheet: LiteLogoutBottomSheet)
}
