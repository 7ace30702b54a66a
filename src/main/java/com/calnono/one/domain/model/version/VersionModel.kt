/*
 * Wraps a version string as an inline value whose ordering comes from the shared
 * versionModelComparator.
 */
package com.calnono.one.domain.model.version

import kotlin.jvm.JvmInline

@JvmInline
value class VersionModel(val value: String) : Comparable<VersionModel> {
    override fun compareTo(other: VersionModel): Int =
        versionModelComparator.compare(this, other)
}
