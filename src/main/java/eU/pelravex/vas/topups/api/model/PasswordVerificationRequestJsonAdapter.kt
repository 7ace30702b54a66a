/*
 * Converts PasswordVerificationRequest to and from a JSON object whose three keys are all
 * required. One string adapter serves both string fields, and a Map<String, String> adapter from
 * Moshi handles parameters. No property has a default, so this adapter needs no bit mask and no
 * reflective constructor.
 */
package eu.pelravex.vas.topups.api.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PasswordVerificationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PasswordVerificationRequest>() {

    /**
     * selectName returns 0, 1 or 2 for these names, matching the when branches in fromJson;
     * unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authType",
            "installationCode",
            "parameters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authType")

    private val parametersAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "parameters")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("PasswordVerificationRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): PasswordVerificationRequest {
        var authType: String? = null
        var installationCode: String? = null
        var parameters: Map<String, String>? = null
        reader.beginObject()
        // A key that appears twice keeps its last value. A JSON null for any of the three throws
        // inside the loop, naming the property.
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
                0 -> authType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authType",
                        "authType", reader)
                1 -> installationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installationCode",
                        "installationCode", reader)
                2 -> parameters = parametersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters", "parameters",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after endObject. The first missing property in declaration
        // order is reported; for example, authType is reported before parameters.
        return PasswordVerificationRequest(
            authType = authType ?: throw Util.missingProperty("authType", "authType", reader),
            installationCode = installationCode ?: throw Util.missingProperty("installationCode", "installationCode",
                    reader),
            parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PasswordVerificationRequest?) {
        // Null input is refused; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authType")
        stringAdapter.toJson(writer, value.authType)
        writer.name("installationCode")
        stringAdapter.toJson(writer, value.installationCode)
        writer.name("parameters")
        parametersAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }
}
