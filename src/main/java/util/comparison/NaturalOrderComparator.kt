/*
 * Orders comparables by their own compareTo; reversed returns the reverse-order singleton, which
 * reverses back.
 */
package util.comparison

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }
    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }
}
