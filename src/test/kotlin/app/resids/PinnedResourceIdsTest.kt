/*
 * Checks the numbers in the holder classes against the resource table Robolectric loads for the
 * app. Each check either reads a resource's type through getResourceTypeName or uses the id for
 * real work: inflating a binding, formatting plurals or loading a drawable. A number that points
 * at the wrong kind of resource fails one of these.
 */
package app.resids

import android.app.Application
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import app.res.DimenIds
import app.text10.QuantityStringConverter
import app.resources10.LayoutIds
import app.resources10.ViewIds
import com.calnono.one.pl.blik.databinding.ViewBlikBankAccountBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.bottomsheet.BottomSheetModel

/**
 * The numbers the holder classes hold are pinned in res/values/public.xml: each one names a
 * resource of the type the code uses it as.
 */
@RunWith(RobolectricTestRunner::class)
class PinnedResourceIdsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun bindingInflatesItsPinnedLayoutAndFindsEachViewByTheHoldersIds() {
        // The binding is inflated with the application context, so its view ids come from the same
        // resource table the holder numbers are checked against.
        val binding = ViewBlikBankAccountBinding.inflate(LayoutInflater.from(app))

        assertEquals("layout", app.resources.getResourceTypeName(LayoutIds.layoutUpperE))
        assertEquals(ViewIds.viewLowerJ, binding.titleText.id)
        assertEquals(ViewIds.viewLowerK, binding.accountLayout.id)
        assertEquals("id", app.resources.getResourceTypeName(binding.footerText.id))
    }

    @Test
    fun pluralIdFromTheHolderFormatsTheCount() {
        // The converter uses the value itself as the quantity and DimenIds.dimenH as the plurals
        // id for every value. A count of 1 must pick the singular form, and 3 the plural.
        val converter = QuantityStringConverter<Int>({ it }, { DimenIds.dimenH }, app.resources)

        assertEquals("plurals", app.resources.getResourceTypeName(DimenIds.dimenH))
        assertEquals("1 ticket", converter.convert(1))
        assertEquals("3 tickets", converter.convert(3))
    }

    @Test
    fun defaultIconOfTheBottomSheetModelIsADrawable() {
        // Title, message and button text are all 0, since only the default icon is checked.
        val model = BottomSheetModel(title = 0, message = 0, textPositiveButton = 0)

        assertEquals("drawable", app.resources.getResourceTypeName(model.icon))
        assertNotNull(ContextCompat.getDrawable(app, model.icon))
    }
}
