/*
 * createValueCallback turns an incoming value into a product with the converter and passes it to
 * the request built by the ResultSubscriberFactory. It then hands the loaded product and its
 * favourites to the handler. The fake request records each product and answers at once, so the
 * chain runs synchronously within onValue.
 */
package app.favourites

import android.os.Parcel
import android.os.Parcelable
import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.vas.common.ProductWithFavourites
import eu.pelravex.vas.query.ResultSubscriberFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductFavouritesFactoryTest {

    /**
     * A data class, so that assertions compare by code; its parcel methods write nothing.
     */
    private data class Code(val code: String) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }

    private class Loaded(private val product: Code, private val favourites: List<String>) :
        ProductWithFavourites<Code, List<String>> {
        override fun getProduct() = product
        override fun getProductFavourites() = favourites
    }

    @Test
    fun productIsConvertedLoadedAndItsFavouritesHandedOn() {
        val requested = mutableListOf<Code>()
        // The favourites request answers each product with two favourites named after it.
        val request = ResultSubscriberFactory<Code, Loaded> { listener ->
            ValueAction<Code> {
                requested += it
                listener.onResult(Loaded(it, listOf("${it.code}-1", "${it.code}-2")))
            }
        }
        val handled = mutableListOf<Pair<Code, List<String>>>()
        // The converter maps 7 to Code("P7"), which the request then loads.
        val callback = ProductFavouritesFactory.createValueCallback<Int, Code, Loaded, List<String>>(
            { product, favourites -> handled += product to favourites }, request, { Code("P$it") })

        callback.onValue(7)

        assertEquals(listOf(Code("P7")), requested)
        // The handler receives the product together with the two favourites the request built from
        // its code.
        assertEquals(listOf(Code("P7") to listOf("P7-1", "P7-2")), handled)
    }
}
