/*
 * Shows the consultant video surfaces for the directions "a" and "aII", hands them to the injected
 * VideoSession and reports their visible sizes back to it. setVisibility drives the lifecycle:
 * VISIBLE subscribes to frame events, picks WebRTC or fallback surfaces, attaches them and tags
 * the debug views, while any other value unsubscribes and detaches. Frame-size events reach
 * rvFrameChangedEventStream through the RvFrameChangedListener registration and become
 * per-direction aspect ratios, which are applied to a surface only while that direction is screen
 * sharing. Callers use validateConsultantView to set sharing, zoom, split guideline position,
 * surface visibility and debug box visibility for one direction.
 */
package com.zennotor.vcc.android.activities.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import camera.preview.AspectRatio
import com.zennotor.libraries.zoomableconstraintlayout.ZoomableLayout
import com.zennotor.util.extensions.addTo
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.getVisibleRect
import com.zennotor.util.extensions.modifyLayoutParams
import com.zennotor.util.extensions.subscribeObservable
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.opengl.GlYuvSurfaceView
import com.zennotor.vcc.android.activities.opengl.IGlYuvRenderer
import com.zennotor.vcc.android.business.VccMediaServicesController
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.view.debugview.ScreenDebugView
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import app.di.init.InjectionHolder
import app.events3.RVFrameChangedEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import mellavio.events.RvFrameChangedListener
import mellavio.events.RvFrameEventSource
import app.video.session.VideoSession
import timber.log.Timber

/**
 * Acts as an RvFrameChangedListener by exposing its own subject, so whatever
 * rvFrameEventAggregator pushes into that subject feeds the ratio pipeline built in
 * subscribeEvents.
 */
class VideoConsultantSurfacesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), RvFrameChangedListener {

    @Inject
    lateinit var videoComponent: VideoSession

    @Inject
    lateinit var iGlYuvRenderer: IGlYuvRenderer

    @Inject
    lateinit var rvFrameEventAggregator: RvFrameEventSource

    @Inject
    lateinit var webRtcController: WebRtcController

    @Inject
    lateinit var vccMediaServicesController: VccMediaServicesController

    @Inject
    lateinit var clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider

    private val zoomableLayout by findRequiredView<ZoomableLayout>(ViewIds.zoomableLayout)

    private val splitGuideline by findRequiredView<Guideline>(ViewIds.splitGuideline)

    private val fallbackConsultantSurface by findRequiredView<SurfaceView>(ViewIds.fallbackConsultantSurface)
    private val webRtcConsultantSurfaceHost by findRequiredView<SurfaceView>(ViewIds.webRtcConsultantSurfaceHost)
    private val webRtcConsultantSurfaceGuest by findRequiredView<SurfaceView>(ViewIds.webRtcConsultantSurfaceGuest)
    private val videoAgentHostScreenDebugView by findRequiredView<ScreenDebugView>(ViewIds.videoAgentHostScreenDebugView)
    private val videoAgentGuestScreenDebugView by findRequiredView<ScreenDebugView>(ViewIds.videoAgentGuestScreenDebugView)
    private val parentLayout by findRequiredView<ConstraintLayout>(ViewIds.parentLayout)

    /**
     * Both stay null until attachVideoSurfaces runs; in fallback mode the guest surface stays
     * null, which is why guest paths use safe calls while host paths use !!.
     */
    private var consultantSurfaceHost: SurfaceView? = null
    private var consultantSurfaceGuest: SurfaceView? = null
    /**
     * These views are measured for size reports and get their dimensionRatio changed; at present
     * they are the same objects as the chosen surfaces.
     */
    private var alreFenSurfaceHostMeasurementView: View? = null
    private var alreFenSurfaceGuestMeasurementView: View? = null

    /**
     * A PublishSubject does not replay, so events emitted while no subscription exists (before
     * subscribeEvents or after disposeEvents) are dropped.
     */
    private val rvFrameChangedEventStream: Subject<RVFrameChangedEvent> = PublishSubject.create<RVFrameChangedEvent>()

    override fun getRvFrameChangedEventStream(): Subject<RVFrameChangedEvent> = rvFrameChangedEventStream

    private val compositeDisposable = CompositeDisposable()

