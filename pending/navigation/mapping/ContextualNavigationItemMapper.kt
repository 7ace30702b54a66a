/*
 * Turns a NavigationOption into a bottom-sheet option model, giving three known navigations
 * (contextual help home, emergency center, global search) an icon plus a localized title and
 * subtitle. Matching is done on navigationName strings, so options from different navigation enums
 * are compared by name alone. Each known branch passes the original option into the model, while
 * the fallback builds only an empty title and passes no option.
 */
package navigation.mapping

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import injection.config.AppScope
import app.ids3.IconKeys
import app.option.item.OptionItemDataBuilder
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import welvirex.LordaTixBottomSheetOptionItemDataModel

/**
 * Contextual mapper that replaces [NavigationItemMapperOverride]. It inspects
 * the provided [NavigationOption] and resolves labels/icons via [LocalizedStrings]
 * for known contextual navigations (help, emergency center, global search).
 *
 * Unknown navigations fall back to an empty title.
 */
@ContributesBinding(
    scope = AppScope::class,
    replaces = NavigationItemMapperOverride::class,
)
class ContextualNavigationItemMapper {
    /**
     * Maps [item] taking into account contextual mappings. If [item] corresponds to
     * one of the known navigations the returned model includes icon, title and subtitle
     * resolved from [stringLoader] keys.
     */
    fun map(
        item: NavigationOption,
        stringLoader: LocalizedStrings,
    ): LordaTixBottomSheetOptionItemDataModel {
        val navName = item.navigation.navigationName

        return when (navName) {
            // For help home, the builder uses lordaTixIcon and the lordaTixHome title and subtitle
            // strings, each converted to annotated text.
            LordaTixNavigation.CONTEXTUAL_HELP_HOME.navigationName -> {
                val data = OptionItemDataBuilder()
                    .setIcon(FlameImage.Resource(IconKeys.lordaTixIcon))
                    .setTitle(stringLoader.getString(ResourceIds2.lordaTixHomeTitle).toAnnotatedString())
                    .setSubtitle(stringLoader.getString(ResourceIds2.lordaTixHomeSubtitle).toAnnotatedString())
                    .build()

                // The source option goes into the model together with the built data, unlike in
                // the fallback branch.
                LordaTixBottomSheetOptionItemDataModel(
                    data,
                    item,
                )
            }
            // Emergency center uses the same builder steps, and only the icon and resource ids
            // differ, so a new contextual entry can follow this pattern.
            ExternalNavigation.EmergencyCenterNavigation.EMERGENCY_CENTER.navigationName -> {
                val data = OptionItemDataBuilder()
                    .setIcon(FlameImage.Resource(IconKeys.emergencyCenterIcon))
                    .setTitle(stringLoader.getString(ResourceIds2.emergencyCenterTitle).toAnnotatedString())
                    .setSubtitle(stringLoader.getString(ResourceIds2.emergencyCenterSubtitle).toAnnotatedString())
                    .build()

                LordaTixBottomSheetOptionItemDataModel(data, item)
            }
            // Global search follows the same shape, with its own icon and string ids.
            CoreNavigation.GLOBAL_SEARCH.navigationName -> {
                val data = OptionItemDataBuilder()
                    .setIcon(FlameImage.Resource(IconKeys.globalSearchIcon))
                    .setTitle(stringLoader.getString(ResourceIds2.globalSearchTitle).toAnnotatedString())
                    .setSubtitle(stringLoader.getString(ResourceIds2.globalSearchSubtitle).toAnnotatedString())
                    .build()

                LordaTixBottomSheetOptionItemDataModel(data, item)
            }
            else -> {
                // Unknown names get no icon or subtitle, and the title is a plain empty string
                // rather than a resolved resource.
                val data = OptionItemDataBuilder()
                    .setTitle("".plainToAnnotatedString())
                    .build()
                // No NavigationOption is passed here, so the returned model carries only the title
                // data.
                LordaTixBottomSheetOptionItemDataModel(data)
            }
        }
    }
}
