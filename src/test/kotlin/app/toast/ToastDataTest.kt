/*
 * Checks how ToastData builds its spoken content description from the title, the label and the
 * optional overrides.
 */
package app.toast

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import org.junit.Assert.assertEquals
import org.junit.Test

class ToastDataTest {

    private val icon = ToastIcon(FlameImage.Resource(1), ToastIconType.SmallIcon)

    @Test
    fun contentDescriptionEndsTheTitleWithOneFullStopBeforeTheLabel() {
        assertEquals("Saved.\nDone", ToastData(icon, title = AnnotatedString("Saved"), label = AnnotatedString("Done")).contentDescription)
        // A title that already ends in a full stop gets no second one, so both cases give
        // "Saved.\nDone".
        assertEquals("Saved.\nDone", ToastData(icon, title = AnnotatedString("Saved."), label = AnnotatedString("Done")).contentDescription)
    }

    @Test
    fun spokenOverridesWinAndABlankTitleAddsNothing() {
        val data = ToastData(
            icon,
            title = AnnotatedString(" "),
            label = AnnotatedString("Done"),
            toastContentDescription = ToastContentDescription(labelContentDescription = "All done"),
        )
        // The label override replaces the label text. The blank title adds no text, no full stop
        // and no line break.
        assertEquals("All done", data.contentDescription)
    }
}
