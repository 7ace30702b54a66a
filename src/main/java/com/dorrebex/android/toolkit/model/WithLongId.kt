package com.dorrebex.android.toolkit.model

interface WithLongId {
    /**
     * Non-null, so every implementer must supply an id.
     */
    val id: Long
}
