/*
 * Reads and writes PaymentExecutionReportRequest as a JSON object with Moshi, with a required
 * status and an optional description. fromJson gathers keys into nullable locals through the
 * options table, skips unknown keys and constructs the request after the object closes. toJson
 * always writes both keys, status first.
 */
package eu.pelravex.vas.topups.api.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentExecutionReportRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PaymentExecutionReportRequest>() {

    /**
     * The capacity 51 is exact: 21 prefix characters, 29 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PaymentExecutionReportRequest").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("status", "description")

    private val statusAdapter: JsonAdapter<PaymentExecutionReportRequest.ExecutionStatus> = moshi.adapter(
            PaymentExecutionReportRequest.ExecutionStatus::class.java, emptySet(), "status")

    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "description")

    override fun fromJson(reader: JsonReader): PaymentExecutionReportRequest? {
        var status: PaymentExecutionReportRequest.ExecutionStatus? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // status must be non-null. An explicit null throws here, while an absent key
                // throws missingProperty after the loop.
                0 -> status = statusAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("status", "status", reader)

                // There is no null check here, so an explicit null and a missing key both leave
                // description null, which matches the constructor default.
                1 -> description = descriptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentExecutionReportRequest(
                status = status ?: throw JsonUtil.missingProperty("status", "status", reader),
                description = description
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentExecutionReportRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
