/*
 * Tests ChatPresenter over a real ChatInteractor whose dependencies are JDK dynamic proxies from a
 * local fake helper. Only the messages interactor and the session flow controller get answers: a
 * PublishSubject of chat events and the NoWaiting mode. Attaching the view starts the interactor
 * and renders a first state. The test then pushes events and checks that typing becomes view state
 * while an input-visibility change becomes a direct view call.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatInteractor
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatMessagesInteractor
import com.zennotor.vcc.shared.interaction.avatars.AvatarData
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.lang.reflect.Proxy

class ChatPresenterTest {

    /**
     * Answers by method name. Otherwise Observable methods get a stream that never emits,
     * primitive booleans get false, primitive ints get 0, and every other return type gets null.
     * An answer that returns null also falls through to these defaults.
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
     * Returned by getMessages, so each onNext here reaches the presenter through the interactor.
     */
    private val chatEvents = PublishSubject.create<ChatEvent>()

    private val interactor = ChatInteractor(
        fake(), fake(), fake(), fake(),
        fake<ChatMessagesInteractor>(mapOf("getMessages" to { chatEvents })),
        fake(),
        fake<SessionFlowController>(mapOf("getSessionMode" to { SessionFlowController.SessionMode.NoWaiting })),
        fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
    )

    private val rendered = mutableListOf<ChatInputState>()
    /**
     * Records consultant-info and hideInput calls in the order they happen.
     */
    private val viewCalls = mutableListOf<String>()
    private val view = object : ChatView {
        override fun render(viewState: ChatInputState) { rendered += viewState }
        override fun fillInputText(inputText: String) {}
        override fun hideInput() { viewCalls += "hideInput" }
        override fun showUploadButton(visible: Boolean) {}
        override fun showScrollButton(show: Boolean) {}
        override fun isScrollButtonVisible() = false
        override fun isLastMessageVisible() = true
        override fun isLastMessage(message: ChatMessage) = true
        override fun onChangeConsultantInfo(name: String, title: String) { viewCalls += "consultant '$name'" }
        override fun onAvatarChanged(avatarData: AvatarData) {}
        override fun lastReadMessagePosition(position: Int) {}
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun typingIsRenderedAndOtherActionsReachTheView() {
        val presenter = ChatPresenter(interactor)
        presenter.attachView(view)
        // Attaching renders at once, and the first state is a DemoChatViewState.
        assertTrue(rendered.last() is DemoChatViewState)

        chatEvents.onNext(TypingAction(true))
        // TypingAction(true) turns into typingVisible on the rendered state.
        assertTrue((rendered.last() as DemoChatViewState).typingVisible)

        // This event reaches the view as a hideInput call.
        chatEvents.onNext(InputVisibilityChanged(visible = false))
        // Attaching starts the interactor, which clears the consultant info of an uninitialized interaction.
        assertEquals(listOf("consultant ''", "hideInput"), viewCalls)
    }
}
