/*
 * Builds the invoice list page query for the INVOICE_LIST_CONTENT screen type, and lets a list
 * source get and set its paging handle.
 */
package eu.pelravex.vas.invoice

import android.os.Parcel
import android.os.Parcelable
import eu.pelravex.vas.entity.PageQuery
import eu.pelravex.vas.entity.QueryRequest
import eu.pelravex.vas.entity.ScreenType2
import eu.pelravex.vas.matchers.PageInfo
import eu.pelravex.vas.model.json.Json
import listing.ItemSourceProvider

@Json
class InvoiceListContent : QueryRequest(PageQuery(contentType)), ItemSourceProvider, Parcelable {
    /**
     * Both accessors use contentType as the key, so the handle set here is the one getItemSource
     * returns.
     */
    override fun setItemSource(pageKey: PageInfo) {
        setHandleOf(pageKey, contentType)
    }

    override fun getItemSource(): PageInfo {
        return getHandleOf(contentType)
    }

    /**
     * Only a marker int is written, and the restored instance is built by the constructor alone,
     * so a handle set earlier is not carried over.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        private val contentType = ScreenType2.INVOICE_LIST_CONTENT

        @JvmField val CREATOR: Parcelable.Creator<InvoiceListContent> = object : Parcelable.Creator<InvoiceListContent> {
            override fun newArray(size: Int): Array<InvoiceListContent?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): InvoiceListContent {
                `in`.readInt()
                return InvoiceListContent()
            }
        }
    }
}
