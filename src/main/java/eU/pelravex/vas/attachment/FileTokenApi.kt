/*
 * Declares a Retrofit endpoint that POSTs an attachment file request and returns an
 * AttachmentResult.
 */
package eu.pelravex.vas.attachment

import retrofit2.http.POST as BaseUrl
import retrofit2.http.Body
import eu.pelravex.vas.query.Call2

interface FileTokenApi {

    @BaseUrl("./")
    fun fetchFileToken(@Body request: AttachmentFileRequest): Call2<AttachmentResult>
}
