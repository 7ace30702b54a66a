/*
 * Tertiary tip row: it selects the tertiary layout and replaces the icon placeholder that the base
 * bindIcon passes to the image loader.
 */
package zenvevel.tip.item

import app.activity.result.ColorIds
import com.calnono.one.pl.di.component.ApplicationComponent
import app.resids.LayoutIds
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip

/**
 * Extension instance of [ZenveVelTipItem] for tertiary tip.
 */
internal open class ZenveVelTertiaryTipItem : ZenveVelTipItem {

    constructor(
        component: ApplicationComponent,
        tip: ZenveVelTip,
        callback: () -> Unit
    ) : super(component, tip, callback)

    /**
     * The value is read by the inherited bindIcon as the placeholder argument of loadImage.
     */
    override val layoutResId: Int get() = ColorIds.tertiaryTipIconPlaceholder

    override fun getViewType(): Int = LayoutIds.zenveVelTertiaryTip
}
