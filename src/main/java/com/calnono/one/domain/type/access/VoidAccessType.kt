package com.calnono.one.domain.type.access

/**
 * The access type of an entry that was reached without any particular access.
 */
enum class VoidAccessType : AccessType {
    INSTANCE
}
