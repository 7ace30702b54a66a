/*
 * Fills a SingleTextAdapter of cities with selection enabled, gets a row view, and checks the
 * shown name, the selected value and its position.
 */
package adapter2

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.android.toolkit.model.Named
import eu.pelravex.vas.matchers.Mappers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * As a data class, City compares by name, so a fresh City("Krakow") matches the one already in the
 * adapter.
 */
data class City(private val cityName: String) : Named {
    override fun getName(): String = cityName
}

@RunWith(RobolectricTestRunner::class)
class SingleTextAdapterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun selectableRowsShowTheirNamesAndAnEqualItemIsSelectedByPosition() {
        val adapter = SingleTextAdapter<City>(context, Mappers.nameMapper())
        // As ListSelectableDialog sets it up: rows use the drop-down layout.
        adapter.setAllowSelection(true)
        adapter.addAll(listOf(City("Gdansk"), City("Krakow")))

        val row = adapter.getView(1, null, FrameLayout(context))
        // text1 is the platform's standard id for the row's text view.
        assertEquals("Krakow", row.findViewById<TextView>(android.R.id.text1).text.toString())

        val selection = City("Krakow")
        adapter.setItem(selection)
        // getPosition finds the equal item at 1, even though selection is a different instance.
        assertEquals(1, adapter.getPosition(selection))
        // assertSame shows that the adapter keeps the given instance as the selected value, not
        // the equal one from its list.
        assertSame(selection, adapter.selectedValue)
        // Selecting an item leaves the list's content and order unchanged.
        assertEquals(listOf(City("Gdansk"), City("Krakow")), adapter.toList())
    }
}
