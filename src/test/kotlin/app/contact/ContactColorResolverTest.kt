package app.contact

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import com.calnono.one.presentation.manager.contact.ContactColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactColorResolverTest {

    /** Answers each colour with its resource id, so the test sees which colour a contact got. */
    private class ColorIdContext(base: Context) : ContextWrapper(base) {
        private val ids = @Suppress("DEPRECATION") object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
            override fun getColor(id: Int, theme: Theme?) = id
        }
        override fun getResources(): Resources = ids
    }

    @Test
    fun eachNewContactTakesTheNextColourAndKeepsIt() {
        val context = ColorIdContext(ApplicationProvider.getApplicationContext())
        val colors = listOf("anna", "piotr", "ewa", "anna").map { ContactColorResolver.resolveColor(context, it) }
        // The resolver is an object: start from whatever colour the first contact gets.
        val all = ContactColor.values().map { it.value }
        val first = all.indexOf(colors[0])
        val expected = (0 until 3).map { all[(first + it) % all.size] }
        assertEquals(expected + expected[0], colors)
    }
}
