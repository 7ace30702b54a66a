/*
 * Maps each role the shared code needs to one concrete Demo class: the main, initializing,
 * transfer, uncaught-exception and summary screens, plus the background service. Callers reach
 * these lookups through the named companion, as ErrorActivity does to stop the service, and every
 * lookup logs the class it hands out at debug level.
 */
package com.zennotor.vcc.android.activities

import com.zennotor.vcc.android.DemoVccService
import com.zennotor.vcc.android.activities.error.DemoNewUncaughtExceptionActivity
import com.zennotor.vcc.android.activities.initializing.DemoInitializingActivity
import com.zennotor.vcc.android.activities.main.DemoMainActivity
import com.zennotor.vcc.android.activities.summary.DemoNewSummaryActivity
import com.zennotor.vcc.android.activities.transfer.DemoTransferActivity
import timber.log.Timber

/**
 * Implementation of BaseLauncherActivity. It tells the library which activity and service classes
 * should be launched.
 */
class LauncherActivity : BaseLauncherActivity() {

  /**
   * Naming the companion lets other classes call LauncherActivity.AndroidComponentProvider.getX().
   * Each function returns a fixed class literal, and logging is its only side effect.
   */
  companion object AndroidComponentProvider {
    fun getMainActivityClass(): Class<DemoMainActivity> =
      DemoMainActivity::class.java.also { Timber.d("getMainActivityClass: $it") }

    /**
     * src appears only in the log line, so the log records which caller asked, e.g.
     * "ErrorActivity#onResume".
     */
    fun getVccServiceClass(src: String): Class<DemoVccService> =
      DemoVccService::class.java.also { Timber.d("getVccServiceClass: $it, src: $src") }

    fun getInitializingActivityClass(): Class<DemoInitializingActivity> =
      DemoInitializingActivity::class.java.also { Timber.d("getInitializingActivityClass: $it") }

    fun getTransferActivityClass(): Class<DemoTransferActivity> =
      DemoTransferActivity::class.java.also { Timber.d("getTransferActivityClass: $it") }

    fun getUncaughtExceptionActivity(): Class<DemoNewUncaughtExceptionActivity> =
      DemoNewUncaughtExceptionActivity::class.java.also { Timber.d("getUncaughtExceptionActivity: $it") }

    fun getSummaryActivityClass(): Class<DemoNewSummaryActivity> =
      DemoNewSummaryActivity::class.java.also { Timber.d("getSummaryActivityClass: $it") }
  }
}
