/*
 * Banner variant that reports the tapped action and dismissals to a FirstLoginBannerListener. It
 * injects itself in initViews from the parent PrivateContainerPresenter, so any other parent fails
 * the cast.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.fullscreen_dialog_action

import es.landatec.apps.domain.domain_objects.pull_offers.Action
import es.landatec.apps.mobile.features.garvalix.container.PrivateContainerPresenter
import ui.HeaderView

class FirstLoginFullscreenFloatingBannerDialogFragment : BaseFullscreenFloatingBannerDialogFragment<FirstLoginFullscreenFloatingBannerDialogFragment.FirstLoginBannerListener>() {

    interface FirstLoginBannerListener : HeaderView {
        fun onBannerDismissed()
        fun onBannerActionSelected(action: Action)
    }

    override fun handleAction(action: Action) {
        listener?.onBannerActionSelected(action)
    }

    override fun dismissBanner() {
        // Notifies before dismissing, covering auto-close, back press, a missing banner and close
        // taps; image taps bypass dismissBanner and do not notify.
        listener?.onBannerDismissed()
        super.dismissBanner()
    }

    override fun initViews() {
        super.initViews()
        (parentFragment as PrivateContainerPresenter).privateComponent.inject(this)
    }
}
