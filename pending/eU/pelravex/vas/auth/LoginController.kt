/*
 * Drives a login request through authentication or registration. execute stores the request and
 * then either starts the flow from the configured challenges or first runs a task, whose result
 * starts the flow. The flow picks a mode, filters the challenges, merges the request parameters
 * into the first one and executes the action that the mode builds. Callbacks from the flows end
 * the run with succeed or cancel. All progress lives in one parcelable state object registered
 * with the state registry, so an interrupted flow can be rebuilt after recreation.
 */
package eu.pelravex.vas.auth

import android.os.Parcel
import android.os.Parcelable
import authentication.AuthDialogFactory
import authentication.AuthParameters
import authentication.AuthType
import authentication.AuthenticationFlow
import authentication.RegistrationFlow
import operation.binding.ResultListener
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.parcel.ParcelUtils
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.lifecycle.StateSaver
import eu.pelravex.android.utils.collection.CollectionUtils
import eu.pelravex.vas.action2.AbstractActionCallback
import eu.pelravex.vas.action2.WindowActionCreator
import eu.pelravex.vas.auth2.ParcelableParams
import valsarex.hello.HelloOperations
import maps.MapUtils
import app.parcel.ParcelCreator
import app.update4.AppUpdateInfo
import app.widget2.WidgetMarker

/**
 * This class represents an action which dispatches user authentication.
 */
