/*
 * fake() builds proxies that route each call by method name. The launcher records register and
 * callSimple arguments and fails on any other method, while the box answers only getTermsList. The
 * single launch call is unpacked into request code, screen and writer. The writer is then replayed
 * into an empty Intent to read the terms back.
 */
package eu.pelravex.vas.terms2

import android.content.Intent
import app.intent.callers.IntentLauncher
import com.calnono.flame.testing.fake
import eu.pelravex.vas.extras.IntentWriter
import eu.pelravex.vas.navigation.ActivityScreen
import eu.pelravex.vas.terms.TermsBoxContract
import eu.pelravex.vas.terms.TermsList
import eu.pelravex.vas.terms.TermsListManipulator
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The terms box action: opens the terms list window with the box's terms written to the intent. */
@RunWith(RobolectricTestRunner::class)
class TermsListActionCreatorTest {

    @Test
    fun opensTheTermsListWithTheBoxsTerms() {
        val calls = mutableListOf<Array<Any?>>()
        val registered = mutableListOf<Any?>()
        // Each call returns null, and error(name) fails the test on any other launcher method.
        val launcher = fake<IntentLauncher> { name, args ->
            when (name) {
                "register" -> registered += args[0]
                "callSimple" -> calls += args
                else -> error(name)
            }
            null
        }
        val terms = TermsList()
        // check fails if the action asks the box for anything but its terms list.
        val box = fake<TermsBoxContract> { name, _ -> check(name == "getTermsList"); terms }

        // The 4 shows up as the suffix of the request code, which is both registered and used for
        // the launch.
        TermsListActionCreator(launcher).createAction(fake<ResultErrorListener<Void, Void>>(), 4).execute(box)

        // single() fails on zero or several launches; the first three arguments are request code,
        // screen and writer.
        val (code, screen, writer) = calls.single()
        assertEquals(listOf<Any?>("TermsListActionCreator.terms_list_action4"), registered)
        assertEquals("TermsListActionCreator.terms_list_action4", code)
        assertEquals(ActivityScreen.TERMS_LIST, screen)
        val intent = Intent()
        (writer as IntentWriter).writeToIntent(intent)
        // The Intent is never parcelled here, so the same list instance comes back.
        assertSame(terms, TermsListManipulator.fromIntent(intent))
    }
}
