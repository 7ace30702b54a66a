package analytics2

import app.logging4.Logger2
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.metrics.domain.MetricsEventTrackUseCase
import com.calnono.one.metrics.domain.MetricsScreenTrackUseCase
import com.calnono.one.metrics.domain.MetricsTraceLabelUseCase
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.launchIn

/**
 * [AnalyticsTracker] implementation.
 *
 * @property trackEnabled If this is true tracking is enabled.
 * @property safeFlowUseCaseDelegate Delegate used to launch use cases with error handling.
 * @property screenTrackUseCase Use case to launch the screenTrack event.
 * @property eventTrackUseCase Use case to launch the eventTrack event.
 * @property traceLabelUseCase Use case to launch the trace label event.
 * @property appScope Used to launch the tracking events.
 */
@Singleton
@ContributesBinding(boundType = AnalyticsTracker::class, scope = Singleton::class)
class AnalyticsTrackerImpl @Inject constructor(
    private val trackEnabled: Boolean,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val screenTrackUseCase: MetricsScreenTrackUseCase,
    private val eventTrackUseCase: MetricsEventTrackUseCase,
    private val traceLabelUseCase: MetricsTraceLabelUseCase,
    private val appScope: CoroutineScopeProvider2,
) : AnalyticsTracker, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Reads the manager from the same injected delegate that every other SafeFlowUseCaseDelegate
     * member is delegated to.
     */
    override val globalErrorManager: GlobalErrorManager
        get() = safeFlowUseCaseDelegate.globalErrorManager

    private fun sendEvent(
        screenId: String?,
        eventId: String?,
        extraParameters: Map<String, Any>?
    ) {
        if (trackEnabled) {
            // launchIn starts the flow in the computation scope and returns at once, so callers
            // never wait for the use case. screenId and eventId fill the input's fields of the
            // same names, and null extras become an empty map.
            eventTrackUseCase
                .safePrepare(
                    MetricsEventTrackUseCase.EventTrackInput(
                        screenId = screenId.orEmpty(),
                        eventId = eventId.orEmpty(),
                        extraParameters.orEmpty()
                    )
                )
                .launchIn(appScope.computationScope)
        }
    }

    private fun sendScreen(screenId: String?, extraParameters: Map<String, String>?) {
        if (trackEnabled) {
            screenTrackUseCase
                .safePrepare(
                    MetricsScreenTrackUseCase.ScreenTrackInput(
                        screenId = screenId.orEmpty(),
                        extraParameters.orEmpty()
                    )
                )
                .launchIn(appScope.computationScope)
        }
    }

    /**
     * The label is not checked for blank and is not logged. It reaches the use case (a null label
     * as an empty text) whenever tracking is enabled.
     */
    override fun trackLabel(label: String?) {
        if (trackEnabled) {
            traceLabelUseCase.safePrepare(label.orEmpty()).launchIn(appScope.computationScope)
        }
    }

    override fun trackEvent(screenId: String?, eventId: String?, extraParameters: Map<String, Any>?) {
        // Events with a null or blank screen id or event id are dropped before any logging or
        // sending. Logging does not depend on trackEnabled; only sending does.
        if (!screenId.isNullOrBlank() && !eventId.isNullOrBlank()) {
            Logger2.log(TRACK_EVENT, "--->")
            Logger2.log(TRACK_EVENT, "Tracked event: " + screenId + " || Event name: " + eventId)
            extraParameters?.forEach { extraParameter ->
                Logger2.log(TRACK_EVENT, extraParameter.toString())
            }
            Logger2.log(TRACK_EVENT, "<--- ")
            sendEvent(screenId, eventId, extraParameters)
        }
    }

    /**
     * Tracks a promotion.
     * @param screenId The current screen ID.
     * @param eventId The event to track. A "view_promotion" event is only tracked if some offer ID doesn't start with "c_".
     * @param offersIds The offer identifiers.
     * @param extraParameters Extra parameters to track.
     */

    override fun trackPromotion(
        screenId: String?,
        eventId: String?,
        offersIds: List<String>,
        extraParameters: Map<String, Any>?
    ) {
        when (eventId) {
            "view_promotion" -> {
                // Only "view_promotion" is filtered. For example, ["c_1", "A2"] is tracked, while
                // ["c_1"] alone or an empty list is not. Every other event id is tracked whatever
                // offersIds holds.
                val validOffers: List<String> = offersIds.filterNot { it.startsWith("c_") }
                if (validOffers.isNotEmpty()) {
                    trackEvent(screenId, eventId, extraParameters)
                }
            }
            else -> trackEvent(screenId, eventId, extraParameters)
        }
    }

    /**
     * Calls to trackScreen on this instance run one at a time, so one screen's log block is never
     * interleaved with another trackScreen call's.
     */
    @Synchronized
    override fun trackScreen(screenId: String?, extraParameters: Map<String, String>?) {
        if (!screenId.isNullOrBlank()) {
            Logger2.log(TRACK_SCREEN, "--->")
            Logger2.log(TRACK_SCREEN, "Tracked screen: $screenId")
            extraParameters?.forEach { extraParameter ->
                Logger2.log(TRACK_SCREEN, extraParameter.toString())
            }
            Logger2.log(TRACK_SCREEN, "<--- ")
            sendScreen(screenId, extraParameters)
        }
    }

    private companion object {
        const val TRACK_EVENT = "TRACK_EVENT"
        const val TRACK_SCREEN = "TRACK_SCREEN"
    }
}
