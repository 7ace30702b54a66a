/*
 * Content type labels for search analytics. Each constant's value string matches its name.
 */
package es.landatec.apps.mobile.features.garvalix.global_search.tracker

class GlobalSearchSpecificDimensions {
    enum class CONTENT_TYPES(val value: String) {
        movements("movements"),
        actions("actions"),
        help("help"),
        needHelpFor("needHelpFor"),
        homeTips("homeTips"),
        interestTips("interestTips")
    }
}
