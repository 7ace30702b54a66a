/*
 * Sharing-view rotation and size per orientation. Horizontal rotates by 90 degrees and swaps the
 * display dimensions, so on a 1080 by 2340 display the view is 1080 wide and 2340 high when
 * Vertical, and 2340 wide and 1080 high when Horizontal.
 */
package com.zennotor.vcc.android.feature.interactionView.presentation

import com.zennotor.vcc.android.helpers.DeviceInfoHelper

enum class PresentationOrientation(
    val rotationDegree: Float,
) {
    Vertical(0f),
    Horizontal(90f);

    val sharingViewHeight: Int
        get() {
            return when (this) {
                Vertical -> DeviceInfoHelper.getDisplayHeight()
                Horizontal -> DeviceInfoHelper.getDisplayWidth()
            }
        }

    val sharingViewWidth: Int
        get() {
            return when (this) {
                Vertical -> DeviceInfoHelper.getDisplayWidth()
                Horizontal -> DeviceInfoHelper.getDisplayHeight()
            }
        }
}
