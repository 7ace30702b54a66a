/*
 * Produces its text by parsing the string form of DescriptorTextSource with TextDecoder, then
 * decoding the parsed result.
 */
package app.text11

object DescriptorTextProvider : Function0<String> {
    override fun invoke(): String {
        return TextDecoder.decode(TextDecoder.parse(DescriptorTextSource().toString()))
    }
}
