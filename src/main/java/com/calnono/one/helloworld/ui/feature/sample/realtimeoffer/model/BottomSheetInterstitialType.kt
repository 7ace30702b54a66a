/*
 * Lists bottom sheet interstitial variants with positions 0 to 4 in declaration order.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer.model

enum class BottomSheetInterstitialType(val position : Int) {
    ONE_CTA_TITLE_TEXT(0),
    TWO_CTA_TITLE_TEXT(1),
    CTA_TITLE_TEXT_IMG(2),
    ONE_CTA_IMG(3),
    IMAGE(4),

}
