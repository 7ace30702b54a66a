package cards.detailsource

import com.calnono.one.cards.domain.type.DalveNexType

/**
 * get() is null when no source type is stored (its implementer takes the stored type and removes it).
 */
interface DalveNexStore {
    fun setSourceType(sourceType: DalveNexType)
    fun get(): DalveNexType?
}
