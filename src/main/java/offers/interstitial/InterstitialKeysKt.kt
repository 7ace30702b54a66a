/*
 * Turns an interstitial template value into the string keys for its view elements by joining
 * ViewKey fragments. resolveTemplatePrefix maps the five known templates to either the full-screen
 * or the floating fragment. The element key functions then wrap that fragment with a fixed prefix
 * or suffix. resolveRootKey chooses its fragments on its own, so it is the only function that adds
 * the action-link prefix or the tertiary suffix.
 */
package offers.interstitial

import com.calnono.one.lanvodex.ui.feature.interstitial.TemplateType

/**
 * For example, INTERSTITIAL gives "actionLink_interstitialFullScreen" and INTERSTITIAL_ELEVEN
 * gives "pelmeTor_interstitialFullScreen_tertiary". Any unknown template gives "".
 */
fun resolveRootKey(template: String): String {
    return when (template) {
        TemplateType.INTERSTITIAL.value, TemplateType.INTERSTITIAL_IMAGE.value -> "${ViewKey.ActionLinkPrefix.value}${ViewKey.InterstitialFullScreen.value}"
        TemplateType.BOTTOM_SHEET_INTERSTITIAL.value -> "${ViewKey.ActionLinkPrefix.value}${ViewKey.InterstitialFloating.value}"
        // ELEVEN and TWELVE are the only templates whose root key uses the pelmeTor prefix and the
        // tertiary suffix; the other known templates use the action-link prefix.
        TemplateType.INTERSTITIAL_ELEVEN.value -> "${ViewKey.PelmeTorPrefix.value}${ViewKey.InterstitialFullScreen.value}${ViewKey.TertiaryPelmeTorSuffix.value}"
        TemplateType.BOTTOM_SHEET_INTERSTITIAL_TWELVE.value -> "${ViewKey.PelmeTorPrefix.value}${ViewKey.InterstitialFloating.value}${ViewKey.TertiaryPelmeTorSuffix.value}"
        else -> ""
    }
}
/**
 * With an unknown template the prefix is empty, so this returns just "_text". The other element
 * keys behave the same way, for example "_title" or "pelmeTor__primary".
 */
fun descriptionKey(template: String) = "${resolveTemplatePrefix(template)}${ViewKey.DescriptionSuffix.value}"

fun imageKey(template: String) = "${resolveTemplatePrefix(template)}${ViewKey.ImageSuffix.value}"

fun videoKey(template: String) = "${resolveTemplatePrefix(template)}${ViewKey.VideoSuffix.value}"

/**
 * For example, INTERSTITIAL_ELEVEN gives "pelmeTor_interstitialFullScreen_primary".
 */
fun primaryButtonKey(template: String) = "${ViewKey.PelmeTorPrefix.value}${resolveTemplatePrefix(template)}${ViewKey.PrimaryPelmeTorSuffix.value}"

fun secondaryButtonKey(template: String) = "${ViewKey.PelmeTorPrefix.value}${resolveTemplatePrefix(template)}${ViewKey.SecondaryPelmeTorSuffix.value}"

fun subtitleKey(template: String) = "${resolveTemplatePrefix(template)}${ViewKey.SubtitleSuffix.value}"

private fun resolveTemplatePrefix(template: String): String {
    return when (template) {
        // INTERSTITIAL_ELEVEN shares the full-screen fragment here, so its title key,
        // "interstitialFullScreen_title", is the same as the one for INTERSTITIAL.
        TemplateType.INTERSTITIAL.value, TemplateType.INTERSTITIAL_IMAGE.value, TemplateType.INTERSTITIAL_ELEVEN.value -> ViewKey.InterstitialFullScreen.value
        TemplateType.BOTTOM_SHEET_INTERSTITIAL.value, TemplateType.BOTTOM_SHEET_INTERSTITIAL_TWELVE.value -> ViewKey.InterstitialFloating.value
        else -> ""
    }
}

fun titleKey(template: String) = "${resolveTemplatePrefix(template)}${ViewKey.TitleSuffix.value}"
