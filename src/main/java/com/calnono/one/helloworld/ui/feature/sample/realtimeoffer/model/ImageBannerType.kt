/*
 * Lists image banner variants, with NOT_CLOSE_TYPE at 0 and CLOSE_TYPE at 1.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.model

enum class ImageBannerType(val position : Int) {
    NOT_CLOSE_TYPE(0),
    CLOSE_TYPE(1),
}
