/*
 * Records debugger attachment, waiting-for-debugger state and integer debugger type codes.
 */
package app.antifraud

data class DebuggerDetectionType(
    val isDebuggerAttached: Boolean,
    val isWaitingForDebugger: Boolean,
    val debuggerTypes: List<Int>
)
