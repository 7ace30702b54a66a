/*
 * Contract for an entry with a nullable id that takes Identifiable values and offers a no-argument
 * remove.
 */
package identifiable.list

import com.calnono.one.domain.common.id.Identifiable

interface IdentifiableEntry {
    fun getId(): String?
    fun add(identifiable: Identifiable)
    fun remove()
}
