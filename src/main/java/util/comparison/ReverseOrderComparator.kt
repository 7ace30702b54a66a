/*
 * Orders comparables opposite to compareTo by swapping arguments; reversed hands back the
 * natural-order singleton.
 */
package util.comparison

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }
    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
