/*
 * Downloads documents over OkHttp as raw bytes, serving as the app's DocumentFetcher.
 * fetchDocument sends a JSON POST for URLs that contain the matched host text and carry
 * method=post, and a plain GET otherwise, while fetchDocumentWithHeaders sends a form POST. Every
 * path ends in fetchBytes, which takes a Request.Builder from buildRequest, attaches the body for
 * the chosen BytesActionType and runs the call synchronously. buildRequest turns access_token into
 * a bearer header for the JSON POST and copies WebView cookies onto every request.
 */
package com.calnono.one.pl.data.feature.documents

import android.net.Uri
import android.webkit.CookieManager
import app.documents.DocumentFetcher
import app.documents.DocumentsBinding
import app.logging3.Logger2 as Logger
import com.calnono.one.documents.DocumentsException
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.UnsupportedEncodingException

/**
 * Anvil binds this class as the app-scoped DocumentFetcher in place of the DocumentsBinding
 * contribution.
 */
@ContributesBinding(AppScope::class, replaces = [DocumentsBinding::class])
@AppScope
class PolandDocumentsOkHttpNetDataSource(
    private val client: OkHttpClient
) : DocumentFetcher {

    /**
     * Selects which body, if any, fetchBytes attaches to the request.
     */
    enum class BytesActionType(val bytesActionType: String) {
        POST_FORM_BODY_BUILDER_TYPE("post_form_body_builder_type"),
        POST_BODY_TYPE("post_body_type"),
        GET_TYPE("get_type")
    }

    override fun fetchDocument(url: String): ByteArray {
        // Both checks must pass: a matched URL with method=post goes out as a POST, while the same
        // URL without it is fetched by GET with its query intact.
        return if (url.contains("centrum24") && isPostRequest(url)) {
            val json = JSONObject()
            try {
                // nodeRef is copied into the JSON body because buildRequest drops the query on
                // this path; a JSON error is only logged, and the body is sent without it.
                json.put(NODE_REF_KEY, getQueryParam(url, NODE_REF_KEY))
            } catch (e: JSONException) {
                Logger.logError("PlDocumentsNetDataSource", e.message, e)
            }
            val jsonMediaType = (JSON_MEDIA_TYPE).toMediaTypeOrNull()
            val requestBody = json.toString().toRequestBody(jsonMediaType)
            fetchBytes(url, BytesActionType.POST_BODY_TYPE, true, body = requestBody)
        } else {
            fetchBytes(url, BytesActionType.GET_TYPE, false)
        }
    }

    /**
     * Function that downloads the bytes at the given url
     * @param url: The given url where we need to start download
     * @param bytesActionType: The enum value indicating which kind of download we need to perform
     * @param formBodyBuilder builder holding the form parameters for the post form request
     * @return the binary data in bytes
     */
    private fun fetchBytes(
        url: String,
        bytesActionType: BytesActionType,
        isCentrum24: Boolean,
        formBodyBuilder: FormBody.Builder? = null,
        body: RequestBody? = null
    ): ByteArray {
        // Encoding and I/O failures from executing the call or reading the body are rethrown as
        // DocumentsException with a fixed message.
        try {
            var bytes = byteArrayOf()
            val requestUrlBuilder = buildRequest(url, isCentrum24)
            val httpResponse: Response = when (bytesActionType) {
                BytesActionType.POST_FORM_BODY_BUILDER_TYPE -> {
                    if (formBodyBuilder != null) {
                        val requestBody = formBodyBuilder.build()
                        client.newCall(
                            requestUrlBuilder
                                .post(requestBody)
                                .build()
                        ).execute()
                    } else {
                        // A form POST needs a builder; fetchDocumentWithHeaders always supplies
                        // one.
                        throw DocumentsException("formBodyBuilder is null")
                    }
                }

                BytesActionType.POST_BODY_TYPE -> body?.let {
                    client.newCall(
                        requestUrlBuilder
                            .post(it)
                            .build()
                    ).execute()
                } ?: throw DocumentsException("body is null")

                BytesActionType.GET_TYPE -> {
                    client.newCall(
                        requestUrlBuilder
                            .get()
                            .build()
                    ).execute()
                }
            }
            if (httpResponse.isSuccessful) {
                // A non-2xx status or a null body returns an empty array rather than throwing.
                bytes = httpResponse.body?.bytes() ?: byteArrayOf()
            }
            return bytes
        } catch (ex: UnsupportedEncodingException) {
            throw DocumentsException("UnsupportedEncodingException")
        } catch (ex: IOException) {
            throw DocumentsException("IOException")
        }
    }

    /**
     * Reads the cookies that the WebView CookieManager holds for this URL and skips blank values,
     * so the request carries the same cookies as the WebView.
     */
    private fun findCookieHeader(url: String): Pair<String, String>? =
        CookieManager.getInstance().getCookie(url)?.takeIf { it.isNotBlank() }?.let {
            "Cookie" to it
        }

    private fun buildRequest(url: String, isCentrum24: Boolean): Request.Builder {
        val cookie = findCookieHeader(url)
        var rootRequest: Request.Builder
        if (isCentrum24) {
            // Drops the query, so a URL like .../doc?access_token=T&nodeRef=N becomes .../doc, and
            // T is sent as "Bearer T".
            val splitUrl = url.split("?")[0]

            rootRequest = Request.Builder()
                .addHeader("Content-Type", CONTENT_TYPE)
                .addHeader("Authorization", BEARER + getQueryParam(url, ACCESS_TOKEN_KEY))
                .url(splitUrl)
        } else {
            rootRequest = Request.Builder()
                .addHeader("Accept-Encoding", "")
                .url(url)
        }

        cookie?.let {
            with(rootRequest) {
                addHeader(it.first, it.second)
            }
        }

        return rootRequest
    }

    private fun getQueryParam(url: String, param: String): String {
        val uri = Uri.parse(url)
        // Only the two known keys are looked up; any other name yields an empty string.
        val result: Any? = when (param) {
            ACCESS_TOKEN_KEY -> uri.getQueryParameter(ACCESS_TOKEN_KEY)
            NODE_REF_KEY -> uri.getQueryParameter(NODE_REF_KEY)
            else -> ""
        }
        return result.toString()
    }

    override fun fetchDocumentWithHeaders(url: String, formParams: Map<String, String>): ByteArray {
        // Each map entry becomes one form field; an empty map sends an empty form POST.
        val formBodyBuilder = FormBody.Builder()
        formParams.forEach { entry ->
            formBodyBuilder.add(entry.key, entry.value)
        }
        return fetchBytes(url, BytesActionType.POST_FORM_BODY_BUILDER_TYPE, false, formBodyBuilder)
    }

    /**
     * True only when the method query parameter is exactly "post", matched case-sensitively.
     */
    private fun isPostRequest(url: String): Boolean =
        Uri.parse(url).getQueryParameter("method") == "post"

    companion object {
        private const val BEARER = "Bearer "
        private const val ACCESS_TOKEN_KEY = "access_token"
        private const val NODE_REF_KEY = "nodeRef"
        private const val JSON_MEDIA_TYPE = "application/json; charset=utf-8"
        private const val CONTENT_TYPE = "application/json"
    }
}
