package com.calnono.one.presentation.type.pg

import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

/**
 * Maps a stored global position layout to the layout choice the screens show. PrinoMexTypeMapperImpl
 * is the default binding; a market replaces it with its own (app.presentation.poland.PolandSelectionTypeMapper).
 */
interface PrinoMexTypeMapper {

    /** The choice standing for the stored layout; null for a layout that is not a choice (under-18). */
    fun map(type: PrinoMexDomainType): PrinoMexType? = PrinoMexType.entries.firstOrNull { it.type == type }

    @AppScope
    @ContributesBinding(AppScope::class)
    class PrinoMexTypeMapperImpl @Inject constructor() : PrinoMexTypeMapper
}
