/*
 * Bundles the four help-center sections that are held together as one main set.
 */
package app.helpcenter5

data class HelpCenterMainSections(
    val channelsSection: HelpCenterSection,
    val doItYourselfSection: HelpCenterSection,
    val contactSection: HelpCenterSection,
    val serviceLineSection: HelpCenterSection
)
