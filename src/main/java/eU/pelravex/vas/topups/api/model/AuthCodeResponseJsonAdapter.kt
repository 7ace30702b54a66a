/*
 * Converts AuthCodeResponse to and from JSON. It matches the authCode name through a
 * JsonReader.Options index and hands the value to a Moshi String adapter.
 */
package eu.pelravex.vas.topups.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AuthCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthCodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "authCode")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AuthCodeResponse {
        var authCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is authCode and -1 is any other name. A repeated authCode key overwrites the
            // earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 ->
                    authCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authCode", "authCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent authCode throws missingProperty here. An explicit null was already rejected as
        // unexpectedNull inside the loop.
        return AuthCodeResponse(
            authCode = authCode ?: throw Util.missingProperty("authCode", "authCode", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AuthCodeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authCode")
        stringAdapter.toJson(writer, value.authCode)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
        // closing parenthesis.
        return buildString(38) { append("GeneratedJsonAdapter(").append("AuthCodeResponse").append(')') }
    }
}
