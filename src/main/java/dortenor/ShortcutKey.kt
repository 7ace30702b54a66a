/*
 * Lists the screen's shortcut sections as singleton objects, and each one derives a string key
 * from its own class name.
 */
package dortenor

import com.calnono.one.domain.common.extension.camelToSnakeCase

/**
 * For RtoCarousel the simpleName passed to the conversion is "RtoCarousel", so renaming an object
 * changes its key.
 */
sealed interface ShortcutKey {
    // Snake-case form of the implementing object's class name.
    val key: String
        get() = this::class.java.simpleName.camelToSnakeCase()

    data object Balance : ShortcutKey

    data object OwnershipType : ShortcutKey

    data object Shortcuts : ShortcutKey

    data object LorroRen : ShortcutKey

    data object Alert : ShortcutKey

    data object RtoCarousel : ShortcutKey

    data object ConfigureProducts : ShortcutKey

    data object SendMoneyCarousel : ShortcutKey

    data object BookmarksCarousel : ShortcutKey

    data object Graph : ShortcutKey
}
