/*
 * Times one refresh as a user action. The action is created with a start reading before onRefresh
 * runs and is sent after onRefresh returns.
 */
package compose.pullrefresh

import app.measure.MeasurementSource
import app.useraction.UserActionFactory
import com.dynatrace.android.compose.c

class PullRefreshTracker(
    private val measurementProvider: MeasurementSource,
    private val userActionFactory: UserActionFactory,
    private val pullRefreshInfo: PullRefreshInfo,
    private val semanticsName: String
) {
    fun trackRefresh(onRefresh: () -> Unit) {
        val userAction = userActionFactory.createAction(
            pullRefreshInfo.c(semanticsName),
            measurementProvider.read()
        )
        // Uses the stored lambda's class name, which is the same lambda the shown caller passes
        // in.
        userAction.addProperty("function", pullRefreshInfo.onRefresh.javaClass.name)
        userAction.addProperty("type", "pull refresh")
        // If onRefresh throws, send below is never reached.
        onRefresh()
        userAction.send()
    }
}
