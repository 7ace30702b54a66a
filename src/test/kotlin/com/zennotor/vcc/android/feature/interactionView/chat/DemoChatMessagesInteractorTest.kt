/*
 * Tests DemoChatMessagesInteractor under Robolectric, using a real PelvitorChatMessagesList and
 * proxy fakes answered by method name. The text provider echoes the key it is asked for, so each
 * recorded system message shows which source and text key the interactor chose. start adds the
 * opening messages for the session mode, and onInputChanged reports typing from the input text.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.list.PelvitorChatMessagesList
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.state.DefaultInitializationStateProvider
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DemoChatMessagesInteractorTest {

    /** Interfaces answered by [answers] by method name; other calls give a type's empty value. */
    private inline fun <reified T : Any> fake(answers: Map<String, (Array<Any?>?) -> Any?> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answers[method.name]?.invoke(args) ?: when (method.returnType) {
                Observable::class.java -> Observable.never<Any>()
                Single::class.java -> Single.never<Any>()
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as T

    /**
     * System messages are kept as "system <source>: <text>" and typing as "typing <flag>", in call
     * order.
     */
    private val calls = mutableListOf<String>()
    /**
     * Starts empty, which is the empty chat the first test needs.
     */
    private val messageList = PelvitorChatMessagesList(dateSeparatorsEnabled = false, accessibilityEnabled = false)

    private val chat: ChatComponent = fake(mapOf(
        "getMessageList" to { _ -> messageList },
        "showSystemMessage" to { a -> calls += "system ${a!![0]}: ${a[1]}"; Unit },
        "setTyping" to { a -> calls += "typing ${a!![0]}"; Unit },
    ))

    /**
     * Each call makes a new interactor over the same chat and list. styleProvider is assigned
     * after construction because the constructor does not take it.
     */
    private fun interactor(mode: SessionFlowController.SessionMode) = DemoChatMessagesInteractor(
        fake<ITextResourcesProvider>(mapOf("getText" to { a -> "text of ${a!![0]}" })),
        chat,
        fake(),
        fake<IClientApplicationConfigurationProvider>(mapOf("showDisclaimerMessage" to { _ -> true })),
        fake(),
        fake<SessionFlowController>(mapOf("getSessionMode" to { _ -> mode })),
        fake(),
        fake(),
        Observable.never(),
        DefaultInitializationStateProvider(),
        fake(),
        fake(),
        fake(),
    ).apply { styleProvider = fake() }

    @Test
    fun anEmptyChatWithTheContactCentreStartsWithTheDisclaimer() {
        interactor(SessionFlowController.SessionMode.CcSessionMode.ChatWithCc).start()

        // ChatWithCc adds only the disclaimer, using the MobileDisclaimerMessage key.
        assertEquals(listOf("system Disclaimer: text of MobileDisclaimerMessage"), calls)
    }

    @Test
    fun noWaitingModeGetsItsOwnDisclaimerAndTheWelcomeMessage() {
        interactor(SessionFlowController.SessionMode.NoWaiting).start()

        // NoWaiting uses its own disclaimer key and then adds a welcome message as a Consultant
        // message, with the disclaimer first.
        assertEquals(
            listOf(
                "system Disclaimer: text of MobileDisclimerMessageForNonAuthenticated",
                "system Consultant: text of WelcomeMessageNonAuthenticatedCustomer",
            ),
            calls,
        )
    }

    @Test
    fun typingFollowsTheInput() {
        val interactor = interactor(SessionFlowController.SessionMode.NoWaiting)
        // Non-empty input reports typing true, and the empty input that follows reports false.
        interactor.onInputChanged("a")
        interactor.onInputChanged("")

        assertEquals(listOf("typing true", "typing false"), calls)
    }
}
