/*
 * Keeps the items whose text contains the query, ignoring case, and pairs each one with every
 * start index of the query in that text.
 */
package search2

internal fun <T : Searchable> List<T>.filterWithMatches(searchText: String): List<Pair<T, List<Int>>> =
    this.filter {
        it.text.contains(searchText, ignoreCase = true)
    }.map {
        it to findAllIndices(it.text, searchText)
    }

private fun findAllIndices(text: String, query: String): List<Int> {
    val indices = mutableListOf<Int>()
    // An empty query is contained in every text, so all items are kept, each with an empty index
    // list.
    if (query.isEmpty()) return indices

    var index = text.indexOf(query, startIndex = 0, ignoreCase = true)
    while (index != -1) {
        indices.add(index)
        // Restarting at index + 1 also finds overlapping matches: "aaa" searched for "aa" gives
        // [0, 1].
        index = text.indexOf(query, startIndex = index + 1, ignoreCase = true)
    }
    return indices
}
