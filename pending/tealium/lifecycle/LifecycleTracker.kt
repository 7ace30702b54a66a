/*
 * Turns activity pause and resume callbacks into launch, wake and sleep tracking events, and
 * builds a map of lifecycle counters and dates from stored values. A pause posts a sleep on a
 * main-looper handler five seconds later. A resume within that window cancels it, and a resume
 * after a longer gap emits a wake. The first callback seen by an instance is treated as a launch.
 * Counters and timestamps live in LifecycleStorage, reached directly and through
 * LifecycleTimestamps, whose shared Calendar is reused for date comparisons. Events are passed to
 * context.g, and o() reads the same storage.
 */
package tealium.lifecycle

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tealium.core.Collector as a_2
import com.tealium.core.Module as l_2
import com.tealium.core.ModuleFactory as m_2
import com.tealium.core.messaging.ActivityObserverListener as b_2
import com.tealium.core.TealiumConfig as s_2
import com.tealium.core.TealiumContext as t_2
import java.util.Calendar
import tracking.TrackEvent

class LifecycleTracker(context: t_2) : a_2, b_2 {
	override val name = "Lifecycle"
	/**
	 * Toggled by setEnabled and returned by a(); the activity callbacks don't check it, only
	 * autoTrackingEnabled.
	 */
	private var enabled = true

	private val context: t_2

	private val storage: s_2
	/**
	 * Defaults to true when the configuration holds no Boolean for the auto-tracking key; when
	 * false both activity callbacks return immediately.
	 */
	private var autoTrackingEnabled: Boolean

	/**
	 * Long.MIN_VALUE means no resume has been seen by this instance yet; this is how the first
	 * callback is recognised as a launch.
	 */
	private var lastResumedAt: Long
	/**
	 * Measured with SystemClock.elapsedRealtime, so the pause-to-resume gap isn't affected by
	 * wall-clock changes, while event timestamps use System.currentTimeMillis.
	 */
	private var lastPausedAt: Long
	/**
	 * Holds the single pending sleep callback; onActivityResumed clears everything queued on it.
	 */
	private var handler = Handler(Looper.getMainLooper())
	private var lifecycleStorage: LifecycleStorage
	private var timestamps: LifecycleTimestamps

	init {
		this.context = context
		this.storage = context.a()
		this.autoTrackingEnabled = storage.isAutoTrackingEnabled() ?: true
		this.lastResumedAt = Long.MIN_VALUE
		this.lastPausedAt = Long.MIN_VALUE
		this.lifecycleStorage = LifecycleStorage(storage)
		this.timestamps = LifecycleTimestamps(lifecycleStorage)
	}

	companion object Factory : m_2 {
		private const val ONE_SECOND = 1000L
		/**
		 * Grace period of 5000 ms: a resume within it cancels the pending sleep and emits no wake.
		 */
		const val SLEEP_AFTER_MILLIS = ONE_SECOND * 5

		const val MODULE_VERSION = "1.2.0"

		override fun a(context: t_2): l_2 {
			return LifecycleTracker(context)
		}

		private fun sleepAfterPause(lifecycleTracker: LifecycleTracker, data: Map<String, Any>?) {
			lifecycleTracker.trackSleep(System.currentTimeMillis(), data)
		}
	}

	override fun onActivityPaused(activity: Activity) {
		if (!autoTrackingEnabled) {
			return
		}
		val autotracked = mapOf<String, Any>("autotracked" to true)

		// first time a lifecycle event is acknowledged, assume it's a launch
		val tentativelyFirstLaunch = lastResumedAt == Long.MIN_VALUE
		// A pause with no resume seen first back-fills a launch, timed from the stored last-launch
		// timestamp passed through DaysCalculator.valueOrNow with the current time.
		if (tentativelyFirstLaunch) {
			// a resumed activity isn't explicitly called before the initial pause
			// event occurs, so back-fill with the last known launch timestamp.
			trackLaunch(
				LifecycleTimestamps.DaysCalculator.valueOrNow(
					lifecycleStorage.sharedPreferences.getLong("timestamp_last_launch", Long.MIN_VALUE),
					System.currentTimeMillis()
				),
				autotracked
			)
		}

		// if not prematurely woken, track a sleep
		lifecycleStorage.setLastEvent("pause")
		// Example: paused at elapsed 10000 ms, the sleep fires near 15000; a resume at 13000
		// cancels it and, with a gap of 3000, emits no wake.
		lastPausedAt = SystemClock.elapsedRealtime()
		handler.postDelayed({ sleepAfterPause(this, autotracked) }, SLEEP_AFTER_MILLIS)
	}

