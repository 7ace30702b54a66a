package eu.pelravex.vas.auth

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.lifecycle.StateSaver
import eu.pelravex.operations.event.OperationResultEvent
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The marketplace's dynamic login action (DynamicLoginAction over ActionCallbacks.actionCreator and its event-gated
 * executor): running it sends the login request to its target and waits for the UNAUTHORIZED answer of that request;
 * a finished answer is the action's result, an unfinished one its error; answers of another kind, or coming when no
 * login is pending, are ignored, and one login takes one answer.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicLoginActionTest {

    private val registry = object : StateRegistry {
        val savers = mutableMapOf<String, StateSaver<*>>()
        override fun register(key: String, saver: StateSaver<*>) {
            savers[key] = saver
        }
    }
    private val results = SimpleEventDispatcher<OperationResultEvent<AuthActions.AuthError, LoginRequest, Void, Void>>()
    private val sent = mutableListOf<LoginRequest>()
    private val outcomes = mutableListOf<String>()
    private val login = DynamicLoginAction(ValueAction { sent += it }, results, registry).createAction(
        object : ResultErrorListener<Void?, Void?> {
            override fun onResult(result: Void?) {
                outcomes += "logged in"
            }

            override fun onError(error: Void?) {
                outcomes += "failed"
            }
        }, 1)

    private fun answer(kind: AuthActions.AuthError, request: LoginRequest, finished: Boolean) =
        results.propagateEvent(OperationResultEvent(kind, request, null, null, finished))

    @Test
    fun aLoginTakesTheUnauthorizedAnswerOfItsRequest() {
        val request = LoginRequest(mapOf("login" to "jan"))
        answer(AuthActions.AuthError.UNAUTHORIZED, request, true)

        login.execute(request)
        answer(AuthActions.AuthError.FORBIDDEN, request, true)
        answer(AuthActions.AuthError.UNAUTHORIZED, request, true)
        answer(AuthActions.AuthError.UNAUTHORIZED, request, true)

        assertEquals(listOf(request), sent)
        assertEquals(listOf("logged in"), outcomes)
    }

    @Test
    fun anUnfinishedAnswerIsTheLoginsError() {
        val request = LoginRequest()

        login.execute(request)
        answer(AuthActions.AuthError.UNAUTHORIZED, request, false)

        assertEquals(listOf("failed"), outcomes)
    }
}
