/*
 * Runs a short-lived foreground service that fetches one code through FetchEvtaRelUseCase,
 * publishes it as EvtaRelState on state, and counts its validity down once a second. Clients bind
 * through EvtaRelBinder, then read state and the events flow, which carries error events. onCreate
 * must inject the fields before onStartCommand starts a fetch, and each fetch cancels the running
 * countdown first. Expiry, cancelCode and timeout end in stopService, which removes the
 * notification. Fetch failures only call stopSelf.
 */
package com.calnono.one.pl.blik.ui.features.code.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import blik2.BlikPermissionState
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.usecase.FetchEvtaRelUseCase
import com.calnono.one.pl.ui.util.flowCountdownTimer
import component.ComponentProvider
import util.extensions.logTag
import app.blik.injection.BlikComponent
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import logging.logError
import app.resources5.LocalizedStrings
import app.core.result.Result2

@SuppressLint("InlinedApi")
class EvtaRelService : LifecycleService() {

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var codeManager: EvtaRelNotificationManager

    @Inject
    lateinit var errorMapper: GlobalErrorMapper

    @Inject
    lateinit var fetchEvtaRelUseCase: FetchEvtaRelUseCase

    /**
     * startCodeTimer sets this job. onStartCommand reads it to skip a fetch while a code is still
     * counting down, and fetchCode cancels it before loading a new code.
     */
    private var countdownJob: Job? = null
    private val mutableState = MutableStateFlow<EvtaRelState>(EvtaRelState.LoadingState)
    val state: StateFlow<EvtaRelState> = mutableState
    /**
     * With the default rendezvous capacity, trySend delivers an event only when a collector is
     * waiting at that moment, and otherwise drops it.
     */
    private val eventChannel = Channel<EvtaRelEvent>()
    val events: Flow<EvtaRelEvent> = eventChannel.receiveAsFlow()
    /**
     * The binder holds the service weakly, so a binder kept by a client does not keep the service
     * reachable on its own.
     */
    private val binder = EvtaRelBinder(WeakReference(this))

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // The application context exposes the component that injects this service
        val component = sequenceOf<Context>(applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
            ?: run {
                val simpleName = BlikComponent::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        // This fills the four lateinit fields. Reading any of them before this line throws
        // UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val extras = intent?.extras
        if (extras == null) {
            logError(logTag(), "Intent extras missing")
            stopSelf()
            return START_NOT_STICKY
        }
        // getBoolean returns false for a missing key, so an intent without these flags neither
        // forces a reload nor silences errors.
        val forceReload = extras.getBoolean("forceReload")
        val silenceDomainErrors = extras.getBoolean("silenceDomainErrors")
        val activeCountdown = countdownJob
        // For example, a second start while a 60-second code still has 20 seconds left does
        // nothing unless forceReload is true. Once the countdown job has finished or been
        // cancelled, a new code is fetched.
        if (activeCountdown == null || !activeCountdown.isActive || forceReload) {
            fetchCode(silenceDomainErrors)
        }
        return START_NOT_STICKY
    }

    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        // This runs when the time limit for the short-service type is reached, and it ends the
        // code the same way a client cancel does.
        cancelCode()
    }

    fun cancelCode() {
        // After a cancel, the countdown's onCompletion sees a cause, so the state keeps its last
        // value and does not become ExpiredState.
        countdownJob?.cancel()
        stopService()
    }

    private fun fetchCode(silenceDomainErrors: Boolean) {
        // Each call starts a new collection in lifecycleScope, and that collection ends when the
        // service is destroyed.
        fetchEvtaRelUseCase.prepare(Unit).onStart {
            // A running countdown is stopped before a new code is requested
            countdownJob?.cancelAndJoin()
            mutableState.value = EvtaRelState.LoadingState
        }.onEach { result ->
            if (result is Result2.Success) {
                val data = result.data
                // For example, a validityTimeSeconds of 60 becomes a 60-second Duration, which is
                // used for both the Active state and the timer.
                val validity = data.validityTimeSeconds.seconds
                mutableState.value = EvtaRelState.Active(data.code, validity)
                startCodeTimer(validity)
            }
            if (result is Result2.Failure) {
                val error = result.error
                mutableState.value = EvtaRelState.ErrorState
                // A silenced failure still sets ErrorState and stops the service, and only the
                // event is skipped.
                if (!silenceDomainErrors) {
                    eventChannel.trySend(error.toErrorEvent())
                }
                stopSelf()
            }
        }.catch { throwable ->
            mutableState.value = EvtaRelState.ErrorState
            // A thrown exception is always reported as an event, even when silenceDomainErrors is
            // true, unlike a Failure result.
            eventChannel.trySend(EvtaRelEvent.ErrorEvent(errorMapper.map(throwable)))
            stopSelf()
        }.launchIn(lifecycleScope)
    }

    private fun startCodeTimer(codeDuration: Duration) {
        // The service enters the foreground with the short-service type before the countdown
        // starts, so the notification built for this duration shows while the code is valid.
        ServiceCompat.startForeground(
            this,
            NOTIFICATION_ID,
            codeManager.buildNotification(codeDuration),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE
        )

        // Each tick copies timeLeft into the Active state. The job is stored so that a later fetch
        // or cancelCode can cancel it.
        countdownJob = flowCountdownTimer(codeDuration, ONE_SECOND).onEach { timeLeft ->
            mutableState.updateActiveState { it.copy(timeLeft = timeLeft) }
        }.onCompletion { cause ->
            // Only a countdown that ran out, not a cancelled one, expires the code
            if (cause == null) {
                setExpired()
            }
        }.launchIn(lifecycleScope)
    }

    private fun setExpired() {
        mutableState.value = EvtaRelState.ExpiredState
        stopService()
    }

    private fun stopService() {
        // The foreground notification is removed before the service stops, and then the manager's
        // notification is cancelled as well.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        codeManager.cancelNotification()
    }

    // Applies the transform only while the state is active; other states are left unchanged
    private fun MutableStateFlow<EvtaRelState>.updateActiveState(transform: (EvtaRelState.Active) -> EvtaRelState.Active) {
        // update retries the transform if the state changed in the meantime, so a tick cannot
        // overwrite a state written concurrently, such as ErrorState.
        update { current -> (current as? EvtaRelState.Active)?.let(transform) ?: current }
    }

    /**
     * A Failure carries a BlikPermissionState. Granted maps to BlikNotAvailableEvent and Denied to
     * a generic error event.
     */
    private fun BlikPermissionState.toErrorEvent(): EvtaRelEvent = when (this) {
        is BlikPermissionState.BlikPermissionGranted -> EvtaRelEvent.BlikNotAvailableEvent
        is BlikPermissionState.BlikPermissionDenied -> EvtaRelEvent.ErrorEvent(GlobalErrorType.GENERIC_ERROR)
    }

    companion object {
        private const val NOTIFICATION_ID = 4589
        private val ONE_SECOND = 1.seconds
    }
}
