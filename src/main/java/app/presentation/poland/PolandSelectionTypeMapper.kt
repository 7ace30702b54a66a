/*
 * Replaces PrinoMexTypeMapperImpl in app scope with a PrinoMexTypeMapper that declares no members
 * of its own.
 */
package app.presentation.poland

import com.calnono.one.presentation.type.pg.PrinoMexTypeMapper
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(
    replaces = [PrinoMexTypeMapper.PrinoMexTypeMapperImpl::class],
    scope = AppScope::class)
class PolandSelectionTypeMapper : PrinoMexTypeMapper
