package app.rasp.detection

import com.braladex.android.rasp.DebuggerType

/**
 * The result of a scan for debugger on a device.
 *
 * @property isDebuggerAttached true if the debugger is attached, false otherwise.
 * @property isWaitingForDebugger true if the app is waiting for a debugger, false otherwise.
 * @property debuggerTypes list of detected debugger types.
 */
data class DebuggerDetection(
    val isDebuggerAttached: Boolean,
    val isWaitingForDebugger: Boolean,
    val debuggerTypes: List<DebuggerType>
) : Detection() {

}
