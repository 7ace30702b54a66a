/*
 * Single-method contract that receives a whole list of Identifiable values through set.
 */
package identifiable.list

import com.calnono.one.domain.common.id.Identifiable

interface IdentifiableListSetter {
    fun set(identifiableList: List<Identifiable>)
}