	override fun onActivityResumed(activity: Activity) {
		if (!autoTrackingEnabled) {
			return
		}
		val autotracked = mapOf<String, Any>("autotracked" to true)

		// already awake, prevent sleep from occurring
		handler.removeCallbacksAndMessages(null)

		// wake event occurs for any state from sleep or long pause
		val tentativelyFirstLaunch = lastResumedAt == Long.MIN_VALUE
		// Set before the launch branch returns, so the next resume has a real value to compare
		// against lastPausedAt.
		lastResumedAt = SystemClock.elapsedRealtime()
		if (tentativelyFirstLaunch) {
			trackLaunch(System.currentTimeMillis(), autotracked)
			// Returning here skips the gap check, which would otherwise subtract the
			// Long.MIN_VALUE initial lastPausedAt.
			return
		}

		// track a wake if paused for longer than [SLEEP_AFTER_MILLIS]
		val diff = lastResumedAt - lastPausedAt
		// Example: paused at 10000, resumed at 16000 gives 6000 > 5000, so a wake follows the
		// sleep that fired at 15000.
		if (diff > SLEEP_AFTER_MILLIS) {
			trackWake(System.currentTimeMillis(), autotracked)
		}
	}

	private fun readPackageInfo(): PackageInfo {
		val pkgInfoFlags: Int = 0
		val packageName = storage.b().packageName
		return storage.b().packageManager.getPackageInfo(
			packageName,
			pkgInfoFlags
		)
	}

	/**
	 * Adds the whole seconds since the stored last wake to the awake total, bumps the sleep count,
	 * records the sleep time and emits a sleep event.
	 */
	private fun trackSleep(timestamp: Long, extras: Map<String, Any>?) {
		val lastWake = if (lifecycleStorage.getLastWakeTimestamp() > Long.MIN_VALUE) {
			lifecycleStorage.getLastWakeTimestamp()
		} else {
			Long.MIN_VALUE
		}
		val timeSinceWakeMillis = timestamp - lastWake
		// Integer division truncates, so 125900 ms awake becomes 125 seconds.
		val timeSinceWakeSeconds = (timeSinceWakeMillis / 1000).toInt()
		lifecycleStorage.incrementSleepCount()
		lifecycleStorage.addSecondsAwake(timeSinceWakeSeconds)
		val data: MutableMap<String, Any> = LinkedHashMap()
		if (extras != null) {
			data.putAll(extras)
		}
		lifecycleStorage.setLastEvent("sleep")
		data["lifecycle_type"] = "sleep"
		data["lifecycle_secondsawake"] = timeSinceWakeSeconds.toString()
		lifecycleStorage.recordSleep(timestamp)
		val event = TrackEvent(
			"sleep", data
		)
		context.g(event)
	}

	/**
	 * Increments the wake count, then lets addLifecycleFlags record the wake and add first-of-day,
	 * first-of-month and crash flags before emitting the event.
	 */
	private fun trackWake(timestamp: Long, extras: Map<String, Any>?) {
		lifecycleStorage.incrementWakeCount()
		val data: MutableMap<String, Any> = LinkedHashMap()
		if (extras != null) {
			data.putAll(extras)
		}
		data["lifecycle_type"] = "wake"
		addLifecycleFlags("wake", data, timestamp)
		lifecycleStorage.setLastEvent("wake")
		val event = TrackEvent(
			"wake", data
		)
		context.g(event)
	}

	/**
	 * Compares the previous wake with this one to set first-wake-today and first-wake-this-month
	 * flags, and asks timestamps.detectCrash whether to add crash fields.
	 */
	private fun addLifecycleFlags(event: String, data: MutableMap<String, Any>, timestamp: Long) {
		// Read before recordWake below, which replaces it with the current timestamp.
		val previousWakeTimestamp = lifecycleStorage.getLastWakeTimestamp()
		lifecycleStorage.recordWake(timestamp)

		// check prior to detectCrash being called!
		val isFirstWake = previousWakeTimestamp == Long.MIN_VALUE
		if (isFirstWake) {
			data["lifecycle_isfirstwakemonth"] = "true"
			data["lifecycle_isfirstwaketoday"] = "true"
		}
		val detectedCrash = timestamps.detectCrash(event)
		if (detectedCrash) {
			data["lifecycle_diddetectcrash"] = "true"
			data["lifecycle_totalcrashcount"] =
				lifecycleStorage.getTotalCrashCount()
		}
		// This Calendar is shared with o(), which resets it to the current time before reading
		// from it.
		val calendar: Calendar = timestamps.calendar
		calendar.timeInMillis = previousWakeTimestamp
		val previousMonth = calendar[Calendar.MONTH]
		val previousYear = calendar[Calendar.YEAR]
		val previousDay = calendar[Calendar.DAY_OF_MONTH]
		calendar.timeInMillis = timestamp
		val currentMonth = calendar[Calendar.MONTH]
		val currentYear = calendar[Calendar.YEAR]
		val currentDay = calendar[Calendar.DAY_OF_MONTH]
		var bitmask = 0
		// Bit 1 means the year or month changed since the previous wake.
		bitmask = bitmask or if (previousYear != currentYear || previousMonth != currentMonth) 1 else 0
		// Bitmask can only be 0 or 1 here, so a month change always also sets bit 2. Example:
		// previous wake 31 January, this wake 1 February gives 3 and both flags; 09:00 and 18:00
		// on the same day give 0.
		bitmask = bitmask or if (bitmask == 1 || previousDay != currentDay) 2 else 0
		if ((bitmask and 0x1) == 1) {
			data["lifecycle_isfirstwakemonth"] = "true"
		}
		if ((bitmask and 0x2) == 2) {
			data["lifecycle_isfirstwaketoday"] = "true"
		}
	}

