/*
 * Each call wraps the string form of a new TertiaryConstantText in a MessageText.
 */
package app.text11

internal object ConstantProviderC : () -> MessageText {
    override fun invoke(): MessageText {
        return MessageText(TertiaryConstantText().toString())
    }
}
