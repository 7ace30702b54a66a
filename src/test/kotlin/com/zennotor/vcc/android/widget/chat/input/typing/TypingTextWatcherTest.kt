/*
 * Checks that typing is reported once and then cleared. The first keystroke reports true and later
 * ones add nothing until a 5 s timer on the computation scheduler reports false. Putting a test
 * scheduler in place of that scheduler lets the test decide when the timer fires.
 */
package com.zennotor.vcc.android.widget.chat.input.typing

import com.calnono.flame.testing.fake
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/** The consultant sees "typing" once for the first keystroke, cleared 5 s later or at once when the input is emptied. */
class TypingTextWatcherTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun typingIsReportedOnceAndClearedAfterFiveSeconds() {
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val reported = mutableListOf<Any?>()
        // The first fake records the argument of each call it gets; the second ignores its calls.
        val watcher = TypingTextWatcher(fake { _, args -> reported += args[0]; null }, fake { _, _ -> null })

        watcher.onTextChanged("h", 0, 0, 1)
        watcher.onTextChanged("hi", 1, 0, 1)
        // Fires the 5 s timer, so false is reported before the next keystroke starts a new true.
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS)
        watcher.onTextChanged("hi!", 2, 0, 1)
        // The text here is a single space, and it still counts as emptied: false is reported at
        // once, without waiting for the timer.
        watcher.onTextChanged(" ", 0, 3, 1)

        assertEquals(listOf(true, false, true, false), reported)
    }
}
