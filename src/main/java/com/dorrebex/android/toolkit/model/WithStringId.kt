package com.dorrebex.android.toolkit.model

interface WithStringId {
    /**
     * Nullable, so callers must handle items without an id.
     */
    val id: String?
}
