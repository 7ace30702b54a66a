/*
 * Groups two header tags, a label and an icon, with three item tags for a question, its icon and
 * its answer.
 */
package app.bills.tags

data class GarvoVanMoreAboutTags(
    val headerLabel: CharSequence = "moreAboutHeaderLabel",
    val headerIcon: CharSequence = "moreAboutHeaderIcon",
    val itemQuestion: CharSequence = "moreAboutItemQuestion",
    val itemIcon: CharSequence = "moreAboutItemIcon",
    val itemAnswer: CharSequence = "moreAboutItemAnswer"
)
