/*
 * Wraps an InvoiceListContent query as a service request against InvoiceListApi that produces
 * InvoiceListWrapper responses. The base class receives the content when it is constructed.
 * getServiceClass names the Retrofit interface, and createCall issues the call with the content as
 * its body. createConverter gives the query layer the response class and this constructor.
 */
package eu.pelravex.vas.invoice

import android.os.Parcel
import android.os.Parcelable
import eu.pelravex.vas.entity.BaseServiceRequest
import eu.pelravex.vas.query.QueryDescriptor
import eu.pelravex.vas.query.QuerySpec
import eu.pelravex.vas.query.Call2

class InvoiceListRequest(
        private val request: InvoiceListContent
) : BaseServiceRequest<InvoiceListWrapper, InvoiceListApi, InvoiceListContent>(request), Parcelable {
    override fun getServiceClass(): Class<InvoiceListApi> = InvoiceListApi::class.java

    override fun createCall(api: InvoiceListApi, request: InvoiceListContent): Call2<InvoiceListWrapper> {
        return api.fetchInvoiceList(request)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Delegates entirely to the content's own parcel format, which createFromParcel reads back
     * through InvoiceListContent.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InvoiceListRequest> = object : Parcelable.Creator<InvoiceListRequest> {
            override fun newArray(size: Int): Array<InvoiceListRequest?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): InvoiceListRequest {
                return InvoiceListRequest(InvoiceListContent.CREATOR.createFromParcel(`in`))
            }
        }

        fun createConverter(): QuerySpec<InvoiceListContent, InvoiceListRequest, InvoiceListWrapper> {
            return QueryDescriptor(InvoiceListWrapper::class.java, ::InvoiceListRequest)
        }
    }
}
