package es.landatec.apps.domain.extensions

/**
 * Null counts as blank; otherwise blank when nothing but characters up to ' ' remain after trimming.
 */
fun CharSequence?.isBlank(): Boolean {
    // Control characters count as blank, but other Unicode spaces such as U+00A0 count as content.
    return this == null || this.toString().trim { it <= ' ' }.isEmpty()
}
