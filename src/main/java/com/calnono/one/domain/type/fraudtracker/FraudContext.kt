/*
 * Sealed set of fraud tracking contexts, each pairing a FraudTrackingContextType with an optional
 * string value. Name and ScreenId pass through the string they are given. OutOfScope and None are
 * singletons whose value is an empty string.
 */
package com.calnono.one.domain.type.fraudtracker

sealed class FraudContext(val type: FraudTrackingContextType, val value: String?) {
    class Name(contextName: String) :
        FraudContext(type = FraudTrackingContextType.ContextName, value = contextName)

    data object OutOfScope :
        FraudContext(type = FraudTrackingContextType.OutOfScope, value = "")

    data object None : FraudContext(type = FraudTrackingContextType.None, value = "")
    class ScreenId(val screenId: String) :
        FraudContext(type = FraudTrackingContextType.ScreenId, value = screenId)

}
