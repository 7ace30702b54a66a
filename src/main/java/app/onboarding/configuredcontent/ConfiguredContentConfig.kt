/*
 * Holds a closed set of onboarding screen configurations. Each data object fixes a title string,
 * an image, button text and action link text, and ConfiguredContent reads these through the
 * getters.
 */
package app.onboarding.configuredcontent

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import images.OnboardingImages
import resources.ResourceIds

sealed class ConfiguredContentConfig(
    @StringRes private val title: Int,
    @DrawableRes private val image: Int,
    @StringRes private val buttonText: Int,
    @StringRes private val actionLinkText: Int
) {
    @StringRes
    fun getTitle(): Int = title

    @DrawableRes
    fun getImage(): Int = image

    @StringRes
    fun getButtonText(): Int = buttonText

    @StringRes
    fun getActionLinkText(): Int = actionLinkText

    /**
     * Constructor arguments go in the order title, image, buttonText, actionLinkText. All are
     * plain Int ids, so swapping two string ids would still compile.
     */
    data object NotificationsConfiguredContentConfig : ConfiguredContentConfig(
        ResourceIds.onboarding_notifications_configure_and_ready_title,
        OnboardingImages.notificationsConfigured,
        ResourceIds.botnBack,
        ResourceIds.http_bad_request
    )

    data object GeolocationConfiguredContentConfig : ConfiguredContentConfig(
        ResourceIds.levelOpen,
        OnboardingImages.geolocationConfigured,
        ResourceIds.botnBack,
        ResourceIds.http_bad_request
    )

    data object TouchIdConfiguredAndReadyContentConfig : ConfiguredContentConfig(
        ResourceIds.onboarding_touch_id_configure_and_ready_title,
        OnboardingImages.touchIdConfigured,
        ResourceIds.botnBack,
        ResourceIds.http_forbidden
    )
}
