/*
 * Reads and writes OrderInProgressDetails JSON with both fields required. Names are matched by
 * JsonReader.Options index and values go to Moshi String and Int adapters. No defaults exist, so
 * the primary constructor is always called.
 */
package eu.pelravex.vas.topups.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class OrderInProgressDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderInProgressDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message",
        "nextCheckInMillis")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "nextCheckInMillis")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OrderInProgressDetails {
        var message: String? = null
        var nextCheckInMillis: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is message, 1 is nextCheckInMillis and -1 is anything else, which is
            // skipped. A repeated key keeps the last value.
            when (reader.selectName(options)) {
                0 ->
                    message = messageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                // An explicit null is rejected as unexpectedNull. The value must fit an Int, so
                // the delay is capped near 2147483647 milliseconds, about 24.8 days.
                1 ->
                    nextCheckInMillis =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextCheckInMillis",
                            "nextCheckInMillis", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so when both fields are missing the error names message
        // first.
        return OrderInProgressDetails(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            nextCheckInMillis = nextCheckInMillis ?: throw
            Util.missingProperty("nextCheckInMillis", "nextCheckInMillis", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: OrderInProgressDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("nextCheckInMillis")
        intAdapter.toJson(writer, value.nextCheckInMillis)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length: the 21-character prefix, the 22-character class name and the
        // closing parenthesis.
        return buildString(44) { append("GeneratedJsonAdapter(").append("OrderInProgressDetails").append(')') }
    }
}
