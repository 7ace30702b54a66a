/*
 * Converts PaymentDetailsResponse to and from a JSON object with Moshi. It holds one options table
 * and two value adapters, all built once from the Moshi instance passed in. fromJson matches each
 * key through the options table into a local variable and builds the response only after the
 * closing brace, so construction sees every field at once. toJson writes the three keys in a fixed
 * order, and all three are required when reading.
 */
package eu.pelravex.vas.topups.api.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentDetailsResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PaymentDetailsResponse>() {

    /**
     * The capacity 44 is the exact length of the result: 21 characters of prefix, 22 for the class
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PaymentDetailsResponse").append(')')
    }

    /**
     * selectName returns a key's position in this list, so the order here must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parameters", "serviceId",
            "orderId")

    /**
     * Reads and writes the parameters object as a map from string keys to string values.
     */
    private val parametersAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "parameters")

    /**
     * This plain String adapter serves both serviceId and orderId.
     */
    private val serviceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serviceId")

    override fun fromJson(reader: JsonReader): PaymentDetailsResponse? {
        var parameters: Map<String, String>? = null
        var serviceId: String? = null
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with the key's name. If a key repeats, the
                // later value overwrites the earlier one.
                0 -> parameters = parametersAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("parameters", "parameters", reader)

                1 -> serviceId = serviceIdAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("serviceId", "serviceId", reader)

                2 -> orderId = serviceIdAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("orderId", "orderId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, which is reported as a
        // missing property rather than an unexpected null.
        return PaymentDetailsResponse(
                parameters = parameters ?: throw JsonUtil.missingProperty("parameters", "parameters",
                        reader),
                serviceId = serviceId ?: throw JsonUtil.missingProperty("serviceId", "serviceId",
                        reader),
                orderId = orderId ?: throw JsonUtil.missingProperty("orderId", "orderId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parameters")
        parametersAdapter.toJson(writer, value.parameters)
        writer.name("serviceId")
        serviceIdAdapter.toJson(writer, value.serviceId)
        writer.name("orderId")
        serviceIdAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }
}
