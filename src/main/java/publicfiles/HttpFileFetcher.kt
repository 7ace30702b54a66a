package publicfiles

import app.logging4.Logger2 as Logger
import app.serialization.DataConverter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A file fetcher implementation that fetches files from HTTP/HTTPS URLs.
 *
 * @property parser A converter for parsing fetched files into an instance of type [T].
 * @property repository A date repository for checking the stored last-modified date of the file.
 * @property client The HTTP client used for fetching files.
 * @property dateFormat The date format used for parsing the last-modified header of the fetched files.
 */
internal class HttpFileFetcher<T : Any>(
    private val parser: DataConverter<T>,
    private val repository: DateRepository,
    private val client: OkHttpClient,
    private val dateFormat: DateFormat = SimpleDateFormat("EEE, dd MMM yyy HH:mm:ss z", Locale.US)
) : FileFetcher<T> {

    private val tag = HttpFileFetcher::class.java.simpleName

    /**
     * Returns null when the stored copy is current, the GET is not successful, or anything throws;
     * errors are logged, never rethrown.
     */
    override fun fetch(url: String, forceDownload: Boolean): T? {
        try {
            if (!forceDownload) {
                val localLastModified = repository.get(url)

                // Skip the download when the server copy is not newer than the stored one.
                localLastModified?.let {
                    // The HEAD check runs only when a date was stored, so the first fetch of a URL
                    // always does a full GET.
                    val head = Request.Builder().url(url).head().build()
                    val headResponse = client.newCall(head).execute()

                    if (headResponse.isSuccessful) {
                        // A missing or unparsable header yields null, which falls through to a
                        // full download instead of skipping.
                        val rawServerLastModified = runCatching {
                            headResponse.header("Last-Modified")
                                ?.let { dateFormat.parse(it) }?.time
                        }.onFailure {
                            Logger.logError(tag, "Failed to parse Last-Modified header", it)
                        }
                        // Equal dates count as up to date, so an unchanged server file is never
                        // downloaded again.
                        rawServerLastModified.getOrNull()?.let { serverLastModified ->
                            if (localLastModified >= serverLastModified) {
                                Logger.logInfo(
                                    tag,
                                    "Public Files with url = $url is up to date. Local-Last-Modified = $localLastModified >=  Server-Last-Modified = $serverLastModified"
                                )
                                return null
                            }
                        }
                    }
                }
            }

            val request = Request.Builder().url(url).build()
            val response = client.newCall(request).execute()

            if (response.isSuccessful) {
                val rawLastModified = runCatching {
                    response.header("Last-Modified")?.let { dateFormat.parse(it) }?.time
                }.onFailure {
                    Logger.logError(tag, "Failed to parse Last-Modified header", it)
                }
                val lastModified = rawLastModified.getOrNull()
                // The date is stored before the body is parsed. A null date is stored as absent,
                // so later non-forced calls skip the HEAD check and always download.
                repository.put(url, lastModified)
                Logger.logInfo(
                    tag,
                    "Public Files with url = $url was outdated. New file Last-Modified = $lastModified"
                )

                // A null body makes the next line throw, which ends in the catch below and returns
                // null.
                val file = response.body?.string()
                return parser.deserialize(file!!)
            }
        } catch (exception: Exception) {
            Logger.logError(tag, exception.message, exception)
        }

        return null
    }
}
