/*
 * Turns a screen segment type into SegmentData. It looks up the segment name for that screen, then
 * resolves that same name into a user segment type. The result comes out as a one-value flow, and
 * the lookup runs again each time the flow is collected.
 */
package com.calnono.one.storage.usersegment

import com.calnono.one.domain.type.segment.ScreenSegmentType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import segment.labels.ScreenSegmentLabelProvider

class GetUserSegmentUseCase(
    private val segmentRepository: ScreenSegmentLabelProvider,
    private val segmentProvider: UserSegmentProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ScreenSegmentType, SegmentData>(dispatcherProvider) {
    override fun prepareFlow(input: ScreenSegmentType): Flow<SegmentData> = flow {
        val segmentName = segmentRepository.getSegmentName(input)
        // The name is both resolved and kept, so the type and name in one SegmentData come from
        // the same lookup.
        emit(SegmentData(segmentProvider.resolveSegmentType(segmentName), segmentName))
    }
}
