package app.common.kotlin

/**
 * Builds a kotlin Pair from its two values, for Kotlin and Java callers alike. The callers use it
 * under several names (create, of, pair, pairOf, to); all give the same Pair(first, second).
 */
object PairFactory {

    @JvmStatic
    fun <A, B> create(first: A, second: B): Pair<A, B> = Pair(first, second)

    @JvmStatic
    fun <A, B> of(first: A, second: B): Pair<A, B> = create(first, second)

    @JvmStatic
    fun <A, B> pair(first: A, second: B): Pair<A, B> = create(first, second)

    @JvmStatic
    fun <A, B> pairOf(first: A, second: B): Pair<A, B> = create(first, second)

    @JvmStatic
    fun <A, B> to(first: A, second: B): Pair<A, B> = create(first, second)
}
