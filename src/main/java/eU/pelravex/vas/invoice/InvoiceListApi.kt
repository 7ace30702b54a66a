/*
 * Declares a Retrofit endpoint that POSTs the invoice list query and returns an
 * InvoiceListWrapper.
 */
package eu.pelravex.vas.invoice

import retrofit2.http.POST as BaseUrl
import retrofit2.http.Body
import eu.pelravex.vas.query.Call2

interface InvoiceListApi {
    @BaseUrl("./")
    fun fetchInvoiceList(@Body req: InvoiceListContent): Call2<InvoiceListWrapper>
}
