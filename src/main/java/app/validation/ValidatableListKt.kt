package app.validation

/**
 * Tells if all of the items are valid - IE: their errors are null
 */
fun List<Validatable<*, *>>.isAllValid(): Boolean = null == find { it.error != null }
