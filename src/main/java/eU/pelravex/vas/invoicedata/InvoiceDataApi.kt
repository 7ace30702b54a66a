/*
 * Declares a Retrofit endpoint that POSTs an InvoiceSetRequest and returns an InvoiceEmptyResult.
 */
package eu.pelravex.vas.invoicedata

import retrofit2.http.POST as BaseUrl
import retrofit2.http.Body
import eu.pelravex.vas.query.Call2

interface InvoiceDataApi {
    @BaseUrl("./")
    fun fetch(@Body request: InvoiceSetRequest): Call2<InvoiceEmptyResult>
}
