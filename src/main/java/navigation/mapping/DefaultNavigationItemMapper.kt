package navigation.mapping

import accessibility.plainToAnnotatedString
import injection.config.AppScope
import app.option.item.OptionItemDataBuilder
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import welvirex.LordaTixBottomSheetOptionItemDataModel

/**
 * [NavigationItemMapper] that replaces
 * [NavigationItemMapper.NavigationItemMapperBinding] and maps every item to an
 * option whose only content is an empty plain-text title.
 */
@ContributesBinding(
    scope = AppScope::class,
    replaces = [NavigationItemMapper.NavigationItemMapperBinding::class],
)
/**
 * The item is ignored. Every option comes out the same: an empty title, no icon, no subtitle, and
 * no NavigationOption attached to the model.
 */
class DefaultNavigationItemMapper : NavigationItemMapper {
    /**
     * Builds a minimal [LordaTixBottomSheetOptionItemDataModel].
     * @param item the [NavigationOption] to map
     * @return a bottom-sheet option item with an empty title
     */
    override fun map(
        item: NavigationOption,
    ): LordaTixBottomSheetOptionItemDataModel =
        LordaTixBottomSheetOptionItemDataModel(
            OptionItemDataBuilder()
                .apply { title = "".plainToAnnotatedString() }
                .build(),
        )
}
