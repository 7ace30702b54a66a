/*
 * Runs a foreground service that fetches a BLIK code, publishes it as observable state and counts
 * down its validity one second at a time. onCreate injects dependencies from the application's
 * component. onStartCommand reads the intent extras and calls fetchCode unless a countdown is
 * still running and no reload is forced. A successful result sets Active state, promotes the
 * service to the foreground with a notification and starts a timer job whose ticks update
 * timeLeft; when the timer completes normally, the code is marked expired and the service stops.
 * Failures set ErrorState, may emit an effect on the channel, and stop the service.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code.service

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.usecase.codev2.FetchBlikBtsCodeUseCase
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelState
import com.calnono.one.pl.ui.util.flowCountdownTimer
import component.ComponentProvider
import util.extensions.logTag
import app.blik.injection.BlikComponent
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import app.logging4.Logger2
import app.domain.blik.BlikBtsResult
import model.BlikGenerateCodeModel
import app.resources5.LocalizedStrings
import app.core.result.Result2
import java.lang.ref.WeakReference

/**
 * Foreground service that fetches a BLIK v2 code and counts down its validity.
 *
 * This service exposes [state] for the current code state (loading, active code, expired, error)
 * and [effects] for one-shot events such as code fetch errors.
 */
@SuppressLint("InlinedApi")
class BlikV2CodeService : LifecycleService() {

    @Inject
    lateinit var notifier: LocalizedStrings

    @Inject
    lateinit var notificationHelper: BlikNotificationManager

    @Inject
    lateinit var errorMapper: GlobalErrorMapper

    @Inject
    lateinit var fetchCodeUseCase: FetchBlikBtsCodeUseCase

    /**
     * Holds only the countdown job, not the fetch collection. onStartCommand checks it to decide
     * whether to fetch, fetchCode cancels it before loading, and cancelAndFinish cancels it.
     */
    private var activeJob: Job? = null

    /**
     * Starts as LoadingState, so a client that binds before any fetch sees loading.
     */
    private val mutableState = MutableStateFlow<EvtaRelState>(EvtaRelState.LoadingState)
    val state: StateFlow<EvtaRelState> = mutableState

    /**
     * With a rendezvous channel, trySend succeeds only when a collector is already waiting.
     * Otherwise the effect is dropped rather than buffered.
     */
    private val effectChannel = Channel<BlikV2CodeEffect>(Channel.RENDEZVOUS)
    val effects = effectChannel.receiveAsFlow()

    /**
     * The binder holds the service only through a weak reference.
     */
    private val binder = BlikV2CodeBinder(WeakReference(this))

    // Atomically applies [transform] when the current state is an active code; other states stay unchanged.
    private fun updateState(
        flow: MutableStateFlow<EvtaRelState>,
        transform: (EvtaRelState.Active) -> EvtaRelState.Active
    ) {
        // Compare-and-set retries if another writer changed the value between the read and the
        // write. If the state became ExpiredState meanwhile, the next pass leaves it unchanged and
        // returns.
        while (true) {
            val current = flow.value
            val next = if (current is EvtaRelState.Active) transform(current) else current
            if (flow.compareAndSet(current, next)) return
        }
    }

