/*
 * Maps UserTokenResponse to and from a JSON object with one required userToken key. fromJson reads
 * that key into a nullable local, skips any other key and builds the response after the closing
 * brace, while toJson writes only that one key.
 */
package eu.pelravex.vas.topups.api.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserTokenResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserTokenResponse>() {

    /**
     * The capacity 39 is exact: 21 prefix characters, 17 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserTokenResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("userToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userToken")

    override fun fromJson(reader: JsonReader): UserTokenResponse? {
        var userToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for userToken is rejected here, and if the key repeats, the last
                // value wins.
                0 -> userToken = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("userToken", "userToken", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If userToken is still null here, the key never appeared; for example, an empty object
        // fails with missingProperty.
        return UserTokenResponse(
                userToken = userToken ?: throw JsonUtil.missingProperty("userToken", "userToken",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userToken")
        stringAdapter.toJson(writer, value.userToken)
        writer.endObject()
    }
}
