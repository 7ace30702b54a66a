/*
 * Declares one POST to the relative path "./" that sends `PaymentListContent` as the body and
 * returns a `PaymentListHolder` call.
 */
package eu.pelravex.vas.paymentlist

import retrofit2.http.POST as BaseUrl
import retrofit2.http.Body
import eu.pelravex.vas.query.Call2

interface PaymentListApi {

    @BaseUrl("./")
    fun fetchPaymentList(@Body content: PaymentListContent): Call2<PaymentListHolder>
}
