/*
 * Index-based List helpers: one copies the non-null elements into a new list. The other joins
 * elements into a string through joinToBuffer, stopping after limit elements and adding the
 * truncated marker.
 */
package app.util3

fun <T : Any> List<T?>.filterNotNull(): List<T> {
    // Sized to the full list, since at most size elements can be kept.
    val list = ArrayList<T>(size)
    for (index in 0 until size) {
        val element = get(index)
        if (element != null) {
            list.add(element)
        }
    }
    return list
}

/**
 * @param limit Maximum number of elements to produce.
 * @param truncated Character string to represent truncated elements in the result.
 */
fun <T> List<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String =
    joinToBuffer(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()

private fun <T, A : Appendable> List<T>.joinToBuffer(
    buff: A,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?
): A {
    buff.append(prefix)

    for (index in 0 until size) {
        val element = get(index)
        if (index > 0) buff.append(separator)
        if (limit in 0..index) break

        when {
            transform != null ->
                buff.append(transform(element))

            // This also matches null elements, which an Appendable writes as "null".
            element is CharSequence? ->
                buff.append(element)

            element is Char ->
                buff.append(element)

            else ->
                buff.append(element.toString())
        }
    }

    when {
        // Adds the marker only when the limit actually cut elements off; a limit of size or more
        // adds nothing.
        limit in 0 until size -> buff.append(truncated)
    }

    buff.append(postfix)

    return buff
}
