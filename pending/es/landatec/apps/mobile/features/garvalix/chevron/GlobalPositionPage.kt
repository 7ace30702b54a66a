/*
 * Holds the shared presenter logic for the global position screens: subclasses supply the abstract
 * hooks, and the view contract receives the display calls. Dependencies arrive through the
 * lateinit fields, which must be set before any method reads them. onBind must run before refresh
 * handling can take effect, because it captures the SwipeRefreshLayout. updateRefreshState enables
 * pull-to-refresh only for supported types when no time lock is active; a positive lock starts a
 * CallbackCountDownTimer whose finish re-enables refresh. A completed swipe disables the layout
 * and, when a refresh interval is configured, asks the view to start a new lock.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityManager
import accessibility.isTalkBackOverridden
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import colors.getColorAttr
import com.calnono.one.gp.domain.common.model.GpTypeModel
import com.calnono.one.presentation.manager.toolbar.GpOneTopBarManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import com.calnono.one.presentation.view.toolbar.GpOneTopBar
import com.calnono.one.storage.usersegment.SegmentDecorator
import com.calnono.one.storage.usersegment.UserSegmentProvider
import com.calnono.one.storage.usersegment.UserSegmentViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import gp.model.GpFeatureFlags
import presenter.ViewAttachedPresenter
import app.resids.ResourceIds
import app.resources5.LocalizedStrings
import strings.StringIds
import app.activity.result.ColorIds

/**
 * Common logic shared by the global position layouts (simple, classic, ...)
 *
 * Page classes showing the data of a specific layout extend this class
 */
