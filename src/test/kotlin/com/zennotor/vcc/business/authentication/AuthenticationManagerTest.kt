/*
 * Checks how an authentication summary arriving on the summary stream reaches three places: the
 * interaction object's customer information, the published events and the step listener. Every
 * collaborator is an interface implemented in place or by a recording JDK proxy, so the asserted
 * lists hold all the manager's calls. The main looper is idled after each summary, so the
 * manager's main-thread work has run before the assertions.
 */
package com.zennotor.vcc.business.authentication

import android.os.Looper
import app.authentication.AuthenticationEvent
import app.authentication.AuthenticationSummaryEvent
import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import com.zennotor.vcc.android.rest.AuthenticationSummaryDTO
import com.zennotor.vcc.android.rest.IntegrationRequestStatus
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.events.InteractionHoldEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import events.CustomerAuthenticatedEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.EmptyMarker
import util.InteractionOnHoldEvent

@RunWith(RobolectricTestRunner::class)
class AuthenticationManagerTest {

    private val published = mutableListOf<Any?>()
    private val customerUpdates = mutableListOf<List<Any?>>()
    private val calls = mutableListOf<String>()
    private val summaries = PublishSubject.create<AuthenticationSummaryEvent>()

    /**
     * Builds a dynamic proxy for interface T. Object's own methods are answered here, and every
     * other call goes to onCall. The reply's type follows the method's primitive return type,
     * because a proxy that returns null for a primitive return throws NullPointerException on
     * unboxing.
     */
    private inline fun <reified T> recording(crossinline onCall: (String, Array<Any?>) -> Unit = { _, _ -> }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                // equals and hashCode go by identity, and toString gives the interface's simple
                // name, so logging or map use of a proxy does not reach onCall.
                return@newProxyInstance when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> T::class.java.simpleName
                }
            }
            onCall(method.name, args ?: emptyArray())
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as T

    /**
     * The summary subject is the only stream that emits. The other streams never emit, and every
     * event handed to publish is collected.
     */
    private val manager = AuthenticationManager(
        recording<IClientOperationService>(),
        object : IInteractionEventAggregator {
            override fun <TEvent> publish(event: TEvent) {
                published += event
            }

            override fun <TEvent> getStream(eventType: Class<TEvent>): Observable<TEvent> = Observable.never()
            override fun close() = Unit
        },
        object : AuthenticationEventsProvider {
            override val authenticationEventStream: Observable<AuthenticationEvent> = Observable.never()
            override val authenticationSummaryEventStream: Observable<AuthenticationSummaryEvent> = summaries
        },
        object : InteractionHoldEventsProvider {
            override val interactionInitializedEventStream: Observable<InteractionInitializedEvent> = Observable.never()
            override val interactionBeginHoldEventStream: Observable<EmptyMarker> = Observable.never()
            override val interactionOnHoldEventStream: Observable<InteractionOnHoldEvent> = Observable.never()
        },
        recording<IInteractionObject> { name, args -> if (name == "updateCustomerInformation") customerUpdates += args.toList() }
    ).apply {
        // Each listener call is stored as its name followed by its argument list, for example
        // "onAuthenticationSuccess[]".
        addOnAuthenticationStepListener(recording<AuthenticationListener> { name, args -> calls += name + args.toList() })
    }

    private fun summary(status: IntegrationRequestStatus) {
        summaries.onNext(AuthenticationSummaryEvent(AuthenticationSummaryDTO().apply {
            setStatus(status)
            setFullName("Anna Nowak")
            setClientEntityID("C-17")
        }))
        // Runs the tasks queued on the main looper, so the summary's effects have happened before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPositiveSummaryAuthenticatesTheCustomer() {
        summary(IntegrationRequestStatus.Positive)

        // A positive summary sets the authenticated flag to true and passes on the DTO's full name
        // and client entity ID in that order.
        assertEquals(listOf(listOf<Any?>(true, "Anna Nowak", "C-17")), customerUpdates)
        assertTrue(published.single() is CustomerAuthenticatedEvent)
        assertEquals(listOf("onAuthenticationSuccess[]"), calls)
    }

    @Test
    fun aNegativeSummaryReportsTheErrorAndAuthenticatesNobody() {
        summary(IntegrationRequestStatus.Negative)

        assertTrue(customerUpdates.isEmpty())
        assertTrue(published.isEmpty())
        // A negative summary passes its status to onAuthenticationError and neither updates the
        // customer nor publishes anything.
        assertEquals(listOf("onAuthenticationError[Negative]"), calls)
    }
}
