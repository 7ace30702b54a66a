package com.calnono.one.storage.usersegment

import androidx.annotation.DrawableRes
import com.calnono.one.domain.type.segment.ScreenSegmentType
import com.calnono.one.domain.type.segment.UserSegmentType
import resources.R

/**
 * Interface to create the segment decorator in other module.
 *
 * Create all method to add to pages as resources
 */
interface SegmentDecorator {

    /**
     * Unless overridden, every segment type gets the same default logo.
     */
    @DrawableRes
    fun getSegmentLogo(segmentType: UserSegmentType): Int = R.drawable.default_segment_logo

    /**
     * Get the logo for the given screen
     */
    @DrawableRes
    fun getScreenLogoResource(
        segmentType: UserSegmentType,
        screen: ScreenSegmentType
    ): Int
}
