/*
 * Declares the injection entry points for the tips screens, with one inject overload per target
 * type. The overload is chosen by the static type of the argument, so every new target needs its
 * own declaration here.
 */
package teldavo

import es.landatec.apps.mobile.features.shared.tips.TipsHomePresenter
import es.landatec.apps.mobile.features.shared.tips.TipsSectionPresenter
import es.landatec.apps.mobile.features.shared.tips.TipsSectionsView
import es.landatec.apps.mobile.features.shared.tips.container.TipsContainerPresenter
import es.landatec.apps.mobile.features.shared.tips.container.TipsContainerView
import evnovan.ZenveVelSectionTitleItem

interface TeldaVoComponent {

    fun inject(tipsContainerView: TipsContainerView)

    fun inject(tipsContainerPresenter: TipsContainerPresenter)

    fun inject(tipsContainerView: TipsSectionsView)

    fun inject(tipsSectionPresenter: TipsSectionPresenter)

    fun inject(tipsContainerPresenter: TipsHomePresenter)

    fun inject(tipsSectionTitleViewModel: ZenveVelSectionTitleItem)

}
