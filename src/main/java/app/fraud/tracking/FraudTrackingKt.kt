/*
 * Forwards a fraud context to a ScreenTracker: track turns a null value into an empty string, and
 * dispatchContextType picks the tracker call by type. For example, ScreenId with value "x" calls
 * trackScreen("x"), OutOfScope clears the tracker, and None does nothing.
 */
package app.fraud.tracking

import com.calnono.one.domain.type.fraudtracker.FraudContext
import com.calnono.one.domain.type.fraudtracker.FraudTrackingContextType
import screen.tracking.ScreenTracker

fun ScreenTracker.track(fraudContext: FraudContext) {
    dispatchContextType(fraudContext.type, fraudContext.value.orEmpty())
}

fun ScreenTracker.dispatchContextType(contextType: FraudTrackingContextType, contextValue: String) {
    when (contextType) {
        FraudTrackingContextType.ScreenId -> trackScreen(contextValue)
        FraudTrackingContextType.ContextName -> setContextName(contextValue)
        FraudTrackingContextType.OutOfScope -> clear()
        FraudTrackingContextType.None -> Unit
    }
}
