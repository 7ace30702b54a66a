/*
 * Turns domain menu models into sidebar UI items: a header built from the user's alias and avatar
 * bytes, and one section per incoming section model. Each section's Poland-specific list type
 * picks its title and whether its items are used at all. Items go first to the Poland item mapper
 * and fall back to the core sidebar mapper. The constructor takes string lookup plus both item
 * mappers, and the class is bound into AppScope as the SidebarSectionMapper.
 */
package app.sidebar

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import injection.config.AppScope
import app.menu.MenuEntry
import app.menu.TellaNexHeaderItem
import app.menu.TellaNexSection
import app.menu.ProfileAvatarItem
import app.menu.TitleMenuSection
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.domain.model.HeaderMenuModel
import com.calnono.one.domain.model.ItemSectionMenuModel
import com.calnono.one.domain.model.SectionMenuModelList
import com.calnono.one.pl.tellanex.domain.type.PolandMenuModelListType
import com.squareup.anvil.annotations.ContributesBinding
import tellanex.sidebar.SidebarItemMapper
import tellanex.sidebar.SidebarSectionMapper

@ContributesBinding(AppScope::class)
class PolandMenuMapper(
    private val stringLoader: LocalizedStrings,
    private val coreMainMenuItemMapper: SidebarItemMapper,
    private val polandMainMenuItemMapper: SidebarMenuItemMapper,
) : SidebarSectionMapper {

    /**
     * The alias is camel-cased, with null replaced by an empty string, and the same text is used
     * both as the avatar caption and as the user name.
     */
    override fun mapHeader(headerMenuModel: HeaderMenuModel) = TellaNexHeaderItem(
        avatar = ProfileAvatarItem(
            text = headerMenuModel.user.alias.toAliasCamelCase().orEmpty()
                .plainToAnnotatedString(),
            image = headerMenuModel.imageBytes,
        ),
        userName = headerMenuModel.user.alias.toAliasCamelCase().orEmpty()
            .plainToAnnotatedString(),
    )

    override fun mapSections(
        listMenuModel: List<SectionMenuModelList>
    ) = listMenuModel.map { section ->

        val sectionTitle = when (section.menuModelListType as? PolandMenuModelListType) {
            PolandMenuModelListType.LIST_ITEM_AREA -> null
            PolandMenuModelListType.SECTION_TITLE_ITEM ->
                ResourceIds2.menu_title_stayTouch to "menu_title_stayTouch"

            PolandMenuModelListType.SECTION_RTO -> null
            null -> null
        }

        // SECTION_RTO ignores the section's listItem and always becomes the fixed RTO section,
        // whatever items the model carried.
        if (section.menuModelListType as? PolandMenuModelListType == PolandMenuModelListType.SECTION_RTO) {
            createRtoSection()
        } else {
            buildSection(
                title = sectionTitle?.let {
                    // The resolved string becomes the visible title, and the second element of the
                    // pair is passed along with it as the key.
                    TitleMenuSection(stringLoader.getString(it.first).toAnnotatedString(), it.second)
                },
                menuModel = section.listItem,
            )
        }
    }

    private fun buildSection(
        title: TitleMenuSection?,
        menuModel: List<ItemSectionMenuModel>,
    ) = TellaNexSection(
        title = title,
        items = menuModel.mapNotNull {
            // The Poland mapper has priority; the core mapper is only asked when it returns null,
            // and mapNotNull drops items that neither mapper produces, so a section can end up
            // with fewer items or none.
            polandMainMenuItemMapper.createMenuItem(it)
                ?: coreMainMenuItemMapper.toSidebarItem(it)
        },
    )

    /**
     * A section with no title holding exactly one entry, MenuEntry.Custom.RtoItem.
     */
    private fun createRtoSection() = TellaNexSection(
        title = null,
        items = listOf(MenuEntry.Custom.RtoItem)
    )

}
