package eu.pelravex.vas.invoicedata

import http.BaseUrl
import retrofit2.http.Body
import call.Call2

interface InvoiceDataApi {
    /**
     * Posts an InvoiceSetRequest to "./". The reply carries no payload beyond InvoiceEmptyResult.
     */
    @BaseUrl("./")
    fun fetch(@Body request: InvoiceSetRequest): Call2<InvoiceEmptyResult>
}
