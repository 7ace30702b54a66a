/*
 * Enumerates first-login steps and data-loaded signals for interstitial, bottom-sheet, stories and
 * banner-icon-menu content. Declaration order fixes each constant's ordinal.
 */
package es.landatec.apps.mobile.features.garvalix.pg.event

enum class PgRtoEvent {
    ON_STEP_FIRST_LOGIN_INTERSTITIAL,
    ON_STEP_FIRST_LOGIN_BOTTOM_SHEET_INTERSTITIAL,
    ON_STEP_FIRST_LOGIN_STORIES_INTERSTITIAL,
    ON_INTERSTITIAL_DATA_LOADED,
    ON_BOTTOM_SHEET_INTERSTITIAL_DATA_LOADED,
    ON_INTERSTITIAL_STORIES_DATA_LOADED,
    ON_BANNER_ICON_MENU_DATA_LOADED,
    ON_STEP_FIRST_LOGIN_BANNER_ICON_MENU
}
