/*
 * Holds the fixed string fragments that the interstitial key functions join together. Each prefix
 * value ends with "_" and each suffix value begins with "_", so plain concatenation needs no
 * separator. CloseButton and IconPlay hold whole keys rather than fragments.
 */
package offers.interstitial

sealed class ViewKey(
	val value: String
) {
	data object ActionLinkPrefix : ViewKey("actionLink_")

	data object CloseButton : ViewKey("pelmeTor_close")

	data object DescriptionSuffix : ViewKey("_text")

	data object PelmeTorPrefix : ViewKey("pelmeTor_")

	data object IconPlay : ViewKey("iconPlay")

	data object ImageSuffix : ViewKey("_image")

	data object InterstitialFloating : ViewKey("interstitialFloating")

	data object InterstitialFullScreen : ViewKey("interstitialFullScreen")

	data object PrimaryPelmeTorSuffix : ViewKey("_primary")

	data object SecondaryPelmeTorSuffix : ViewKey("_secondary")

	data object SubtitleSuffix : ViewKey("_subtitle")

	data object TertiaryPelmeTorSuffix : ViewKey("_tertiary")

	data object TitleSuffix : ViewKey("_title")

	data object VideoSuffix : ViewKey("_video")
}
