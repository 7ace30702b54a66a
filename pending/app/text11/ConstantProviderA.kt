/*
 * Each call wraps the string form of a new PrimaryConstantText in a MessageText.
 */
package app.text11

internal object ConstantProviderA : () -> MessageText {
    override fun invoke(): MessageText {
        return MessageText(PrimaryConstantText().toString())
    }
}
