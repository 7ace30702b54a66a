/*
 * Returns the owner's CardContext, or throws IllegalStateException with a decoded message when
 * none exists.
 */
package app.text11

private class NonNullSessionProvider(private val owner: CardSlot) : Function0<CardContext?> {
    override fun invoke(): CardContext {
        return CardSlot.getContext(owner)
            ?: throw IllegalStateException(extractEncodedValue(decodeEncodedValue(TextLiteralC().toString())))
    }
}
