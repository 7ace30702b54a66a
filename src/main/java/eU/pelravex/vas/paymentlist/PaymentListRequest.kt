/*
 * Service request that posts a `PaymentListContent` through `PaymentListApi.fetchPaymentList` and
 * expects a `PaymentListHolder`. Its parcel form is just the parcel form of its content.
 * `PaymentListRequestCreator` mirrors that by reading the content back first and then wrapping it
 * in a new request.
 */
package eu.pelravex.vas.paymentlist

import android.os.Parcel
import android.os.Parcelable
import eu.pelravex.vas.entity.BaseServiceRequest
import eu.pelravex.vas.query.QueryDescriptor
import eu.pelravex.vas.query.QuerySpec
import eu.pelravex.vas.query.Call2

class PaymentListRequest(private val content: PaymentListContent) :
    BaseServiceRequest<PaymentListHolder, PaymentListApi, PaymentListContent>(content), Parcelable {

    override fun describeContents() = 0

    override fun getServiceClass() = PaymentListApi::class.java

    protected override fun createCall(api: PaymentListApi, request: PaymentListContent): Call2<PaymentListHolder> {
        return api.fetchPaymentList(request)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Delegates entirely to the content, so the request adds nothing of its own to the parcel.
        content.writeToParcel(dest, flags)
    }

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentListRequest> = PaymentListRequestCreator()

        fun createRequestFactory(): QuerySpec<PaymentListContent, PaymentListRequest, PaymentListHolder> {
            // Each content value given to the spec becomes its own new request.
            return QueryDescriptor(PaymentListHolder::class.java, { it -> PaymentListRequest(it as PaymentListContent) })
        }
    }

    class PaymentListRequestCreator : Parcelable.Creator<PaymentListRequest> {

        override fun createFromParcel(parcel: Parcel): PaymentListRequest {
            // Reads through the content's creator, matching `writeToParcel`.
            return PaymentListRequest(PaymentListContent.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PaymentListRequest?> {
            return arrayOfNulls(size)
        }
    }
}
