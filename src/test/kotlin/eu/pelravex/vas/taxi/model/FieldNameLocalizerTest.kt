/*
 * A StringResources object whose formatted string only wraps its first argument makes the asserted
 * displayName show exactly the label list FillProfileFactory builds. Real labels come from the app
 * resources through FieldNameLocalizer on the Robolectric context.
 */
package eu.pelravex.vas.taxi.model

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.res.StringIds
import app.view2.StringResources
import eu.pelravex.vas.profile.FillProfileFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Taxi order's fill-profile request: the missing profile fields are listed by their labels; a field with no label is left out. */
@RunWith(RobolectricTestRunner::class)
class FieldNameLocalizerTest {

    @Test
    fun theMessageListsTheLabelsOfKnownFields() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // getString and the quantity string return empty text; only getFormattedString reaches the
        // result.
        val strings = object : StringResources {
            override fun getString(resId: Int) = ""
            override fun getFormattedString(resId: Int, vararg objects: Any?) = "Fill in: ${objects[0]}"
            override fun getQuantityString2(resId: Int, character: Int, vararg args: Any?) = ""
        }
        // "Street" has no label and is dropped. Email and Phone keep their input order, joined by
        // a comma and space.
        val request = FillProfileFactory.createWithMessage(strings, true, 0, listOf("Email", "Street", "Phone"), FieldNameLocalizer(context))
        assertEquals("Fill in: ${context.getString(StringIds.taxi_profile_email)}, ${context.getString(StringIds.taxi_profile_phone)}",
            request.displayName)
    }
}
