/*
 * Lists the limit preview and edit fragments that the AppScope component can inject; Anvil merges
 * this interface into that component, which then implements one member-injection method per
 * overload.
 */
package limits

import injection.config.AppScope
import com.calnono.one.pl.quadazo.ui.feature.edit.PolandQuadaZoEditContainerFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.entrances.LimitsEntrancesFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.main.LimitsEditFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.main.common.view.LimitsErrorFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.summary.LimitsEditSummaryFragment
import com.calnono.one.pl.quadazo.ui.feature.preview.PolandQuadaZoPreviewContainerFragment
import com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet.LimitsPreviewContactBottomSheet
import com.calnono.one.pl.quadazo.ui.feature.preview.main.LimitsPreviewFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
interface LimitsInjector {
    /**
     * Each overload covers exactly one concrete class; a subclass passed here gets only the
     * members declared on the named type, so add an overload for any new fragment or bottom sheet.
     */
    fun inject(fragment: LimitsEntrancesFragment)
    fun inject(fragment: PolandQuadaZoEditContainerFragment)
    fun inject(fragment: LimitsErrorFragment)
    fun inject(fragment: LimitsEditFragment)
    fun inject(fragment: LimitsEditSummaryFragment)
    fun inject(fragment: PolandQuadaZoPreviewContainerFragment)
    fun inject(fragment: LimitsPreviewFragment)
    fun inject(fragment: LimitsPreviewContactBottomSheet)
}
