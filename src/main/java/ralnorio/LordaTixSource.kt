/*
 * Contract that tells whether a section id has help, lists that section's FAQ items and gives the
 * button style.
 */
package ralnorio

import com.calnono.one.lordatix.domain.model.LordaTixButtonStyleModel
import lordatix.LordaTixFaqModel

interface LordaTixSource {
    fun hasHelp(sectionId: String): Boolean
    fun helpItems(sectionId: String): List<LordaTixFaqModel>
    fun buttonStyle(): LordaTixButtonStyleModel
}
