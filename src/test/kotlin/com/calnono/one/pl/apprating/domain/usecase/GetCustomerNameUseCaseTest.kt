/*
 * Runs GetCustomerNameUseCase on one customer per call, built from a first name and an address
 * name. The provider fake answers only fetchContext, with that customer. The test expects the
 * first name when it is present, the address name when it is blank, and a failure when both are
 * empty.
 */
package com.calnono.one.pl.apprating.domain.usecase

import app.core.result.Result2
import app.customer.CustomerModel
import app.customer.context.CustomerContextProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import errors.CustomerNameError
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetCustomerNameUseCaseTest {

    private fun name(firstName: String, addressName: String) = runBlocking {
        // The same address is passed for both address parameters of the customer. Its first field
        // is the name the use case falls back to.
        val address = CustomerModel.AddressModel(addressName, "", "", "", "", "", "", "", "")
        val customer = CustomerModel(
            CustomerModel.ContactDataModel(CustomerModel.PhoneModel("48", "600100200"), ""), address, address, null, 1,
            firstName, null, "KOWALSKI", "", "", "", ""
        )
        // check throws with the called method's name for any call other than fetchContext, so an
        // unexpected call fails the test.
        val provider = fake<CustomerContextProvider> { n, _ ->
            check(n == "fetchContext") { n }
            Result2.Success(customer)
        }
        // single() throws unless the flow emits exactly one result.
        GetCustomerNameUseCase(provider, UnconfinedIoDispatchers).prepare(Unit).single()
    }

    @Test
    fun `the rating prompt greets the customer by first name, else by the address name`() {
        assertEquals(Result2.Success("Anna-Maria"), name("ANNA-MARIA", "FIRMA SP. Z O.O."))
        // A blank first name counts as absent. The expected values show each word capitalised:
        // "SP." becomes "Sp.", while "O.O." keeps both capitals.
        assertEquals(Result2.Success("Firma Sp. Z O.O."), name(" ", "FIRMA SP. Z O.O."))
        assertEquals(Result2.Failure(CustomerNameError), name("", ""))
    }
}
