/*
 * Runs AddressExecutor with stub suppliers and an address book whose completion the test triggers
 * by hand, so the order of save and send can be seen.
 */
package eu.pelravex.vas.checkout

import choice.ChoiceSelector
import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.vas.checkout2.AddressWithNotes
import eu.pelravex.vas.checkout2.DeliveryMethods
import eu.pelravex.vas.checkout2.DeliveryParams
import eu.pelravex.vas.dynamicform.FormChoiceGroup
import eu.pelravex.vas.dynamicform.FormChoiceItem
import eu.pelravex.vas.entity.Code
import eu.pelravex.vas.query.ResultSubscriberFactory
import operation.binding.ResultListener
import org.junit.Assert.assertEquals
import org.junit.Test
import storage.StorageAccess

class AddressExecutorTest {

    @Test
    fun `a valid address is saved first, then the delivery params carry the current method and choices`() {
        val method = DeliveryMethods.DeliveryMethod()
        // DeliveryMethod gets its code through the field declared on Code, set by reflection.
        Code::class.java.getDeclaredField("code").apply { isAccessible = true }.set(method, "courier")
        val address = AddressWithNotes()
        val savedAddresses = mutableListOf<AddressWithNotes>()
        var saved: ResultListener<in Any>? = null
        // Keeps the listener the executor registers and records each address handed to the save
        // action.
        val addressBook = ResultSubscriberFactory<AddressWithNotes, Any> { listener ->
            saved = listener; ValueAction<AddressWithNotes> { savedAddresses += it }
        }
        val sent = mutableListOf<DeliveryParams>()
        val choices = ChoiceSelector<FormChoiceGroup, FormChoiceItem> { mapOf<String, Any>("floor" to 3) }

        val executor = AddressExecutor({ sent += it }, { null }, choices, { 42L }, { method }, { address }, { true }, addressBook)
        executor.execute()
        assertEquals(listOf(address), savedAddresses)
        // Nothing is sent while the save is still pending.
        assertEquals(0, sent.size)

        // Completing the save is what sends the delivery params.
        saved!!.onResult("address saved")
        val written = mutableMapOf<String, Any?>()
        // Storage that records every key written, so the params can be compared as one map.
        sent.single().accept(object : StorageAccess {
            override fun putValue(key: String, value: Any?): StorageAccess { written[key] = value; return this }
            override fun getValue(key: String): Any? = written[key]
        })
        // OrderID comes from the 42 supplier, MethodCode from the method's code, and Params from
        // the choice selector; the delivery time stays null.
        assertEquals(mapOf("OrderID" to 42L, "MethodCode" to "courier", "Address" to address, "DeliveryTime" to null,
            "Params" to mapOf("floor" to 3)), written)
    }
}
