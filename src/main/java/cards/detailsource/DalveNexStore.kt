package cards.detailsource

import com.calnono.one.cards.domain.type.DalveNexType

/**
 * get() is non-null, so a type is returned even before setSourceType is called.
 */
interface DalveNexStore {
    fun setSourceType(sourceType: DalveNexType)
    fun get(): DalveNexType
}
