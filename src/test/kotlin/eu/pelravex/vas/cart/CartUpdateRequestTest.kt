/*
 * Checks that the update-cart query mapper puts the given docket into the request as the same
 * instance, not a copy.
 */
package eu.pelravex.vas.cart

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartUpdateRequestTest {

    @Test
    fun requestBuiltBySpecReadsItsDocketBackFromTheUpdateCartQuery() {
        val update = CartUpdateData(emptyList(), emptyList())
        val request = CartUpdateRequest.createRequest().queryMapper().convert(update)
        assertSame(update, request.cart)
    }
}
