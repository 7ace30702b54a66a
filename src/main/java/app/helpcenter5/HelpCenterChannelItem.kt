/*
 * A channel option that carries an icon path, display text and advisor topics, and whose `value`
 * returns the icon path.
 */
package app.helpcenter5

import help.advisor.AdvisorSubjectModel
import unnamed.TextHolder

data class HelpCenterChannelItem(
    val iconAbsolutePath: String,
    override val text: CharSequence,
    val topics: List<AdvisorSubjectModel>
) : HelpCenterOptionItem, TextHolder {
    override val value: String get() = iconAbsolutePath
}
