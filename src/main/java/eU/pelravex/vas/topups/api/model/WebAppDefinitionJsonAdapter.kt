/*
 * Converts WebAppDefinition to and from a JSON object with Moshi. Keys are matched through one
 * options table into nullable locals, unknown keys are skipped, and the definition is built after
 * the object closes. url and authCodePurpose are required, while the fingerprint list is optional.
 * One String adapter serves both string fields, a parameterized List<String> adapter serves the
 * fingerprints, and toJson writes all three keys in declaration order.
 */
package eu.pelravex.vas.topups.api.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WebAppDefinitionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WebAppDefinition>() {

    /**
     * The capacity 38 is exact: 21 prefix characters, 16 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WebAppDefinition").append(')')
    }

    /**
     * Positions 0, 1 and 2 in this list are the branch numbers in fromJson, so reordering these
     * names means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "authCodePurpose",
            "acceptedCertificateFingerprints")

    /**
     * This single String adapter reads and writes both url and authCodePurpose.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")

    private val fingerprintsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "acceptedCertificateFingerprints")

    override fun fromJson(reader: JsonReader): WebAppDefinition? {
        var url: String? = null
        var authCodePurpose: String? = null
        var acceptedCertificateFingerprints: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("url", "url", reader)

                1 -> authCodePurpose = stringAdapter.fromJson(reader) ?: throw
                JsonUtil.unexpectedNull("authCodePurpose", "authCodePurpose", reader)

                // The fingerprint list is optional: a JSON null and an absent key both give null,
                // while an empty array gives an empty list.
                2 -> acceptedCertificateFingerprints = fingerprintsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an object that has only a url key, the loop ends with authCodePurpose still null, so
        // construction throws missingProperty for that key.
        return WebAppDefinition(
                url = url ?: throw JsonUtil.missingProperty("url", "url", reader),
                authCodePurpose = authCodePurpose ?: throw
                JsonUtil.missingProperty("authCodePurpose", "authCodePurpose",
                reader), acceptedCertificateFingerprints = acceptedCertificateFingerprints
        )
    }

    override fun toJson(writer: JsonWriter, value: WebAppDefinition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("authCodePurpose")
        stringAdapter.toJson(writer, value.authCodePurpose)
        writer.name("acceptedCertificateFingerprints")
        fingerprintsAdapter.toJson(writer, value.acceptedCertificateFingerprints)
        writer.endObject()
    }
}
