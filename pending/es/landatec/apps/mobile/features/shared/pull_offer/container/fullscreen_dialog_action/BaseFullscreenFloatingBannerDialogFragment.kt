/*
 * Shows a fullscreen promotional banner as a dialog: after creation it runs a use case to fetch
 * the banner, then loads its image, animates it in and may schedule an automatic close. The fetch
 * task is created in getUseCaseCallbacks and run in onPostCreate, so getUseCaseCallbacks must run
 * first or the lateinit read fails. Tapping the image hands the banner's action to the subclass
 * through handleAction and dismisses. Tapping the backdrop or close icon also runs the close use
 * case before dismissing, while back press only dismisses. The handler and closeRunnable are
 * shared state, and each dismiss path shown removes the pending runnable first.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.fullscreen_dialog_action

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.view.setTransparent
import app.dependencies.ErrorHandlingUseCaseCallback
import app.zenvevel.flow.GartaZaPresenter
import app.zenvevel.usecase2.FloatingBannerUseCase
import app.resids.LayoutIds
import app.resids.ResourceIds
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.pull_offers.Action
import es.landatec.apps.domain.domain_objects.pull_offers.FloatingBannerAction
import es.landatec.apps.mobile.android.base.dialogs.KotlinBaseDialogFragment
import ui.HeaderView
import views.binding.ViewFinder
import javax.inject.Inject

abstract class BaseFullscreenFloatingBannerDialogFragment<T : HeaderView> : KotlinBaseDialogFragment<T>() {
    @Inject
    var presenter: GartaZaPresenter? = null

    /**
     * Assigned only in getUseCaseCallbacks; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fetchBannerTask: FetchBannerTask
    private lateinit var closeUseCaseTask: CloseUseCaseTask
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the auto-close runs on that thread.
     */
    private val handler = Handler()
    /**
     * A single runnable instance is kept so removeCallbacks can find and remove the exact one that
     * was posted.
     */
    private val closeRunnable = Runnable { dismissBanner() }

    inner class FetchBannerTask(errorHandler: UseCaseCallback.ErrorHandler) : ErrorHandlingUseCaseCallback<Void?, FloatingBannerUseCase.FloatingBannerOutput, FloatingBannerUseCase.FloatingBannerError>(errorHandler) {
        override fun onSuccess(okOutput: FloatingBannerUseCase.FloatingBannerOutput) {
            // The base callback's success handling runs before the banner is shown.
            super.onSuccess(okOutput)
            showBanner(okOutput.floatingBannerAction)
        }

        override fun onCreateUseCase(): UseCase<Void?, FloatingBannerUseCase.FloatingBannerOutput, FloatingBannerUseCase.FloatingBannerError> = useCase.fetchBanner()
    }

    /**
     * Only the use case is supplied; no success handling is overridden, so the close result is not
     * acted on here.
     */
    inner class CloseUseCaseTask(errorHandler: UseCaseCallback.ErrorHandler) : ErrorHandlingUseCaseCallback<Void?, Void?, Any?>(errorHandler) {
        override fun onCreateUseCase(): UseCase<Void?, Void?, Any?> = useCase.closeBanner()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fullscreenBanner
    }

    override fun onPostCreate() {
        super.onPostCreate()
        // Runs the fetch task prepared by getUseCaseCallbacks; its success leads to showBanner.
        useCaseHandler.execute(fetchBannerTask)
    }

    override fun getUseCaseCallbacks(): Array<UseCaseCallback<*, *, *>> {
        // The dialog delegate doubles as the error handler for the fetch.
        fetchBannerTask = FetchBannerTask(dialogDelegate)
        return arrayOf(fetchBannerTask)
    }

    /**
     * Open so subclasses can react to dismissal; the timer is cancelled first so it cannot fire
     * against an already dismissed dialog.
     */
    open fun dismissBanner(){
        cancelAutoClose()
        dismissAllowingStateLoss()
    }

    /**
     * Applies the close icon's transparency even when the banner is missing; a null banner leads
     * straight to dismissal without any animation or timer.
     */
    private fun showBanner(action: FloatingBannerAction) {
        val banner = action.banner
        (ViewFinder.findView(this, ResourceIds.ivFullscreenClose) as ImageView).setTransparent(action.isTransparentClosure)
        if (banner != null) {
            // Throws if imageManager was never set.
            imageManager!!.loadImage(banner.url, ImageManager.ResType.URL_ABSOLUTE, ViewFinder.findView(this, ResourceIds.ivFullscreenAd) as ImageView)
            (ViewFinder.findView(this, ResourceIds.ivFullscreenAd) as ImageView).setOnClickListener {
                // The timer is cancelled before the action is handled, so the action cannot be cut
                // short by an auto-close; the close use case is not run on this path.
                cancelAutoClose()
                handleAction(action.action)
                dismissAllowingStateLoss()
            }
            slideInBanner()
            fadeInContent()
            scheduleAutoClose(action.closeTime)
        } else {
            dismissBanner()
        }
    }

    // The close time is given in seconds; zero or less disables the automatic close.
    private fun scheduleAutoClose(time: Long) {
        if (time > 0) {
            // The delay is in milliseconds, so a closeTime of 5 posts the close 5000 ms later.
            handler.postDelayed(closeRunnable, time * 1000)
        }
    }

    /**
     * The container starts 1000 pixels down and slides back to its resting position over 600 ms.
     */
    private fun slideInBanner() {
        (ViewFinder.findView(this, ResourceIds.rlFullscreenContainer) as RelativeLayout).translationY = 1000f
        (ViewFinder.findView(this, ResourceIds.rlFullscreenContainer) as RelativeLayout).animate()
                .translationY(0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(600)
                .start()
    }

    private fun fadeInContent() {
        val containerFadeAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
        containerFadeAnimation.interpolator = DecelerateInterpolator()
        containerFadeAnimation.duration = 600
        // With false, each child animation keeps its own interpolator, so the fade stays
        // decelerating.
        val set = AnimationSet(false)
        set.addAnimation(containerFadeAnimation)
        (ViewFinder.findView(this, ResourceIds.clFullscreenRoot) as ConstraintLayout).animation = set
        (ViewFinder.findView(this, ResourceIds.clFullscreenRoot) as ConstraintLayout).animate().start()
    }

    private fun cancelAutoClose() {
        handler.removeCallbacks(closeRunnable)
    }

    private fun executeCloseTask() {
        // A new task is built on every call, so repeated taps each start their own close request.
        closeUseCaseTask = CloseUseCaseTask(dialogDelegate)
        useCaseHandler.execute(closeUseCaseTask)
    }

    /**
     * Called with the banner's action when the image is tapped, before the dialog is dismissed.
     */
    abstract fun handleAction(action: Action)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (ViewFinder.findView(this, ResourceIds.clFullscreenRoot) as ConstraintLayout).setOnClickListener {
            executeCloseTask()
            dismissBanner()
        }
        (ViewFinder.findView(this, ResourceIds.ivFullscreenClose) as ImageView).setOnClickListener {
            executeCloseTask()
            dismissBanner()
        }
    }

    override fun handlesBackPress(): Boolean {
        // Back press dismisses without running the close use case, unlike the backdrop and close
        // icon taps.
        dismissBanner()
        return true
    }

}
