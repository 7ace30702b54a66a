/*
 * Checks operation authorization driven by two subject streams. A request on the first stream
 * opens a listener step chosen by its authorization type, and a summary on the second passes a
 * negative status on as an error. A code submission goes through the operation service. That fake
 * fails every submission at once, so the listener receives Error. Each test puts its own
 * trampoline scheduler in place, and reset removes it.
 */
package com.zennotor.vcc.business.authentication

import app.authorization.AuthorizationEvent
import app.authorization.AuthorizationSummaryEvent
import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.AuthorizationType
import com.zennotor.vcc.android.rest.AuthorizeOperationRequest
import com.zennotor.vcc.android.rest.IntegrationRequestStatus
import com.zennotor.vcc.android.rest.OperationAuthorizationRequestDTO
import com.zennotor.vcc.android.rest.OperationAuthorizationSummaryDTO
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Operation authorization during a consultation: the consultant's request opens the SMS step, a negative summary reports the error; a failed code submission reports Error. */
class AuthorizationManagerTest {

    private val heard = mutableListOf<String>()
    /**
     * Records each listener call as its name and arguments joined by spaces. toString is left out
     * so that printing the fake adds no entry.
     */
    private val listener = fake<AuthorizationListener> { name, args -> if (name != "toString") heard += (listOf(name) + args).joinToString(" "); null }
    private val requests = PublishSubject.create<AuthorizationEvent>()
    private val summaries = PublishSubject.create<AuthorizationSummaryEvent>()

    private fun manager() = AuthorizationManager(
        fake { _, args ->
            heard += "code " + (args[0] as AuthorizeOperationRequest).codeValue
            @Suppress("UNCHECKED_CAST") (args[2] as Action1<Exception>).call(IllegalStateException("offline")); null
        },
        fake { name, _ -> if (name == "getAuthorizationEventStream") requests else summaries },
        fake { _, _ -> Observable.never<Any>() }
    ).apply { addOnAuthorizationStepListener(listener) }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun requestOpensSmsStepAndNegativeSummaryReportsError() {
        // Set before the manager is built, so the stream events reach the listener synchronously
        // inside onNext.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        manager()
        // The Default authorization type opens the SMS step.
        requests.onNext(AuthorizationEvent(OperationAuthorizationRequestDTO().apply { authType = AuthorizationType.Default }))
        summaries.onNext(AuthorizationSummaryEvent(OperationAuthorizationSummaryDTO().apply { status = IntegrationRequestStatus.Negative }))
        assertEquals(listOf("onAuthorizationSms", "onAuthorizationError Negative"), heard)
    }

    @Test
    fun failedCodeSubmissionReportsError() {
        // The submission runs inline on the trampoline, so the failure has been reported when
        // submitCurrentAuthorizationStep returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        manager().submitCurrentAuthorizationStep("1234")
        // The service's exception reaches the listener as the status Error, not as the exception
        // itself.
        assertEquals(listOf("code 1234", "onAuthorizationError Error"), heard)
    }
}
