/*
 * Lists icon banner variants with positions 0 to 4 in declaration order.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.model

enum class IconBannerType(val position : Int) {
    FULL_TYPE(0),
    ICON_TYPE_NOT_CLOSE(1),
    CLOSE_TYPE(2),
    BACKGROUD_COLOR_TYPE(3),
    BACKGROUD_IMAGE_TYPE(4),
}
