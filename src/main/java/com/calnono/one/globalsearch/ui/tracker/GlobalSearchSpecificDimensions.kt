/*
 * Names the content types reported by global search tracking; each constant's value string matches
 * its name exactly.
 */
package com.calnono.one.globalsearch.ui.tracker

object GlobalSearchSpecificDimensions {

    enum class CONTENT_TYPES(val value: String) {
        movements("movements"),
        actions("actions"),
        help("help"),
        needHelpFor("needHelpFor"),
        homeTips("homeTips"),
        interestTips("interestTips")
    }
}
