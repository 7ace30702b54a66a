/*
 * Has the shape of a flow catch handler, taking the event collector and the error, yet emits no
 * event.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ignoreAlertError(
    @Suppress("UNUSED_PARAMETER") collector: FlowCollector<ValmeTorViewModel.Event>,
    @Suppress("UNUSED_PARAMETER") throwable: Throwable,
) {
    // Errors of the alerts flow are ignored.
}
