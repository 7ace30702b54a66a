/*
 * Encodes theme selections to names and decodes them back. It handles PolandThemeSelectionType
 * itself and leaves every other type to the ThemeSelectionCodec defaults.
 */
package app.theme3

import injection.config.AppScope as b_2
import com.calnono.one.data.feature.theme.ThemeSelectionCodec
import com.calnono.one.domain.common.theme.ThemeSelectionProvider
import com.calnono.one.domain.type.theme.ThemeSelectionType
import com.calnono.one.pl.domain.theme.PolandThemeSelectionType
import com.squareup.anvil.annotations.ContributesBinding

@b_2
@ContributesBinding(b_2::class)
class ThemeSelectionRepositoryImpl(
    private val themeSelectionProvider: ThemeSelectionProvider
) : ThemeSelectionCodec {
    override val selectionProvider: ThemeSelectionProvider
        get() = themeSelectionProvider

    /**
     * A Poland type encodes as its enum constant name, so decode can map it back with valueOf.
     */
    override fun encode(selection: ThemeSelectionType): String =
        if (selection is PolandThemeSelectionType) {
            selection.name
        } else {
            super.encode(selection)
        }

    override fun decode(name: String): ThemeSelectionType {
        // The shared result is computed first and kept, unless the name exactly matches a
        // PolandThemeSelectionType constant (case-sensitive); in that case the constant replaces
        // it.
        var type = super.decode(name)
        try {
            type = PolandThemeSelectionType.valueOf(name)
        } catch (e: Throwable) {
            // not a Poland-specific theme name; the shared decoding stays
        }
        return type
    }
}
