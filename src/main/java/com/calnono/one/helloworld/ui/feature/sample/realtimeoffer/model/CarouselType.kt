/*
 * Lists carousel variants with positions 0 to 2 in declaration order.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.model

enum class CarouselType(val position: Int) {
    ICON_BANNER(0),
    IMAGE_BANNER(1),
    MIXED(2),
}