abstract class GlobalPositionPage<PGPresenterContract : GlobalPositionPage.GlobalPositionContract> constructor(
    presenter: PGPresenterContract
) : ViewAttachedPresenter<PGPresenterContract>(presenter) {

    // region VARIABLES

    protected val composeStringLoader: StringLoader = StringLoader

    /**
     * Captured in onBind only when the bound view contains the refresh layout; while it is null,
     * updateRefreshState does nothing.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * The single lock timer this page holds; initCountDownTimer replaces it, and onShow cancels
     * and clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set when a lock timer starts and cleared only by unlockRefresh; while true,
     * checkRefreshAllowed returns false whatever the type or new lock length.
     */
    private var timeLockActive = false
    /**
     * True only during the 400 ms window that scheduleAccessibilityCheck opens when touch
     * exploration is off or overridden.
     */
    private var accessibilityChecked = false

    protected var topBar: GpOneTopBar? = null

    /**
     * These lateinit dependencies are assigned through GlobalPositionPageInjector; reading one
     * before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var oneTopToolbarManager: GpOneTopBarManager

    lateinit var toolbarManager: ToolbarManager

    /**
     * Its isEnabled flag gates the logo description, supportedTypes decides which layouts may
     * refresh, and refreshInterval sets the lock requested after a refresh.
     */
    lateinit var globalPositionConfig: GpFeatureFlags

    lateinit var stringLoader: LocalizedStrings

    lateinit var segmentProvider: UserSegmentProvider

    lateinit var userSegmentDecorator: SegmentDecorator

    // endregion

    // region PUBLIC

    abstract fun onViewAttached()

    abstract fun updateNotificationCount(notificationCount: Int)

    abstract fun onUserSegmentLoaded(userSegmentData: UserSegmentViewModel.UserSegmentData)

    open fun setDiscreteMode(isDiscreteMode: Boolean) {
        view.setDiscreteModeVisible(isDiscreteMode)
    }

    /**
     * Acts only when the feature flag is off; isDiscreteMode true gives the discreet-mode-enabled
     * string, false gives the regular logo description.
     */
    open fun updateLogoContentDescription(isDiscreteMode: Boolean) {
        if (!globalPositionConfig.isEnabled) {
            topBar?.setLogoContentDescription(
                if (isDiscreteMode) stringLoader.getString(StringIds.gpOneDiscreetModeEnabled)
                else stringLoader.getString(StringIds.gpOneTopBarLogoContentDescription)
            )
        }
    }

    fun scheduleAccessibilityCheck() {
        // Without touch exploration the first call only opens a short window; a call inside it goes on
        if (!accessibilityChecked) {
            // Throws IllegalStateException if the main view has not been set, so this needs the
            // view to be attached first.
            val context =
                mainView?.context ?: throw IllegalStateException("mainView is not initialized.")
            val accessibilityManager =
                ContextCompat.getSystemService(context, AccessibilityManager::class.java)
            if (accessibilityManager == null ||
                !accessibilityManager.isEnabled ||
                !accessibilityManager.isTouchExplorationEnabled ||
                isTalkBackOverridden()
            ) {
                accessibilityChecked = true
                // Clears the flag after 400 ms, so a later call outside the window opens a new one
                // instead of showing the page.
                Handler().postDelayed(
                    {
                        accessibilityChecked = false
                    },
                    400L
                )
                return
            }
        }

        // Reached directly when touch exploration is active and not overridden, or on a repeat
        // call inside the window.
        view.showGlobalPosition()
    }

    open fun updateRefreshState(globalPositionType: GpTypeModel?, timeLockInMillis: Long) {
        updateSwipe(globalPositionType, timeLockInMillis)
    }

    /**
     * Chains three lookups: the name is resolved to a segment type, the decorator maps that type
     * to a logo string resource, and the loader returns its text.
     */
    protected fun getSegmentLabel(segmentName: String): CharSequence {
        return stringLoader.getString(
            userSegmentDecorator.getSegmentLogo(
                segmentProvider.resolveSegmentType(
                    segmentName
                )
            )
        )
    }

    // endregion

    // region PRIVATE

    override fun onViewReady(mainView: View) {
        super.onViewReady(mainView)
        onViewAttached()
    }

    override fun onBind(mainView: View) {
        super.onBind(mainView)
        // A layout without this id leaves the field unchanged, so pages without pull-to-refresh
        // skip all refresh handling.
        mainView.findViewById<SwipeRefreshLayout>(ResourceIds.activityRefreshLayout)?.let {
            swipeRefreshLayout = it
        }
    }

    open fun setOfferButton(
        offer: Offer,
        drawable: Int,
        text: Int,
        contentDescription: CharSequence
    ) {
        // The click ignores the tapped view and shows the detail of the offer captured here.
        topBar?.setMailboxButton(drawable, text, contentDescription) {
            openOffer(this, offer, it)
        }
    }

    override fun onShow() {
        // A cancelled timer never reaches onFinish, so unlockRefresh does not run for it.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onShow()
    }

    private fun updateSwipe(globalPositionType: GpTypeModel?, timeLockInMillis: Long) {
        swipeRefreshLayout?.let {
            // No known type means refresh stays off, and no colors or listener are set.
            if (globalPositionType == null) {
                swipeRefreshLayout?.isEnabled = false
                return
            }
            swipeRefreshLayout?.isEnabled =
                checkRefreshAllowed(globalPositionType, timeLockInMillis)
            swipeRefreshLayout?.setColorSchemeColors(getColorAttr(ColorIds.ork_tit_swipe_refresh))
            // Only these two layouts get the spinner offset from 0 to 100 pixels without scaling;
            // other types keep the default position.
            if (globalPositionType == GpTypeModel.SIMPLE || globalPositionType == GpTypeModel.CLASSIC) {
                swipeRefreshLayout?.setProgressViewOffset(false, 0, 100)
            }
            // The listener is replaced on every call, and each swipe goes through
            // refreshAndDisable.
            swipeRefreshLayout?.setOnRefreshListener {
                refreshAndDisable(it, this)
            }
        }
    }

    private fun checkRefreshAllowed(
        globalPositionType: GpTypeModel,
        timeLockInMillis: Long
    ): Boolean {
        // Example: with no lock active and timeLockInMillis 30000, a timer ticking every 1000 ms
        // starts and refresh is disabled; after 30 s, unlockRefresh enables it again if the type
        // is supported. With 0, the answer depends only on supportedTypes.
        if (timeLockActive) {
            return false
        } else if (timeLockInMillis > 0) {
            initCountDownTimer(timeLockInMillis) { ->
                unlockRefresh(this, globalPositionType)
            }
            countDownTimer?.start()
            timeLockActive = true
            return false
        }
        return globalPositionConfig.supportedTypes.contains(globalPositionType)
    }

    private fun refreshAndDisable(
        swipeRefreshLayout: SwipeRefreshLayout,
        presenter: GlobalPositionPage<PGPresenterContract>
    ) {
        // The enabled check ignores a second swipe until the layout is re-enabled; the spinner
        // stops at once because the page itself signals the refresh to the view.
        if (swipeRefreshLayout.isEnabled) {
            swipeRefreshLayout.isEnabled = false
            presenter.requestTimeLockUpdate()
            presenter.view.onRefreshRequested()
            swipeRefreshLayout.setRefreshing(false)
        }
    }

    private fun openOffer(presenter: GlobalPositionPage<PGPresenterContract>, offer: Offer, view: View) {
        presenter.view.showOfferDetail(offer)
    }

    private fun unlockRefresh(presenter: GlobalPositionPage<PGPresenterContract>, globalPositionType: GpTypeModel) {
        presenter.timeLockActive = false
        presenter.swipeRefreshLayout?.isEnabled =
            presenter.globalPositionConfig.supportedTypes.contains(globalPositionType)
    }

    private fun requestTimeLockUpdate() {
        // A refreshInterval of zero or less requests no lock, so refresh stays disabled until
        // updateRefreshState runs again.
        if (globalPositionConfig.refreshInterval > 0) {
            view.startTimeLock(globalPositionConfig.refreshInterval)
        }
    }

    /**
     * Only builds the timer; the caller must start it.
     */
    private fun initCountDownTimer(millisInFuture: Long, countDownInterval: Long = 1000L, onFinish: () -> Unit) {
        countDownTimer = CallbackCountDownTimer(millisInFuture, countDownInterval, onFinish)
    }

    // endregion

    // region CONTRACT

    interface GlobalPositionContract {
        fun showSkeleton()
        fun hideLoading()
        fun showOfferDetail(offer: Offer)
        fun refreshPage()
        fun onRefreshRequested()
        /**
         * Called by scheduleAccessibilityCheck once its accessibility condition lets the page
         * show.
         */
        fun showGlobalPosition()
        fun setDiscreteModeVisible(isDiscreteMode: Boolean)
        /**
         * Receives the configured refreshInterval after a swipe refresh.
         */
        fun startTimeLock(timeLockInMillis: Long)
        fun hasBubbleShown(): Boolean
        fun showLittleBubble(isLittleBubble: Boolean)
    }

    // endregion

    companion object
}
