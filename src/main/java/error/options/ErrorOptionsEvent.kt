/*
 * Events for choosing an option or for closing, and each event carries a mutable tag.
 */
package error.options

sealed interface ErrorOptionsEvent {

    data class OptionSelected(
        var tag: String?,
        val option: SubtitleOption
    ) : ErrorOptionsEvent

    data class CloseClick(
        var tag: String?
    ) : ErrorOptionsEvent
}
