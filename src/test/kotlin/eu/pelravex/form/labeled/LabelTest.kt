/*
 * Checks that Label keeps the text it was given apart from what its label view shows once the
 * label is required.
 */
package eu.pelravex.form.labeled

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A required label shows its text with " *"; the label text itself stays bare. */
@RunWith(RobolectricTestRunner::class)
class LabelTest {

    /**
     * NameLabel exists only to read labelText through a subclass method.
     */
    private class NameLabel(context: Context) : Label(context) {
        fun text() = labelText
    }

    @Test
    fun requiredLabelIsMarked() {
        val label = NameLabel(ApplicationProvider.getApplicationContext())
        label.setLabel("Name")
        // setRequired is called after setLabel, so the marker is added to text that is already
        // set.
        label.setRequired(true)
        assertEquals("Name *", label.labelView.text.toString())
        assertEquals("Name", label.text())
    }
}