class LoginController(
    resultListener: ResultListener<in Void, in Void>,
    private val loginConfig: AuthSession,
    stateRegistry: StateRegistry,
    private val dialogFactory: AuthDialogFactory,
    private val taskFactory: WindowActionCreator<*, out AppUpdateInfo, *>,
    private val resultHandler: WidgetMarker,
    instanceId: Int,
    private val navigation: HelloOperations
) : AbstractActionCallback<LoginRequest, Void, Void>(resultListener),
    AuthenticationFlow.Listener,
    RegistrationFlow.Listener,
    StateSaver<LoginController.LoginControllerState> {

    /**
     * Holds all progress; it is saved by reference and replaced whole on reset or restore.
     */
    private var state = LoginControllerState()
    /**
     * Created lazily and reused across runs; on restore it is recreated only when a task was in
     * flight.
     */
    private var loginTask: ValueAction<*>? = null

    /**
     * A finished task restarts the flow with loading cleared, while a failing task cancels the
     * whole action.
     */
    private val listener = object : ResultListener<AppUpdateInfo, Any> {
        override fun onError(error: Any?) {
            resetAndRestart()
        }

        override fun onResult(result: AppUpdateInfo?) {
            startLoginFlow()
        }
    }

    init {
        // Appending instanceId keeps registry keys distinct when several controllers register in
        // one registry.
        stateRegistry.register(LoginController::class.java.name + instanceId, this)
    }

    private fun isAuthenticationAvailable(): Boolean {
        return loginConfig.isRegistered
    }

    /**
     * Marks the state ready so a restore rebuilds the action. It then merges the request's
     * parameters with the challenge's own through MapUtils.merge and wraps the result in
     * ParcelableParams so that it can be saved.
     */
    private fun processChallenge(challenge: AuthType) {
        state.ready = true

        val requestParameters = state.request?.parameters

        state.challenge = if (requestParameters != null) {
            ParcelableParams(challenge.name, MapUtils.merge(challenge.parameters, requestParameters))
        } else {
            challenge
        }

        createNextAction()?.execute()
    }

    /**
     * There are three outcomes: a null list means no items are configured, so the task runs; an
     * empty filtered list cancels; otherwise only the first challenge is used.
     */
    private fun dispatchAction(mode: AuthMode) {
        state.action = mode
        val entries = filterEntries(mode)
        if (entries == null) {
            executeTask()
        } else {
            val challenge = entries.firstOrNull()

            if (challenge != null) {
                processChallenge(challenge)
            } else {
                resetAndRestart()
            }
        }
    }

    /**
     * With a stored request every item is returned unfiltered; without one, only the items the
     * mode allows are copied into a new list.
     */
    private fun filterEntries(mode: AuthMode): List<AuthType>? {
        return if (hasState()) {
            loginConfig.items
        } else {
            loginConfig.items?.filterTo(arrayListOf()) { mode.isAllowed(it) }
        }
    }

    /**
     * Clears state before reporting success so that a following execute starts fresh.
     */
    private fun reset() {
        resetState()
        succeed(null)
    }

    private fun resetState() {
        state = LoginControllerState()
    }

    private fun createTask() {
        loginTask = taskFactory.createAction(listener, 100)
    }

    private fun executeTask() {
        state.loading = true
        if (loginTask == null) {
            createTask()
        }
        // Non-null here because createTask ran above when needed.
        loginTask!!.execute(null)
    }

    private fun startLoginFlow() {
        state.loading = false
        // For example, with no request and a registered session the mode is AUTHENTICATE, while
        // any stored request forces REGISTER.
        dispatchAction(
            if (!hasState() && isAuthenticationAvailable()) {
                AuthMode.AUTHENTICATE
            } else {
                AuthMode.REGISTER
            }
        )
    }

    /**
     * Clears state and then cancels instead of succeeding.
     */
    private fun resetAndRestart() {
        resetState()
        state.loading = false
        cancel()
    }

    private fun hasState() = state.request != null

    /**
     * Returns null until a mode has been chosen; this controller serves as both flow listeners.
     */
    private fun createNextAction(): VoidAction? {
        return state.action?.createAction(
            state.challenge,
            dialogFactory,
            this,
            this,
            resultHandler,
            navigation
        )
    }

    /**
     * Saves state of the instance.
     **/
    override fun onSaveInstanceState(): LoginControllerState {
        return state
    }

    /**
     * Success and failure both store the parameters in AuthHolder and complete through succeed.
     */
    override fun onAuthSuccess(authParameters: AuthParameters) {
        AuthHolder.provider = authParameters
        reset()
    }

    override fun onAuthFailure(authParameters: AuthParameters) {
        AuthHolder.provider = authParameters
        reset()
    }

    override fun onAuthCancel() {
        resetAndRestart()
    }

    override fun onAuthError() {
        resetAndRestart()
    }

    /**
     * Restores instance state, recreating the next possible action and the required task.
     **/
    override fun onRestoreInstanceState(state: LoginControllerState) {
        // A ready state only recreates the action and does not execute it; a saved loading flag
        // recreates the task so that its listener is attached again.
        this.state = state
        if (this.state.ready) {
            createNextAction()
        }
        if (this.state.loading) {
            createTask()
        }
    }

    override fun execute(request: LoginRequest) {
        state.request = request
        // The flow starts at once only when the session is available and has items; otherwise the
        // task runs first and its result calls startLoginFlow.
        if (loginConfig.isAvailable && !CollectionUtils.isNullOrEmpty(loginConfig.items)) {
            startLoginFlow()
        } else {
            executeTask()
        }
    }

    class LoginControllerState : Parcelable {

        var action: AuthMode? = null
        var challenge: AuthType? = null
        var loading: Boolean = false
        var request: LoginRequest? = null
        var ready: Boolean = false

        constructor()

        override fun describeContents() = 0

        /**
         * Field order must match the parcel constructor exactly, because the parcel is read back
         * sequentially.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            ParcelUtils.writeObject(challenge, dest)
            ParcelUtils.writeEnum(dest, action)
            ParcelUtils.writeBoolean(loading, dest)
            ParcelUtils.writeObject(request, dest)
            ParcelUtils.writeBoolean(ready, dest)
        }

        protected constructor(source: Parcel) {
            challenge = ParcelUtils.readObject(source) as AuthType?
            action = ParcelUtils.readEnum(source, AuthMode::class.java)
            loading = ParcelUtils.readBoolean(source)
            request = ParcelUtils.readObject(source) as LoginRequest?
            ready = ParcelUtils.readBoolean(source)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<LoginControllerState> = ParcelCreator(LoginControllerState::class.java)
        }
    }

    companion object
}
