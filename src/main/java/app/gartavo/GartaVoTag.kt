/*
 * Fixed test-tag strings that the GartaVo composables attach through Modifier.semantics, so UI
 * tests can find those elements.
 */
package app.gartavo

sealed class GartaVoTag(val tag: String) {
    companion object {}

    data object ImageTag : GartaVoTag("GartaVoImageTag")

    data object TitleTag : GartaVoTag("GartaVoTitleTag")

    data object SubtitleTag : GartaVoTag("GartaVoSubtitleTag")

    data object LabelTag : GartaVoTag("GartaVoLabelTag")

    data object NextButtonTestTag : GartaVoTag("GartaVoNextButtonTag")
}
