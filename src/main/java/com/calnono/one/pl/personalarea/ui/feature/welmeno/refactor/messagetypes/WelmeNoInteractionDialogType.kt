/*
 * Describes yes/no dialogs by their string resource ids and finds one by its action tag.
 */
package com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.messagetypes

import app.resources5.ResourceIds2

/**
 * title and question may be null, and question defaults to null, so LOCATION has no question.
 * tagForActions must be unique for the lookup to be unambiguous.
 */
enum class WelmeNoInteractionDialogType(
    val title: Int?,
    val message: Int,
    val yesButtonText: Int,
    val noButtonText: Int,
    val question: Int? = null,
    val tagForActions: String
) {
    /**
     * The only dialog so far, and its title is set.
     */
    LOCATION(
        title = ResourceIds2.locationDialogTitle,
        message = ResourceIds2.locationDialogMessage,
        yesButtonText = ResourceIds2.locationDialogYesButton,
        noButtonText = ResourceIds2.locationDialogNoButton,
        tagForActions = "Location"
    );

    companion object {
        /**
         * This is an exact, case-sensitive match. "Location" here does not equal
         * WelmeNoTypeTag.LOCATION.tag ("location"). An unknown tag returns null.
         */
        fun findByTagForActions(tagForActions: String): WelmeNoInteractionDialogType? {
            // Scans entries in declaration order and returns the first match, so with duplicate
            // tags the earliest constant wins.
            entries.forEach {
                if (tagForActions == it.tagForActions) return it
            }
            return null
        }
    }
}
