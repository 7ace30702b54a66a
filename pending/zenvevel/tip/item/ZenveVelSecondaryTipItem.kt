package zenvevel.tip.item

import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.resids.LayoutIds
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip

/**
 * Extension instance of [ZenveVelTipItem] for secondary tip.
 */
internal open class ZenveVelSecondaryTipItem : ZenveVelTipItem {

    constructor(
        component: ApplicationComponent,
        tip: ZenveVelTip,
        callback: () -> Unit
    ) : super(component, tip, callback)

    /**
     * Picks the secondary layout. The icon placeholder stays the default from ZenveVelTipItem.
     */
    override fun getViewType(): Int = LayoutIds.zenveVelSecondaryTip
}
