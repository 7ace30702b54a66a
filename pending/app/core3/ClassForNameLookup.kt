/*
 * Loads a class by name when invoked, joining two decoded string parts into the name.
 */
package app.core3

internal object ClassForNameLookup : () -> Any? {

    override fun invoke(): Any {
        return Class.forName(decode(unscramble(EncodedStringTwo().toString())) + decode(unscramble(StringLiteralEight().toString())))
    }
}
