package app.events.bus

import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepInfo
import com.zennotor.vcc.android.rest.KnowYourCustomerProcessStatusInfo
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kyc.KnowYourCustomerEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The video SDK's know-your-customer event bus, as its factory builds it: events posted while nobody listens are held
 * and handed, in order, to the first listener that registers; a listener registered twice gets each event once, and
 * one that unregistered gets nothing more.
 */
class EventBusImplTest {

    private class Listener : EventSubscriber {
        val subject: Subject<KnowYourCustomerEvent> = PublishSubject.create()
        val received = subject.test()
        override fun getEventSubject() = subject
    }

    private val step = KnowYourCustomerEvent.RunStep(KnowYourCustomerCompleteStepInfo())
    private val done = KnowYourCustomerEvent.CompleteProcess(KnowYourCustomerProcessStatusInfo())

    @Test
    fun eventsPostedBeforeAnyListenerReachTheFirstOneInOrder() {
        val bus = EventBusImpl_Factory.create().get()
        bus.post(step)
        bus.post(done)
        val listener = Listener()

        bus.register(listener)

        listener.received.assertValues(step, done)
    }

    @Test
    fun aListenerRegisteredTwiceHearsOnceAndAfterUnregisteringNothing() {
        val bus = EventBusImpl_Factory.newInstance()
        val listener = Listener()
        val other = Listener()
        bus.register(listener)
        bus.register(listener)
        bus.register(other)

        bus.post(step)
        bus.unregister(listener)
        bus.post(done)

        listener.received.assertValues(step)
        assertEquals(listOf(step, done), other.received.values())
    }
}
