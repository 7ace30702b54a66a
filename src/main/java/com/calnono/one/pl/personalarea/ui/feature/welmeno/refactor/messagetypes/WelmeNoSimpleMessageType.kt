/*
 * Lists simple WelmeNo messages, each giving an icon, an optional title and a message resource
 * through CarouselResources, plus a ZoneRowMarker naming the row it belongs to.
 */
package com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.messagetypes

import app.resources5.ResourceIds2
import app.welmeno.CarouselResources
import app.settings.model.TaggedZoneRowMarker
import app.settings.model.ZoneRowMarker
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.WelmeNoTypeTag

/**
 * Because title defaults to null, LOCATION_ACTIVATION_OK has no title. tag is not part of
 * CarouselResources.
 */
internal enum class WelmeNoSimpleMessageType(
    override val icon: Int,
    override val title: Int? = null,
    override val message: Int,
    val tag: ZoneRowMarker
) : CarouselResources {
    /**
     * The marker reuses WelmeNoTypeTag.LOCATION.tag, so changing that tag changes which row
     * this message targets.
     */
    LOCATION_ACTIVATION_OK(
        icon = defaultIcon,
        message = ResourceIds2.locationActivationOkMessage,
        tag = TaggedZoneRowMarker(WelmeNoTypeTag.LOCATION.tag)
    )
}
