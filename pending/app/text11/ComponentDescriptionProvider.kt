/*
 * Produces its text by parsing the string form of ComponentDescriptionSource with TextDecoder,
 * then decoding the parsed result.
 */
package app.text11

object ComponentDescriptionProvider : Function0<String> {
    override fun invoke(): String {
        return TextDecoder.decode(TextDecoder.parse(ComponentDescriptionSource().toString()))
    }
}