	/**
	 * Records first-launch and version-update state, bumps the launch and wake counts, records the
	 * launch and wake, and emits a launch event with the conditional first-launch flags.
	 */
	private fun trackLaunch(timestamp: Long, extras: Map<String, Any>?) {
		// If first launch, record
		var isFirstLaunch = false
		// Long.MIN_VALUE means no launch was ever stored, so first launch, last wake and last
		// update all start at this timestamp.
		if (timestamps.storage.getFirstLaunchTimestamp() == Long.MIN_VALUE) {
			isFirstLaunch = true
			timestamps.storage.setFirstLaunchTimestamp(timestamp)
			timestamps.storage.setLastWakeTimestamp(timestamp)
			timestamps.storage.setLastUpdateTimestamp(timestamp)
		}

		// Check for updates
		var isFirstLaunchForUpdate = false
		val packageInfo = readPackageInfo()
		var currentVersion = packageInfo.versionName
		// A missing versionName is stored and compared as an empty string.
		if (currentVersion == null) {
			currentVersion = ""
		}
		val savedVersion =
			timestamps.storage.sharedPreferences.getString("app_version", null)
		// With no saved version the current one is only stored, so no update flag is set; a later
		// mismatch such as "2.0" saved and "2.1" running sets the update flag and records the
		// update.
		if (savedVersion == null) {
			timestamps.storage.setAppVersion(currentVersion)
		} else if (currentVersion != savedVersion) {
			isFirstLaunchForUpdate = true
			timestamps.storage.recordUpdate(timestamp, currentVersion)
		}

		// Perform core functions
		lifecycleStorage.incrementLaunchCount()
		lifecycleStorage.incrementWakeCount()
		val data: MutableMap<String, Any> = LinkedHashMap()
		if (extras != null) {
			data.putAll(extras)
		}
		data["lifecycle_type"] = "launch"
		lifecycleStorage.recordLaunch(timestamp)
		addLifecycleFlags("launch", data, timestamp)
		lifecycleStorage.setLastEvent("launch")
		data["lifecycle_priorsecondsawake"] =
			lifecycleStorage.sharedPreferences.getInt("prior_seconds_awake", 0).toString()

		// Conditional extras
		if (isFirstLaunch) {
			data["lifecycle_isfirstlaunch"] = "true"
		}
		if (isFirstLaunchForUpdate) {
			data["lifecycle_isfirstlaunchupdate"] = "true"
		}

		// Dispatch
		val event = TrackEvent(
			"launch", data
		)
		context.g(event)
	}

