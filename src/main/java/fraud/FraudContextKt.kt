/*
 * Maps a navigation's fraud tracking type to a FraudContext: ContextName carries the navigation
 * name, OutOfScope maps across, and every other value gives None.
 */
package fraud

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.fraudtracker.FraudContext
import com.calnono.one.domain.type.fraudtracker.FraudTrackingContextType

fun InternalNavigation.toFraudContext(): FraudContext =
    when (fraudContext) {
        FraudTrackingContextType.ContextName -> FraudContext.Name(navigationName)
        FraudTrackingContextType.OutOfScope -> FraudContext.OutOfScope
        else -> FraudContext.None
    }
