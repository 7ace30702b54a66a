/*
 * Runs FillProfileAction against a fake IntentLauncher that only records the arguments of
 * callWithResultConfig. The recorded IntentWriter is then written into a blank Intent so the
 * static readers can check what it put there.
 */
package eu.pelravex.vas.profile

import android.content.Intent
import app.android.resource.MessageIds
import app.intent.callers.IntentLauncher
import app.title.TitleResIdParam
import com.calnono.flame.testing.fake
import eu.pelravex.vas.extras.IntentWriter
import eu.pelravex.vas.navigation.ActivityScreen
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fill-profile request opens the edit-profile screen with the missing fields and message; only a required fill gets a title. */
@RunWith(RobolectricTestRunner::class)
class FillProfileActionTest {

    /**
     * Returns the recorded arguments and the Intent filled from the third one. If
     * callWithResultConfig was never called, call stays empty and call[2] throws.
     */
    private fun launch(request: FillProfileRequest): Pair<List<Any?>, Intent> {
        var call = emptyList<Any?>()
        val launcher = fake<IntentLauncher> { name, args -> if (name == "callWithResultConfig") call = args.toList(); null }
        FillProfileAction(launcher).createAction(fake<ResultErrorListener<Void, Void>>(), 3).execute(request)
        return call to Intent().also { (call[2] as IntentWriter).writeToIntent(it) }
    }

    @Test
    fun aRequiredFillOpensEditProfileWithFieldsMessageAndTitle() {
        val (call, intent) = launch(FillProfileRequestData("Fill in: Email", true, listOf("Email")))
        // The request code string ends in 3, the same number that was passed to createAction.
        assertEquals("FillProfileAction.REQUEST_CODE3", call[0])
        assertEquals(ActivityScreen.EDIT_PROFILE, call[1])
        assertEquals(listOf("Email"), FillProfileAction.getRequiredFields(intent))
        assertEquals("Fill in: Email", FillProfileAction.getRequestMessage(intent))
        assertEquals(MessageIds.fill_profile_title, TitleResIdParam.getTitleResId(intent))

        // Without the required flag no title id is written, and a null message is accepted.
        assertNull(TitleResIdParam.getTitleResId(launch(FillProfileRequestData(null, false, listOf("Phone"))).second))
    }
}
