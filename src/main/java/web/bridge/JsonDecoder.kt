/*
 * Parses JSON text with Moshi's untyped adapter cast to T. Null input returns null without
 * parsing, and malformed JSON throws an IOException.
 */
package web.bridge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException

class JsonDecoder<T> {

    private val adapter: JsonAdapter<T> = Moshi.Builder().build().adapter(Any::class.java) as JsonAdapter<T>

    @Throws(IOException::class)
    fun decode(json: String?): T? = json?.let(adapter::fromJson)
}
