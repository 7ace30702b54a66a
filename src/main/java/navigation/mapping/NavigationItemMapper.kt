package navigation.mapping

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import welvirex.LordaTixBottomSheetOptionItemDataModel

/**
 * Maps a domain [NavigationOption] to a [LordaTixBottomSheetOptionItemDataModel].
 * Other implementations can replace the default binding via DI.
 */
interface NavigationItemMapper {
    fun map(item: NavigationOption): LordaTixBottomSheetOptionItemDataModel

    /**
     * Abstract binding target in AppScope; DefaultNavigationItemMapper replaces it, so it is never
     * the live binding.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    abstract class NavigationItemMapperBinding : NavigationItemMapper
}
