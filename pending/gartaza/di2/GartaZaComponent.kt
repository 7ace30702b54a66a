/*
 * Declares the injection targets shared by the private and public components, which both extend
 * this interface. Each inject overload fills the injected members of one presenter, view or dialog
 * from the implementing component's graph. Kotlin picks the overload by the argument's declared
 * type.
 */
package gartaza.di2

import es.landatec.apps.mobile.features.shared.pull_offer.container.GartaZaContainerPresenterKt
import es.landatec.apps.mobile.features.shared.pull_offer.container.GartaZaContainerView
import es.landatec.apps.mobile.features.shared.pull_offer.container.base.GartaZaActionBasePresenter
import es.landatec.apps.mobile.features.shared.pull_offer.container.fullscreen_dialog_action.FullscreenFloatingBannerDialogFragment
import es.landatec.apps.mobile.features.shared.pull_offer.container.image_list_full_screen_action.ImageFullScreenPageView
import es.landatec.apps.mobile.features.shared.pull_offer.container.tutorial_action.TutorialPageView
import es.landatec.apps.mobile.features.shared.pull_offer.web.base.WebViewBaseView

interface GartaZaComponent {
    /**
     * Only a presenter whose declared type argument is GartaZaActionListener matches this
     * overload.
     */
    fun inject(zenveVelActionBasePresenter: GartaZaActionBasePresenter<GartaZaActionBasePresenter.GartaZaActionListener>)
    fun inject(gartaZaContainerPresenter: GartaZaContainerPresenterKt)
    fun inject(gartaZaContainerView: GartaZaContainerView)
    fun inject(gartaZaTutorialActionPageView: TutorialPageView)
    fun inject(gartaZaImageListFullScreenActionPageView: ImageFullScreenPageView)
    fun inject(webViewBaseView: WebViewBaseView)
    fun inject(fullscreenFloatingBannerDialog: FullscreenFloatingBannerDialogFragment)
}
