/*
 * Holds whether a call is active, plus its raw call-state integer.
 */
package app.antifraud

data class ActiveCallDetectionType(
    val isCallActive: Boolean,
    val callState: Int
)
