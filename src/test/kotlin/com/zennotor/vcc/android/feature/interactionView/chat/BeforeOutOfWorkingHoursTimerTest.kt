/*
 * Tests BeforeOutOfWorkingHoursTimer through a helper that builds it for one interaction type on a
 * fresh TestScheduler. The helper samples the shown system messages after each step of virtual
 * time. Configuration enables the warning with a time of 60, and the interaction fake reports only
 * the type. Chat and Video runs use identical settings, so any difference in their results comes
 * from the type alone.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/** The chat warns before the contact centre closes: with 100 s left and a 60 s warning, the warning appears after 40 s in a chat, not in another interaction. */
class BeforeOutOfWorkingHoursTimerTest {

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Starts the timer in an interaction of [type] and returns the system messages shown after each of [steps] seconds. */
    private fun shownAfter(type: InteractionType, vararg steps: Long): List<List<Any?>> {
        // Each call gets its own scheduler and handlers, so the two runs in the test share no
        // virtual time.
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val shown = mutableListOf<Any?>()
        val config = fake<IClientApplicationConfigurationProvider> { name, _ ->
            when (name) { "timeToDisplayMessageBeforeOutOfWorkingHours" -> 60; "isMessageBeforeOutOfWorkingHours" -> true; else -> null } }
        val chat = fake<ChatComponent> { name, args ->
            when (name) { "getUnreadCount" -> 100; "showSystemMessage" -> { shown += args[0]; null }; else -> null } }
        BeforeOutOfWorkingHoursTimer(config, chat, fake<ITextResourcesProvider> { _, _ -> "closing soon" },
            fake<IInteractionObject> { name, _ -> if (name == "getInteractionType") type else null })
        // advanceTimeBy is cumulative: steps of 39 and 1 reach 40 s in total. Each sample is a
        // copy, so later messages do not change earlier samples.
        return steps.map { scheduler.advanceTimeBy(it, TimeUnit.SECONDS); shown.toList() }
    }

    @Test
    fun theWarningComesWhenTheWarningTimeStartsAndOnlyInAChat() {
        // Nothing at 39 s, then one OutOfWorkingHours message once 40 s is reached.
        assertEquals(listOf(emptyList(), listOf(ChatMessageSource.OutOfWorkingHours)), shownAfter(InteractionType.Chat, 39, 1))
        // A video interaction shows nothing, even at 40 s.
        assertEquals(listOf(emptyList<Any?>()), shownAfter(InteractionType.Video, 40))
    }
}
