/*
 * Picks the drawable resource for a screen's segment label. Page screens use page labels and the
 * login screen uses login labels. In each group, the PB and SELECT segments have their own
 * drawable, and any other segment gets the default.
 */
package segmentlabel

import androidx.annotation.DrawableRes
import com.calnono.one.domain.type.segment.ScreenSegmentType
import com.calnono.one.domain.type.segment.UserSegmentType
import com.calnono.one.pl.config.feature.segment.PolandSegmentType
import com.calnono.one.storage.usersegment.SegmentDecorator
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.activity.result.DrawableIds

@AppScope
@ContributesBinding(AppScope::class)
class SegmentLabelResolver : SegmentDecorator {

    @DrawableRes
    private fun loginLabelRes(segment: UserSegmentType): Int = when (segment) {
        PolandSegmentType.PB -> DrawableIds.login_label_pb
        PolandSegmentType.SELECT -> DrawableIds.login_label_select
        else -> DrawableIds.login_label_default
    }

    @DrawableRes
    private fun pageLabelRes(segment: UserSegmentType): Int = when (segment) {
        PolandSegmentType.PB -> DrawableIds.page_label_pb
        PolandSegmentType.SELECT -> DrawableIds.page_label_select
        else -> DrawableIds.page_label_default
    }

    /**
     * The when over screen has no else branch, so it compiles only while it covers every
     * ScreenSegmentType value. For example, SELECT on SIMPLE_PG gives page_label_select, while
     * SELECT on LOGIN gives login_label_select.
     */
    override fun getScreenLogoResource(
        segment: UserSegmentType,
        screen: ScreenSegmentType
    ): Int = when (screen) {
        ScreenSegmentType.CLASSIC_PG,
        ScreenSegmentType.SIMPLE_PG -> pageLabelRes(segment)

        ScreenSegmentType.LOGIN -> loginLabelRes(segment)
    }
}
