package eu.pelravex.vas.invoices

import app.events5.Option
import app.res.StringIds2
import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.vas.products.CartProductItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** The invoice item's option menu: the chosen option runs its action on the selected item; nothing runs without a selected item. */
class ActionViewModelTest {

    @Test
    fun theChosenOptionRunsItsActionOnTheSelectedItem() {
        val runs = mutableListOf<Pair<String, CartProductItem>>()
        val model = ActionViewModelFactory(ValueAction { runs += "first" to it }, ValueAction { runs += "second" to it }, ValueAction { runs += "third" to it })
            .create(ActionViewModel::class.java)
        val option = Option(StringIds2.stringT0.toString(), "Option")
        model.handleEvent(option)
        val item = CartProductItem(null, null)
        model.setSelectedItem(item)
        model.handleEvent(option)
        assertEquals(listOf("second" to item), runs)
    }
}