    /**
     * Sharing flags gate the ratio pipeline: a new ratio is applied to a surface only while its
     * flag is true.
     */
    private val hostScreenSharingActive = AtomicBoolean(false)
    private val guestScreenSharingActive = AtomicBoolean(false)
    /**
     * Updated from every distinct frame ratio even while not sharing, so when sharing starts
     * setupConsultantSurface applies the latest known ratio; until a frame arrives "16:9" is used.
     */
    private var hostScreenRatio = "16:9"
    private var guestScreenRatio = "16:9"

    /**
     * Injection must run before the cast line uses iGlYuvRenderer, and inflation must run before
     * it so the fallback surface can be found; the cast throws if that layout view is not a
     * GlYuvSurfaceView.
     */
    init {
        InjectionHolder.getUiComponent().inject(this)
        LayoutInflater.from(context).inflate(LayoutIds.videoConsultantSurfacesView, this, true)
        (fallbackConsultantSurface as GlYuvSurfaceView).setGlRenderer(iGlYuvRenderer)
    }

    private fun attachVideoSurfaces() {
        Timber.d("attachVideoSurfaces")

        // With WebRTC both directions get a dedicated surface; without it only the host direction
        // gets the GL fallback surface and the guest direction has none.
        if (webRtcController.isWebRtcAvailable()) {
            consultantSurfaceHost = webRtcConsultantSurfaceHost
            consultantSurfaceGuest = webRtcConsultantSurfaceGuest
            alreFenSurfaceHostMeasurementView = webRtcConsultantSurfaceHost
            alreFenSurfaceGuestMeasurementView = webRtcConsultantSurfaceGuest
        } else {
            consultantSurfaceHost = fallbackConsultantSurface
            alreFenSurfaceHostMeasurementView = fallbackConsultantSurface
        }
    }

    /**
     * clear() rather than dispose() keeps the container usable, so the next VISIBLE can subscribe
     * again.
     */
    private fun disposeEvents() {
        rvFrameEventAggregator.removeListener(this)
        compositeDisposable.clear()
    }

    /**
     * Guideline fraction for the split: 0.5 divides the area in half while the agent for that
     * direction is active, 1 leaves the whole area on one side.
     */
    private fun getConsultantSplitGuidelinePercent(directionId: String): Float {
        return if (vccMediaServicesController.getVccAgentVisibility(directionId).isActive()) 0.5F else 1F
    }

    /**
     * INVISIBLE keeps the hidden surface's layout space while the agent is active; GONE gives that
     * space up.
     */
    private fun getConsultantSurfaceVisibilityMode(directionId: String): Int {
        return if (vccMediaServicesController.getVccAgentVisibility(directionId).isActive()) View.INVISIBLE else View.GONE
    }

    /**
     * Host path runs at once and throws if no host surface was attached. Guest path is posted so
     * the guideline and visibility change together later on the UI thread, and does nothing
     * without a guest surface. Example: split enabled and guest agent active gives INVISIBLE with
     * guideline 0.5; inactive gives GONE with 1.0.
     */
    private fun hideAlreFenPlayerView(directionId: String, splitModeEnabled: Boolean = true) {
        Timber.i("hideAlreFenPlayerView directionId:$directionId")

        when (directionId) {
            "a" -> {
                val surface = consultantSurfaceHost!!
                if (!splitModeEnabled) {
                    splitGuideline.setGuidelinePercent(1F)
                }
                surface.visibility = if (splitModeEnabled) getConsultantSurfaceVisibilityMode(directionId) else View.GONE
            }
            "aII" -> {
                consultantSurfaceGuest?.let { surface ->
                    val visibilityMode = if (splitModeEnabled) getConsultantSurfaceVisibilityMode(directionId) else View.GONE
                    val guidelinePercent = if (splitModeEnabled) getConsultantSplitGuidelinePercent(directionId) else 1F
                    post {
                        splitGuideline.setGuidelinePercent(guidelinePercent)
                        surface.visibility = visibilityMode
                    }
                }
            }
            else -> Timber.e("hideAlreFenPlayerView wrong direction id:$directionId")
        }
    }

    private fun hideAlreFenQualityBox(directionId: String) {
        Timber.d("hideAlreFenQualityBox directionId:$directionId")
        when (directionId) {
            "a" -> videoAgentHostScreenDebugView.visibility = View.GONE
            "aII" -> videoAgentGuestScreenDebugView.visibility = View.GONE
            else -> Timber.e("hideAlreFenQualityBox wrong direction id:$directionId")
        }
    }

