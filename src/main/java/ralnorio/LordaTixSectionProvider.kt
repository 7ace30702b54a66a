/*
 * Contract returning the help shortcut model for a given section id.
 */
package ralnorio

import lordatix.LordaTixShortcutModel

interface LordaTixSectionProvider {
    fun helpSection(sectionId: String): LordaTixShortcutModel
}
