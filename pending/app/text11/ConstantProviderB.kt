/*
 * Each call wraps the string form of a new SecondaryConstantText in a MessageText.
 */
package app.text11

internal object ConstantProviderB : () -> MessageText {
    override fun invoke(): MessageText {
        return MessageText(SecondaryConstantText().toString())
    }
}
