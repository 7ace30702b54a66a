/*
 * Inflates ArrowButton from attribute sets built in Robolectric and checks which child views it
 * shows: the primary text alone hides the end icon and the second label, while adding secondary
 * text and an end icon shows both.
 */
package com.calnono.one.pl.ui.view.button

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.calnono.one.pl.app.R as AppR

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArrowButtonTest {

    /**
     * Built in a field initializer, so every test gets its own activity, running under the plain
     * Application set by Config.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun labelsOnly_hidesEndIconAndSecondLabel() {
        // Attributes are given as resource references, so the expected texts are read back from
        // the same framework strings.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(AppR.attr.primaryText, "@android:string/ok")
            .build()
        val button = ArrowButton(activity, attrs)
        val label = button.findViewById<android.widget.TextView>(AppR.id.arrow_first_label)

        assertEquals(activity.getString(android.R.string.ok), label.text.toString())
        assertEquals(View.GONE, button.findViewById<View>(AppR.id.arrow_end_icon).visibility)
        assertEquals(View.GONE, button.findViewById<View>(AppR.id.arrow_second_label).visibility)
    }

    @Test
    fun endIconAndSecondaryText_areShown() {
        // Any drawable resource serves as the end icon here; only the icon view's visibility is
        // checked.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(AppR.attr.primaryText, "@android:string/ok")
            .addAttribute(AppR.attr.secondaryText, "@android:string/cancel")
            .addAttribute(AppR.attr.endIcon, "@drawable/arrow_button_background")
            .build()
        val button = ArrowButton(activity, attrs)
        val second = button.findViewById<android.widget.TextView>(AppR.id.arrow_second_label)

        assertEquals(View.VISIBLE, button.findViewById<View>(AppR.id.arrow_end_icon).visibility)
        assertEquals(View.VISIBLE, second.visibility)
        assertEquals(activity.getString(android.R.string.cancel), second.text.toString())
    }
}
