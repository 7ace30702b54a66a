/*
 * Builds the page query for the INVOICE_DATA_FORM screen type and makes it parcelable.
 */
package eu.pelravex.vas.invoicedata

import android.os.Parcel
import android.os.Parcelable
import eu.pelravex.vas.entity.PageQuery
import eu.pelravex.vas.entity.QueryRequest
import eu.pelravex.vas.entity.ScreenType2
import eu.pelravex.vas.model.json.Json

@Json
class InvoiceDataFormContent : QueryRequest(PageQuery(ScreenType2.INVOICE_DATA_FORM)), Parcelable {
    /**
     * This class declares no fields, so only a marker int is written, and createFromParcel builds
     * a fresh instance.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InvoiceDataFormContent> = object : Parcelable.Creator<InvoiceDataFormContent> {
            override fun newArray(size: Int): Array<InvoiceDataFormContent?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): InvoiceDataFormContent {
                // Reading the marker keeps the parcel position aligned with what writeToParcel
                // wrote.
                `in`.readInt()
                return InvoiceDataFormContent()
            }
        }
    }
}
