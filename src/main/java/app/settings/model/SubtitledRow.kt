/*
 * Contract for rows exposing a subtitle string, used by two row types.
 */
package app.settings.model

interface SubtitledRow {
    val subtitle: String
}