	/**
	 * Builds the lifecycle values from storage at the current time; day counts and several totals
	 * are converted to strings.
	 */
	override suspend fun o(): Map<String, Any> {
		val timestamp = System.currentTimeMillis()
		if (timestamps.calendar.timeInMillis != timestamp) {
			timestamps.calendar.timeInMillis = timestamp
		}
		val data: MutableMap<String, Any> = mutableMapOf<String, Any>(
			"lifecycle_dayofweek_local" to timestamps.calendar[Calendar.DAY_OF_WEEK],
			"lifecycle_dayssincelaunch" to LifecycleTimestamps.daysBetween(
				timestamps.storage.getFirstLaunchTimestamp(), timestamp
			)
				.toString(),
			"lifecycle_dayssincelastwake" to LifecycleTimestamps.daysBetween(
				timestamps.storage.getLastWakeTimestamp(), timestamp
			)
				.toString(),
			"lifecycle_dayssinceupdate" to LifecycleTimestamps.daysBetween(
				timestamps.storage.getLastUpdateTimestamp(), timestamp
			)
				.toString(),
			"lifecycle_hourofday_local" to java.lang.String.valueOf(
				timestamps.calendar[Calendar.HOUR_OF_DAY]
			),
			"lifecycle_launchcount" to timestamps.storage.getLaunchCount(),
			"lifecycle_sleepcount" to timestamps.storage.getSleepCount(),
			"lifecycle_wakecount" to timestamps.storage.getWakeCount(),
			"lifecycle_totalcrashcount" to timestamps.storage.getTotalCrashCount(),
			"lifecycle_totallaunchcount" to timestamps.storage.getTotalLaunchCount(),
			"lifecycle_totalsleepcount" to timestamps.storage.getSleepCount().toString(),
			"lifecycle_totalwakecount" to timestamps.storage.getWakeCount().toString(),
			"lifecycle_totalsecondsawake" to timestamps.storage.sharedPreferences
				.getInt("total_seconds_awake", 0).toString()
		)

		// Cached dates are reported; missing ones are computed and cached for later calls
		val firstLaunchDate = timestamps.storage.firstLaunchDate
		// Missing first-launch dates are formatted, cached and added in this call, while the
		// last-launch, last-wake and last-sleep branches below only cache, so those fields appear
		// from the next call on.
		if (firstLaunchDate != null) {
			data["lifecycle_firstlaunchdate"] = firstLaunchDate
		} else {
			timestamps.storage.date.time = LifecycleTimestamps.DaysCalculator.valueOrNow(
				timestamps.storage.getFirstLaunchTimestamp(), timestamp
			)
			val formattedFirstLaunchDate = timestamps.storage.dateFormat.format(timestamps.storage.date)
			timestamps.storage.firstLaunchDate = formattedFirstLaunchDate
			if (formattedFirstLaunchDate != null) {
				data["lifecycle_firstlaunchdate"] = formattedFirstLaunchDate
			}
		}

		val firstLaunchDateMmDdYyyy = timestamps.storage.firstLaunchDateMmDdYyyy
		if (firstLaunchDateMmDdYyyy != null) {
			data["lifecycle_firstlaunchdate_MMDDYYYY"] = firstLaunchDateMmDdYyyy
		} else {
			val formattedMmDdYyyy = timestamps.storage.getFirstLaunchDateMmDdYyyy(timestamp)
			if (formattedMmDdYyyy != null) {
				data["lifecycle_firstlaunchdate_MMDDYYYY"] = formattedMmDdYyyy
			}
		}

		val lastLaunchDate = timestamps.storage.lastLaunchDate
		if (lastLaunchDate != null) {
			data["lifecycle_lastlaunchdate"] = lastLaunchDate
		} else {
			timestamps.storage.lastLaunchDate = timestamps.getFormattedTimestamp(
				"timestamp_last_launch",
				timestamps.storage.sharedPreferences.getLong("timestamp_launch", Long.MIN_VALUE)
			)
		}

		val lastWakeDate = timestamps.storage.lastWakeDate
		if (lastWakeDate != null) {
			data["lifecycle_lastwakedate"] = lastWakeDate
		} else {
			timestamps.storage.lastWakeDate = timestamps.getFormattedTimestamp(
				"timestamp_last_wake",
				timestamps.storage.sharedPreferences.getLong("timestamp_launch", Long.MIN_VALUE)
			)
		}

		val lastSleepDate = timestamps.storage.lastSleepDate
		if (lastSleepDate != null) {
			data["lifecycle_lastsleepdate"] = lastSleepDate
		} else {
			timestamps.storage.lastSleepDate =
				timestamps.getFormattedTimestamp("timestamp_last_sleep", Long.MIN_VALUE)
		}

		// The update-launch date is only reported or computed once an update timestamp exists.
		if (timestamps.storage.getLastUpdateTimestamp() != Long.MIN_VALUE) {
			val updateLaunchDate = timestamps.storage.updateLaunchDate
			if (updateLaunchDate != null) {
				data["lifecycle_updatelaunchdate"] = updateLaunchDate
			} else {
				var formattedUpdateDate: String? = null
				if (timestamps.storage.getLastUpdateTimestamp() != Long.MIN_VALUE) {
					timestamps.date.time = timestamps.storage.getLastUpdateTimestamp()
					formattedUpdateDate = timestamps.dateFormat.format(timestamps.date)
				}
				timestamps.storage.updateLaunchDate = formattedUpdateDate
			}
		}
		// Drops entries whose value equals Long.MIN_VALUE; values converted to strings are never
		// removed by this filter.
		return data.filterNot { it.value == Long.MIN_VALUE }
	}

	override fun g(
		activity: Activity,
		isChangingConfiguration: Boolean
	) {
	}

	override fun a(): Boolean {
		return enabled
	}

	override fun setEnabled(enabled: Boolean) {
		this.enabled = enabled;
	}
}
