/*
 * Lists the dialog animation choices: NONE and three FROM_ directions.
 */
package es.landatec.apps.mobile.android.base.types

enum class DialogAnimationType {
    NONE,
    FROM_LEFT,
    FROM_RIGHT,
    FROM_BOTTOM
}
