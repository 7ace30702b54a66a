/*
 * Converts OrderStatusResponse to and from a JSON object with the keys inProgress, failure and
 * success, handing each value to a nested adapter taken from the given Moshi. fromJson records in
 * a bit mask which keys it saw, then builds the object through either the plain constructor or
 * Kotlin's default-argument constructor, which is found by reflection once and cached. toJson
 * writes all three keys in a fixed order.
 */
package eu.pelravex.vas.topups.api.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OrderStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderStatusResponse>() {

    /**
     * selectName returns the index of the matched name in this list, or -1 for any other name, and
     * the when branches in fromJson rely on these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inProgress",
            "failure",
            "success")

    private val nullableOrderInProgressDetailsAdapter: JsonAdapter<OrderInProgressDetails?> = moshi.adapter(OrderInProgressDetails::class.java, emptySet(), "inProgress")

    private val nullableOrderFailureDetailsAdapter: JsonAdapter<OrderFailureDetails?> = moshi.adapter(OrderFailureDetails::class.java, emptySet(), "failure")

    private val nullableOrderSuccessDetailsAdapter: JsonAdapter<OrderSuccessDetails?> = moshi.adapter(OrderSuccessDetails::class.java, emptySet(), "success")

    @Volatile
    private var constructorRef: Constructor<OrderStatusResponse>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("OrderStatusResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderStatusResponse {
        var inProgress: OrderInProgressDetails? = null
        var failure: OrderFailureDetails? = null
        var success: OrderSuccessDetails? = null
        // Starts with every bit set, and each key read clears its own bit (inProgress bit 0,
        // failure bit 1, success bit 2). A bit still set marks a property left to its default. A
        // JSON null still clears the bit, because the key was present.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
                0 -> {
                    inProgress = nullableOrderInProgressDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    failure = nullableOrderFailureDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    success = nullableOrderSuccessDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three keys are seen, the low three bits are cleared, giving 0xFFFFFFF8.
        // Example: if only "success" is present the mask is 0xFFFFFFFB, which takes the reflective
        // branch.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            @Suppress("UNCHECKED_CAST")
             return OrderStatusResponse(
                inProgress = inProgress,
                failure = failure,
                success = success
            )
        } else {
             // This constructor takes the three properties, the mask and a marker argument, and
             // fills each parameter whose bit is still set with its declared default.
             val localConstructor: Constructor<OrderStatusResponse> = constructorRef ?:
                OrderStatusResponse::class.java.getDeclaredConstructor(OrderInProgressDetails::class.java,
                    OrderFailureDetails::class.java, OrderSuccessDetails::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
             return localConstructor.newInstance(
                inProgress,
                failure,
                success,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusResponse?) {
        // Null is refused rather than written; wrap the adapter with nullSafe() to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inProgress")
        nullableOrderInProgressDetailsAdapter.toJson(writer, value.inProgress)
        writer.name("failure")
        nullableOrderFailureDetailsAdapter.toJson(writer, value.failure)
        writer.name("success")
        nullableOrderSuccessDetailsAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
