/*
 * Drives the real ChatPresenter and ChatInteractor with chat events pushed through a subject, and
 * records how a fake chat list reacts. Collaborators are reflection proxies that answer by method
 * name. The Rx schedulers are swapped for trampoline, so each event is handled on the test thread
 * before onNext returns. Each test attaches a fresh view whose recorded calls start empty.
 */
package app.chat2

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent
import com.zennotor.vcc.android.feature.interactionView.chat.ChatInputState
import com.zennotor.vcc.android.feature.interactionView.chat.ChatPresenter
import com.zennotor.vcc.android.feature.interactionView.chat.ChatResetAction
import com.zennotor.vcc.android.feature.interactionView.chat.ChatView
import com.zennotor.vcc.android.feature.interactionView.chat.ConversationClosedAction
import com.zennotor.vcc.android.feature.interactionView.chat.LastMessageAction
import com.zennotor.vcc.android.feature.interactionView.chat.ScrollToBottomAction
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatInteractor
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatMessagesInteractor
import com.zennotor.vcc.shared.interaction.avatars.AvatarData
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * How the video chat follows new content (the presenter base the chat screen's presenter extends): a new message or
 * a closed conversation scrolls to the bottom while the user is there and otherwise flags the scroll button; a plain
 * scroll request never flags it; a chat reset hides the upload button and always scrolls; the last-message signal
 * scrolls only for the message the list ends with.
 */
class ChatScrollFollowingTest {

    /**
     * Dynamic proxy for interface T. A named answer wins unless it returns null. Otherwise,
     * Observable methods get a stream that never emits, primitive boolean and int get false and 0
     * because a proxy returning null for a primitive would throw, and everything else gets null.
     */
    private inline fun <reified T : Any> fake(answers: Map<String, () -> Any?> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers[method.name]?.invoke() ?: when (method.returnType) {
                Observable::class.java -> Observable.never<Any>()
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                else -> null
            }
        } as T

    /**
     * Feeds the presenter: getMessages on the fake messages interactor returns this subject, so
     * onNext here is an incoming chat event.
     */
    private val chatEvents = PublishSubject.create<ChatEvent>()
    /**
     * isLastMessage matches this exact instance only.
     */
    private val lastMessage = ChatMessage(Date(1_000L), ChatMessageSource.Consultant, "last")

    /** The chat list: [atBottom] is whether its last message shows, and then the scroll button is hidden. */
    private inner class ListView(private val atBottom: Boolean) : ChatView {
        // Names of the recorded reactions, in call order.
        val calls = mutableListOf<String>()
        override fun render(viewState: ChatInputState) {}
        override fun fillInputText(inputText: String) {}
        override fun showUploadButton(visible: Boolean) { calls += "upload $visible" }
        override fun scrollToBottom() { calls += "scroll" }
        override fun showScrollButtonNotification() { calls += "notify" }
        override fun showScrollButton(show: Boolean) {}
        override fun isScrollButtonVisible() = !atBottom
        override fun isLastMessageVisible() = atBottom
        // Compares by identity, not equality, so an equal copy would not count as the last
        // message.
        override fun isLastMessage(message: ChatMessage) = message === lastMessage
        override fun onChangeConsultantInfo(name: String, title: String) {}
        override fun onAvatarChanged(avatarData: AvatarData) {}
        override fun lastReadMessagePosition(position: Int) {}
    }

    private fun attached(view: ListView): ListView {
        // Only the messages source and the session mode are configured; every other collaborator
        // answers with the proxy defaults.
        val interactor = ChatInteractor(
            fake(), fake(), fake(), fake(),
            fake<ChatMessagesInteractor>(mapOf("getMessages" to { chatEvents })),
            fake(),
            fake<SessionFlowController>(mapOf("getSessionMode" to { SessionFlowController.SessionMode.NoWaiting })),
            fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
        )
        ChatPresenter(interactor).attachView(view)
        // Drops whatever attaching itself did, so assertions see only the reactions to the test's
        // events.
        view.calls.clear()
        return view
    }

    @Before
    fun setUp() {
        // Trampoline runs scheduled work at once on the calling thread, which keeps the tests
        // synchronous.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resets the global scheduler hooks so that other tests get the usual schedulers.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aClosedConversationScrollsAtTheBottomAndFlagsTheButtonElsewhere() {
        val atBottom = attached(ListView(atBottom = true))
        chatEvents.onNext(ConversationClosedAction)
        // Read before the second event is pushed, because both presenters receive from the same
        // subject.
        assertEquals(listOf("scroll"), atBottom.calls)

        val scrolledAway = attached(ListView(atBottom = false))
        chatEvents.onNext(ConversationClosedAction)
        assertEquals(listOf("notify"), scrolledAway.calls)
    }

    @Test
    fun aScrollRequestWhileScrolledAwayLeavesTheListAlone() {
        val view = attached(ListView(atBottom = false))
        chatEvents.onNext(ScrollToBottomAction)
        assertEquals(emptyList<String>(), view.calls)
    }

    @Test
    fun aResetHidesUploadAndScrollsWhereverTheUserIs() {
        val view = attached(ListView(atBottom = false))
        chatEvents.onNext(ChatResetAction)
        // The upload button is hidden before the scroll, even with the user scrolled away.
        assertEquals(listOf("upload false", "scroll"), view.calls)
    }

    @Test
    fun theLastMessageSignalScrollsOnlyForTheListsLastMessage() {
        val view = attached(ListView(atBottom = false))
        chatEvents.onNext(LastMessageAction(ChatMessage(Date(2_000L), ChatMessageSource.Client, "older")))
        // Its date is later than the last message's, yet only identity decides, so nothing
        // happens.
        assertEquals(emptyList<String>(), view.calls)
        chatEvents.onNext(LastMessageAction(lastMessage))
        assertEquals(listOf("scroll"), view.calls)
    }
}