    /**
     * Tags each debug view with the direction id it belongs to.
     */
    private fun initScreenDebugView() {
        Timber.d("initScreenDebugView")
        videoAgentHostScreenDebugView.agentDirectionId = "a"
        videoAgentGuestScreenDebugView.agentDirectionId = "aII"
    }

    /**
     * Unsubscribing first stops ratio updates from reaching surfaces that are about to be
     * detached.
     */
    private fun onViewHidden() {
        Timber.d("onViewHidden")
        disposeEvents()
        videoComponent.detachConsultantHostView()
        videoComponent.detachConsultantGuestView()
    }

    /**
     * attachVideoSurfaces must come before setupDependencies, which dereferences the host surface
     * and measurement view with !!.
     */
    private fun onViewVisible() {
        Timber.d("onViewVisible")
        subscribeEvents()
        attachVideoSurfaces()
        setupDependencies()
        initScreenDebugView()
    }

    /**
     * A null ratio clears the constraint, so the view falls back to its plain layout constraints.
     */
    private fun setDimensionRatio(v: View, ratio: String?) {
        v.modifyLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = ratio
        }
    }

    /**
     * Stores the sharing flag and applies the stored ratio or clears it; the host branch needs an
     * attached measurement view. Example: host sharing true and guest false enables zoom; when
     * host later turns false, zoom is disabled and reset. Unknown ids skip the flags but still
     * re-evaluate zoom.
     */
    private fun setupConsultantSurface(directionId: String, screenSharingActive: Boolean) {
        when (directionId) {
            "a" -> {
                hostScreenSharingActive.set(screenSharingActive)
                Timber.d("agent host ratio: ${if (hostScreenSharingActive.get()) hostScreenRatio else null}")
                setDimensionRatio(alreFenSurfaceHostMeasurementView!!, if (hostScreenSharingActive.get()) hostScreenRatio else null)
            }
            "aII" -> {
                guestScreenSharingActive.set(screenSharingActive)
                Timber.d("agent guest ratio: ${if (guestScreenSharingActive.get()) guestScreenRatio else null}")
                val view = alreFenSurfaceGuestMeasurementView
                if (view != null) {
                    setDimensionRatio(view, if (guestScreenSharingActive.get()) guestScreenRatio else null)
                }
            }
        }

        // Zooming is only possible while any consultant shares the screen
        (hostScreenSharingActive.get() || guestScreenSharingActive.get()).run {
            zoomableLayout.setZoomEnabled(this)
            if (!this) {
                zoomableLayout.reset()
            }
        }
    }

    private fun setupDependencies() {
        Timber.d("setupDependencies")

        // The guest surface passed on is null in fallback mode.
        videoComponent.attachConsultantHostView(consultantSurfaceHost!!)
        videoComponent.attachConsultantGuestView(consultantSurfaceGuest)

        // Each layout change reports the visible rectangle's size for direction "a". Every VISIBLE
        // adds another listener here, since none are removed on hide.
        alreFenSurfaceHostMeasurementView!!.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            Timber.d("alreFenSurfaceHostMeasurementView.onLayoutChangeListener")
            val visibleRect = alreFenSurfaceHostMeasurementView!!.getVisibleRect()
            videoComponent.notifyConsultantViewSizeChanged(visibleRect.width(), visibleRect.height(), "a")
        }

        // Reports for "aII", falling back to 0 x 0 if no visible rectangle is obtained.
        alreFenSurfaceGuestMeasurementView?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            Timber.d("alreFenSurfaceGuestMeasurementView.onLayoutChangeListener")
            val visibleRect = alreFenSurfaceGuestMeasurementView?.getVisibleRect()
            videoComponent.notifyConsultantViewSizeChanged(visibleRect?.width() ?: 0, visibleRect?.height()
                    ?: 0, "aII")
        }
    }

    /**
     * Host becomes visible at once and throws if unattached; guest change is posted and skipped
     * without a guest surface. With split off the guideline goes to 0, unlike hide, which uses 1.
     */
    private fun showAlreFenPlayerView(directionId: String, splitModeEnabled: Boolean = true) {
        Timber.d("showAlreFenPlayerView directionId:$directionId")
        when (directionId) {
            "a" -> consultantSurfaceHost!!.visibility = View.VISIBLE
            "aII" -> {
                consultantSurfaceGuest?.let { surface ->
                    post {
                        surface.visibility = View.VISIBLE
                        splitGuideline.setGuidelinePercent(if (splitModeEnabled) getConsultantSplitGuidelinePercent(directionId) else 0F)
                    }
                }
            }
            else -> Timber.e("showAlreFenPlayerView wrong direction id:$directionId")
        }
    }

    /**
     * Debug boxes appear only when the client configuration allows debug options; otherwise they
     * are set GONE.
     */
    private fun showAlreFenQualityBox(directionId: String) {
        Timber.d("showAlreFenQualityBox directionId:$directionId")
        when (directionId) {
            "a" -> videoAgentHostScreenDebugView.visibility =
                    if (!clientApplicationConfigurationProvider.getCustomerAllowDisplayDebugOptions()) View.GONE else View.VISIBLE
            "aII" -> videoAgentGuestScreenDebugView.visibility =
                    if (!clientApplicationConfigurationProvider.getCustomerAllowDisplayDebugOptions()) View.GONE else View.VISIBLE
            else -> Timber.e("showAlreFenQualityBox wrong direction id:$directionId")
        }
    }

    /**
     * publish shares one upstream subscription between the host and guest branches. Each branch
     * filters its direction, derives a distinct ratio on the main thread, records it, and applies
     * it only while sharing. The listener is registered last so the pipeline already exists when
     * events start flowing.
     */
    private fun subscribeEvents() {

        compositeDisposable.addTo(
                rvFrameChangedEventStream
                        .doOnNext { TraceLog.trace("RVFrameChangedEvent called: $it") }
                        .let { source ->

                            // Host and guest ratio streams share one upstream subscription
                            source.publish { scoped ->

                               val hostObservable =
                                       scoped.asDistinctAspectRatio("a")
                                               .doOnNext { hostScreenRatio = it.toString() }
                                               .filter { hostScreenSharingActive.get() }
                                               .doOnNext { setDimensionRatio(alreFenSurfaceHostMeasurementView!!, hostScreenRatio) }

                               val guestObservable =
                                       scoped.asDistinctAspectRatio("aII")
                                               .doOnNext { guestScreenRatio = it.toString() }
                                               .filter { guestScreenSharingActive.get() }
                                               .doOnNext { alreFenSurfaceGuestMeasurementView?.also { setDimensionRatio(it, guestScreenRatio) } }

                                Observable.merge(hostObservable, guestObservable)

                            }.subscribeOn(Schedulers.computation())

                        }.subscribeObservable()
        )

        rvFrameEventAggregator.addListener(this)
    }

    /**
     * Drops events for other directions and zero-sized frames, converts Long sizes to Int, and
     * lets only changed ratios pass by equals. Example: 1920 x 1080 for "a" yields
     * AspectRatio.of(1920, 1080); a repeat of that ratio is dropped.
     */
    private fun Observable<RVFrameChangedEvent>.asDistinctAspectRatio(directionId: String) =
            filter { event -> event.directionId == directionId }
                    .filter { it.lastRVFrameWidth != 0L && it.lastRVFrameHeight != 0L }
                    .map { AspectRatio.of(it.lastRVFrameWidth.toInt(), it.lastRVFrameHeight.toInt()) }
                    .distinctUntilChanged()
                    .doOnNext {
                        Timber.d("New AspectRatio for directionId $directionId: $it")
                    }
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The same listener is also installed on the zoomable child, so clicks on it reach l too.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)

        zoomableLayout.setOnClickListener(l)
    }

    /**
     * Every non-VISIBLE value, INVISIBLE or GONE, runs teardown, and each VISIBLE call repeats the
     * whole setup.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        when (visibility) {
            View.VISIBLE -> onViewVisible()
            else -> onViewHidden()
        }
    }

    /**
     * Sharing and zoom are applied before visibility; unknown direction ids only log errors in the
     * show and hide helpers.
     */
    fun validateConsultantView(directionId: String, viewVisible: Boolean, screenSharingActive: Boolean = false, splitModeEnabled: Boolean = true) {
        Timber.d("validateConsultantView directionId:$directionId, viewVisible:$viewVisible, screenSharingActive:$screenSharingActive")
        setupConsultantSurface(directionId, screenSharingActive)
        if (viewVisible) {
            showAlreFenPlayerView(directionId, splitModeEnabled)
            showAlreFenQualityBox(directionId)
        } else {
            hideAlreFenPlayerView(directionId, splitModeEnabled)
            hideAlreFenQualityBox(directionId)
        }

    }


}
