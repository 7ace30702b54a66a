/*
 * Stores one AccessType that can be set, read back as nullable, and removed.
 */
package app.access2

import com.calnono.one.domain.type.access.AccessType

interface AccessTypeStore {
    fun setAccessType(accessType: AccessType)
    fun get(): AccessType?
    fun remove()
}
