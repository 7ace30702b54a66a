/*
 * Supplies AnalyticsTrackerImpl instances to a Dagger graph. Each get() call reads all six
 * providers at that moment and passes the values to newInstance, so every call builds a new
 * tracker unless the graph caches the result. create wraps the six providers in a factory, and
 * newInstance builds a tracker straight from values that are already resolved.
 */
package analytics2

import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.metrics.domain.MetricsEventTrackUseCase
import com.calnono.one.metrics.domain.MetricsScreenTrackUseCase
import com.calnono.one.metrics.domain.MetricsTraceLabelUseCase
import dagger.internal.Factory
import javax.inject.Provider

public class AnalyticsTrackerFactory(
  private val trackEnabledProvider: Provider<Boolean>,
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
  private val screenTrackUseCaseProvider: Provider<MetricsScreenTrackUseCase>,
  private val eventTrackUseCaseProvider: Provider<MetricsEventTrackUseCase>,
  private val traceLabelUseCaseProvider: Provider<MetricsTraceLabelUseCase>,
  private val appScopeProvider: Provider<CoroutineScopeProvider2>,
) : Factory<AnalyticsTrackerImpl> {
  /**
   * The providers are read in constructor order, and trackEnabled is read on every call, so a
   * change in what its provider returns affects only trackers built afterwards.
   */
  public override fun `get`(): AnalyticsTrackerImpl = newInstance(trackEnabledProvider.`get`(),
      safeFlowUseCaseDelegateProvider.`get`(), screenTrackUseCaseProvider.`get`(),
      eventTrackUseCaseProvider.`get`(), traceLabelUseCaseProvider.`get`(),
      appScopeProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      trackEnabledProvider: Provider<Boolean>,
      safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
      screenTrackUseCaseProvider: Provider<MetricsScreenTrackUseCase>,
      eventTrackUseCaseProvider: Provider<MetricsEventTrackUseCase>,
      traceLabelUseCaseProvider: Provider<MetricsTraceLabelUseCase>,
      appScopeProvider: Provider<CoroutineScopeProvider2>,
    ): AnalyticsTrackerFactory = AnalyticsTrackerFactory(trackEnabledProvider,
        safeFlowUseCaseDelegateProvider, screenTrackUseCaseProvider, eventTrackUseCaseProvider,
        traceLabelUseCaseProvider, appScopeProvider)

    // Takes plain values rather than providers, so a caller that already holds the dependencies
    // can build a tracker without wrapping them; get() also goes through this method.
    @JvmStatic
    public fun newInstance(
      trackEnabled: Boolean,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      screenTrackUseCase: MetricsScreenTrackUseCase,
      eventTrackUseCase: MetricsEventTrackUseCase,
      traceLabelUseCase: MetricsTraceLabelUseCase,
      appScope: CoroutineScopeProvider2,
    ): AnalyticsTrackerImpl = AnalyticsTrackerImpl(trackEnabled, safeFlowUseCaseDelegate,
        screenTrackUseCase, eventTrackUseCase, traceLabelUseCase, appScope,
    )
  }
}
