package eu.pelravex.vas.attachment

import http.BaseUrl
import retrofit2.http.Body
import call.Call2

interface FileTokenApi {

    /**
     * Posts an attachment file request to "./" and returns the token result.
     */
    @BaseUrl("./")
    fun fetchFileToken(@Body request: AttachmentFileRequest): Call2<AttachmentResult>
}
