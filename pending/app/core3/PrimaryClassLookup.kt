/*
 * Loads a class by name when invoked, joining two decoded string parts into the name.
 */
package app.core3

internal object PrimaryClassLookup : () -> Any? {

    override fun invoke(): Any {
        return Class.forName(decode(unscramble(EncodedLabelD().toString())) + decode(unscramble(KeyStoreName().toString())))
    }
}