    private fun fetchCode(silenceDomainErrors: Boolean) {
        // onStart runs before the use case emits. cancelAndJoin suspends until the previous timer
        // has fully stopped, so its ticks cannot overwrite the fresh LoadingState.
        fetchCodeUseCase.prepare(Unit).onStart {
            activeJob?.cancelAndJoin()
            mutableState.value = EvtaRelState.LoadingState
        }.onEach { result ->
            if (result is Result2.Success<BlikGenerateCodeModel>) {
                val activeCode = result.data
                // For example, validityTimeSeconds of 120 gives a two-minute duration.
                val codeDuration = activeCode.validityTimeSeconds.toDuration(DurationUnit.SECONDS)

                mutableState.value = EvtaRelState.Active(
                    code = activeCode.code,
                    timeLeft = codeDuration
                )

                startCodeTimer(codeDuration)
            }

            // A result may be neither Success nor Failure; such a result changes nothing here.
            if (result is Result2.Failure<BlikBtsResult>) {
                val domainError = result.error
                mutableState.value = EvtaRelState.ErrorState

                // Domain errors may be silenced; the service still switches to the error state and stops.
                if (!silenceDomainErrors) {
                    effectChannel.trySend(mapError(domainError))
                }

                // The service stops here without calling stopForeground or cancelling the
                // notification.
                stopSelf()
            }
        }.catch { technicalError ->
            // Unexpected failures are mapped by the error mapper and reported as a one-shot effect.
            mutableState.value = EvtaRelState.ErrorState
            // catch sees exceptions thrown by the use case flow and by the onEach block above it.
            effectChannel.trySend(BlikV2CodeEffect.Error(errorMapper.map(technicalError)))
            stopSelf()
        }.launchIn(lifecycleScope)
    }

    private fun expireCode() {
        mutableState.value = EvtaRelState.ExpiredState
        finishService()
    }

    private fun startCodeTimer(codeDuration: Duration) {
        // The service enters the foreground only once a code has arrived, using the short-service
        // type.
        notificationHelper.buildNotification(codeDuration).let { notification ->
            ServiceCompat.startForeground(
                this, CODE_SERVICE_TAG, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE
            )
        }

        // Ticks go through updateState, so a tick that arrives after the state has left Active is
        // ignored.
        activeJob = flowCountdownTimer(codeDuration, tickInterval)
            .onEach { remainingTime ->
                updateState(mutableState) { currentState ->
                    currentState.copy(timeLeft = remainingTime)
                }
            }.onCompletion { cause ->
                if (cause == null) {
                    expireCode()
                }
            }.launchIn(lifecycleScope)
    }

    private fun finishService() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        notificationHelper.cancel()
    }

    /**
     * Idle maps to NotAvailable; Active maps to a generic error.
     */
    private fun mapError(error: BlikBtsResult): BlikV2CodeEffect = when (error) {
        is BlikBtsResult.Idle -> BlikV2CodeEffect.NotAvailable
        is BlikBtsResult.Active -> BlikV2CodeEffect.Error(GlobalErrorType.GENERIC_ERROR)
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)

        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // The sequence has one element. The result is null unless the application context is a
        // ComponentProvider whose component is a BlikComponent.
        val component = sequenceOf(applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikComponent }
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            // error throws IllegalStateException, so service creation fails. After this branch,
            // component is smart-cast to non-null for inject.
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val extras = intent?.extras
        // Without extras, nothing is fetched and the service stops at once.
        if (extras == null) {
            Logger2.log(logTag(), "Intent extras missing")
            stopSelf()

            return START_NOT_STICKY
        }

        // getBoolean returns false for an absent key, so both flags default to off.
        val forceReload = extras.getBoolean("forceReload")
        val silenceDomainErrors = extras.getBoolean("silenceDomainErrors")
        // If a timer is active and forceReload is false, no fetch starts. With forceReload true, a
        // fetch starts and its onStart cancels the old timer.
        val canFetchCode = activeJob?.isActive != true || forceReload

        if (canFetchCode) {
            fetchCode(silenceDomainErrors)
        }

        return START_NOT_STICKY
    }


    /**
     * The system calls this when the short foreground service exceeds its time limit.
     */
    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)

        cancelAndFinish()
    }

    fun cancelAndFinish() {
        // Because the timer is cancelled first, its onCompletion sees a cancellation cause and
        // expireCode does not also run.
        activeJob?.cancel()
        finishService()
    }

    companion object {
        /**
         * Notification id passed to startForeground.
         */
        private const val CODE_SERVICE_TAG = 4589

        private val tickInterval = 1.toDuration(DurationUnit.SECONDS)
    }
}
