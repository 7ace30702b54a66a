/*
 * Primary tip row: it keeps every binding from ZenveVelTipItem and only selects the primary tip
 * layout as its view type.
 */
package zenvevel.tip.item

import com.calnono.one.pl.di.component.ApplicationComponent
import app.resids.LayoutIds
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip

/**
 * Extension instance of [ZenveVelTipItem] for the primary tip.
 */
internal class ZenveVelPrimaryTipItem(
    component: ApplicationComponent,
    tip: ZenveVelTip,
    callback: () -> Unit
) : ZenveVelTipItem(component, tip, callback) {

    override fun getViewType(): Int = LayoutIds.zenveVelPrimaryTip
}
