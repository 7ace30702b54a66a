package app.http

import okhttp3.ResponseBody
import okio.Buffer

/**
 * Reads the whole body into memory and returns a copy of it, leaving the body itself unread.
 */
fun bufferedCopy(body: ResponseBody): Buffer {
    val source = body.source()
    source.request(Long.MAX_VALUE)
    return source.buffer.clone()
}
