/*
 * Declares an empty marker interface; implementing it only tags a type.
 */
package app.history.contract

interface DetailMarker
