/*
 * Downloads a URL into a file on the IO dispatcher with OkHttp and reports success as whether the
 * destination ends up non-empty. The HTTP status plays no part in the result.
 */
package com.calnono.one.data.feature.download

import injection.config.AppScope as b_2
import com.dynatrace.android.callback.OkCallback as d_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.squareup.anvil.annotations.ContributesBinding
import app.storage.copyStreamToFile
import download.FileDownloader
import java.io.File
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

@ContributesBinding(b_2::class)
class OkHttpFileDownloadManager(
    private val okHttpClient: OkHttpClient,
    private val dispatcherProvider: DispatcherProvider
) : FileDownloader {

    override suspend fun downloadFile(
        url: String,
        destination: File
    ): Boolean = withContext(dispatcherProvider.io()) {
        try {
            val request = okhttp3.Request.Builder().url(url).build()

            // Only the response body is read. The status code is never checked, so an error page's
            // body is written to the file as well.
            val response = d_2.execute(okHttpClient.newCall(request)).body
            val inputStream = response?.byteStream()

            if (inputStream != null) {
                destination.copyStreamToFile(inputStream)
            }

            // A null body leaves the file untouched, so a non-empty file already at the
            // destination still yields true. An empty body written out yields false.
            destination.exists() && destination.length() > 0
        } catch (e: Exception) {
            // Any exception, such as a malformed URL, a network failure or a failed write, turns
            // into false instead of propagating.
            false
        }

    }

}
