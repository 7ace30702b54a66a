package app.protection

import android.os.Looper

/**
 * Notifies scan callbacks in two phases. When called from the main thread, the second phase runs
 * on the [TaskRunner].
 */
internal class CallbackDispatcher(
    threatScanner: ThreatScanner,
    httpObserver: PackageThreatObserver,
    appProtectionDetector: HandlerMonitor,
    val dispatcher: TaskRunner,
) {
  val listeners: Array<ScanCallbacks> = arrayOf(threatScanner, httpObserver, appProtectionDetector)

  /**
   * All onScan calls finish on the caller's thread before any onStart. Called on the main thread,
   * onStart runs later on the TaskRunner and may run after dispatch returns.
   */
  fun dispatch(scansToDispatch: List<Lifecycle2>) {
    for (scan in scansToDispatch) {
      scan.onScan()
    }

    fun runAll() {
      // Second phase of the callbacks
      for (scan in scansToDispatch) {
        scan.onStart()
      }
    }

    // Move the second phase off the main thread
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
      dispatcher.schedule(::runAll)
    } else {
      runAll()
    }
  }
}
