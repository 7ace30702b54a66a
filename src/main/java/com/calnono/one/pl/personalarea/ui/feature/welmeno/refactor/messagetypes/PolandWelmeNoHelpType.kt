/*
 * Supplies title and message resource ids for the notifications help text through CarouselTextIds.
 */
package com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.messagetypes

import app.resources5.ResourceIds2
import app.welmeno.CarouselTextIds

internal enum class PolandWelmeNoHelpType(
    override val title: Int,
    override val message: Int
) : CarouselTextIds {
    /**
     * This is the only entry. Its name matches WelmeNoTypeTag.NOTIFICATIONS, but nothing here
     * links the two.
     */
    NOTIFICATIONS(
        title = ResourceIds2.notificationsHelpTitle,
        message = ResourceIds2.notificationsHelpMessage
    )
}
