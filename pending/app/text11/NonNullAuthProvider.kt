/*
 * Returns the owning CardSlot's session and throws IllegalStateException with a decoded message
 * when it is absent, so it never yields null.
 */
package app.text11

private class NonNullAuthProvider(private val owner: CardSlot) : Function0<Q70.a_2?> {
    override fun invoke(): Q70.a_2 =
        CardSlot.getSession(owner)
            ?: throw IllegalStateException(
                extractEncodedValue(decodeEncodedValue(StringLiteralsSixth().toString()))
            )
}
