/*
 * A paged query for the payment-list content type whose page position is exposed as the item
 * source. The getter and the setter both key on that one content type. Parcelling carries no
 * state: the writer puts a single int, and the creator reads it and returns a fresh instance. Any
 * page handle set before parcelling is therefore not restored.
 */
package eu.pelravex.vas.paymentlist

import android.os.Parcel
import android.os.Parcelable
import eu.pelravex.vas.entity.PageQuery
import eu.pelravex.vas.entity.QueryRequest
import eu.pelravex.vas.entity.ScreenType2
import eu.pelravex.vas.matchers.PageInfo
import eu.pelravex.vas.model.json.Json
import listing.ItemSourceProvider

@Json
class PaymentListContent : QueryRequest(PageQuery(ContentFactory.contentType)), ItemSourceProvider, Parcelable {

    override fun getItemSource(): PageInfo = getHandleOf(contentType)

    override fun setItemSource(value: PageInfo) = setHandleOf(value, contentType)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only this marker value; no query fields are written.
        parcel.writeInt(1)
    }

    companion object ContentFactory {

        /**
         * Also used in the superclass constructor call, so the page query and the handle lookups
         * share one key.
         */
        private val contentType = ScreenType2.PAYMENT_LIST_CONTENT

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentListContent> = ContentCreator()
    }

    class ContentCreator : Parcelable.Creator<PaymentListContent> {

        override fun createFromParcel(data: Parcel): PaymentListContent {
            // Consumes the marker, so the parcel position matches what `writeToParcel` produced.
            data.readInt()
            return PaymentListContent()
        }

        override fun newArray(size: Int): Array<PaymentListContent?> {
            return arrayOfNulls(size)
        }
    }
}
