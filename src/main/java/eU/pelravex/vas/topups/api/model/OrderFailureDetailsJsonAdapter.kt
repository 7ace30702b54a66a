/*
 * Parses and writes OrderFailureDetails JSON, using a bit mask to track whether the defaulted path
 * parameter was supplied. When path was supplied, the primary constructor is called directly. When
 * it was not, a reflected synthetic constructor is looked up once, cached and called with the mask
 * so Kotlin fills in the default.
 */
package eu.pelravex.vas.topups.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class OrderFailureDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderFailureDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message",
        "path")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val pathAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "path")

    @Volatile
    private var constructorRef: Constructor<OrderFailureDetails>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OrderFailureDetails {
        // All bits start set, and clearing bit 1 records that path, the second parameter, was
        // present.
        var constructorMask = -1
        var message: String? = null
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = messageAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> {
                    path = pathAdapter.fromJson(reader)
                    // 0xfffffffd is -3, so a present path, even an explicit null, turns the mask
                    // from -1 into -3.
                    constructorMask = constructorMask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"message":"x","path":"a"} leaves -3 and takes this direct call.
        // {"message":"x"} leaves -1 and goes through reflection, so path gets its default.
        if (constructorMask == 0xfffffffd.toInt()) {
            return OrderFailureDetails(
                message = message ?: throw Util.missingProperty("message", "message",
                    reader),
                path = path
            )
        } else {
            val localConstructor: Constructor<OrderFailureDetails>? = constructorRef
                    ?: OrderFailureDetails::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot. A missing message throws
            // before the constructor is reached.
            return localConstructor!!.newInstance(
                message ?: throw Util.missingProperty("message", "message", reader),
                path,
                constructorMask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: OrderFailureDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("path")
        pathAdapter.toJson(writer, value.path)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(").append("OrderFailureDetails").append(')') }
    }
}
