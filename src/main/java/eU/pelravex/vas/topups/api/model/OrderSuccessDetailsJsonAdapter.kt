/*
 * Reads and writes OrderSuccessDetails as a JSON object with a required message and an optional
 * path. fromJson fails on a missing or null message and tracks in a bit mask whether path was
 * seen. If path was not seen, it builds the object through the reflectively found default-argument
 * constructor so that path takes its declared default.
 */
package eu.pelravex.vas.topups.api.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OrderSuccessDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderSuccessDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message",
            "path")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "path")

    @Volatile
    private var constructorRef: Constructor<OrderSuccessDetails>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("OrderSuccessDetails").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderSuccessDetails {
        var message: String? = null
        var path: String? = null
        // Only bit 1 is used, for path. message is required and has no bit, so bit 0 always stays
        // set.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
                // A JSON null for message throws here at once, while an absent message is caught
                // only after the object ends.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD means path was present, even as null. Example: {"message":"ok"} leaves the
        // mask at -1 and goes to the reflective branch.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            OrderSuccessDetails(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                path = path
            )
        } else {
            // The constructor is cached in the volatile field after the first lookup. Concurrent
            // first calls may each look it up, and either result serves.
            val localConstructor: Constructor<OrderSuccessDetails> = constructorRef ?:
                OrderSuccessDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                message ?: throw Util.missingProperty("message", "message", reader),
                path,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderSuccessDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.endObject()
    }
}
