/*
 * Builds UserSegmentViewModel over a real GetUserSegmentUseCase, a fake label provider and the
 * Poland resolver, collects segmentData, and requests data for two screens. It expects one item
 * per request, in request order, each with the provider's segment name and a drawable chosen by
 * screen type.
 */
package com.calnono.one.storage.usersegment

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.activity.result.DrawableIds
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.segment.ScreenSegmentType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.config.feature.segment.PolandUserSegmentResolver
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import segment.labels.ScreenSegmentLabelProvider
import segmentlabel.SegmentLabelResolver

@RunWith(RobolectricTestRunner::class)
class UserSegmentViewModelTest {

    @Test
    fun theLoginShowsTheCustomersSegmentNameWithTheLabelOfItsSegment() {
        // The fake answers only getSegmentName; any other call fails check.
        val names = fake<ScreenSegmentLabelProvider> { n, _ -> check(n == "getSegmentName"); "53" }
        val viewModel = UserSegmentViewModel(
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())),
            GetUserSegmentUseCase(names, PolandUserSegmentResolver(), UnconfinedDispatchers),
            SegmentLabelResolver(),
        )
        val seen = mutableListOf<UserSegmentViewModel.UserSegmentData>()
        // The collector is launched before the two requests.
        viewModel.viewModelScope.launch { viewModel.segmentData.collect { seen += it } }
        viewModel.getUserSegmentData(ScreenSegmentType.LOGIN)
        viewModel.getUserSegmentData(ScreenSegmentType.SIMPLE_PG)
        // Idling the main looper runs the work queued on it before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // LOGIN maps to login_label_pb and SIMPLE_PG to page_label_pb.
        assertEquals(listOf(UserSegmentViewModel.UserSegmentData("53", DrawableIds.login_label_pb), UserSegmentViewModel.UserSegmentData("53", DrawableIds.page_label_pb)), seen)
    }
}
