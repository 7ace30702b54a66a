/*
 * Builds comparators that compare values by a list of selector functions, sorting null selector
 * results before non-null ones. The file shares the ComparisonFacade JVM class with the min/max
 * helpers. It also exposes the natural-order singleton and a nulls-first wrapper.
 */
@file:JvmName("ComparisonFacade")
@file:JvmMultifileClass

package util.comparison

fun <T> comparatorOf(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // An empty selector list throws IllegalArgumentException at construction, not at compare time.
    require(selectors.isNotEmpty())
    return Comparator { o1, o2 -> compareWithSelectors(selectors, o1, o2) }
}

private fun <T> compareWithSelectors(selectors: Array<out (T) -> Comparable<*>?>, o1: T, o2: T): Int {
    return compareSelected(o1, o2, selectors)
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Identical references, including two nulls, are equal; the cast below throws
    // ClassCastException if the two values are not mutually comparable.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}

fun <T> compareBy(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int {
    require(selectors.isNotEmpty())
    return compareSelected(a, b, selectors)
}

private fun <T> compareSelected(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    // Selectors run in order and the first non-zero result wins; e.g. with selectors age then
    // name, (30,"Bo") versus (30,"Al") ties on age, then "Bo" > "Al" returns positive.
    for (selector in selectors) {
        val result = compareNullable(selector(a), selector(b))
        if (result != 0) return result
    }
    return 0
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrderComparator as Comparator<T>
}

/**
 * Wraps a comparator so null sorts before any non-null value and two nulls tie.
 */
fun <T> nullsFirst(comparator: Comparator<in T>): Comparator<T?> {
    return Comparator { a, b -> compareNullableWith(comparator, a, b) }
}

private fun <T> compareNullableWith(comparator: Comparator<in T>, a: T?, b: T?): Int {
    return when {
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> comparator.compare(a, b)
    }
}
