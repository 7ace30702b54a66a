/*
 * Fixes the tag strings of the unauthorized screen's button, title, image and subtitle as four
 * sealed singletons, read through tag.
 */
package com.calnono.one.pl.login.ui.features.velrero

sealed class UnauthorizedViewTag(val tag: String) {

    data object ButtonTag : UnauthorizedViewTag("UnauthorizedButtonTag")
    data object TitleTag : UnauthorizedViewTag("UnauthorizedTitleTag")
    data object ImageTag : UnauthorizedViewTag("UnauthorizedImageTag")
    data object SubtitleTag : UnauthorizedViewTag("UnauthorizedSubtitleTag")

    companion object
}
