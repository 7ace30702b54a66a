/*
 * Loads segment data for a screen through the use case, with errors routed through the delegated
 * safePrepare. It maps each result to a display name and a logo resource from the decorator, then
 * publishes it on a shared flow. Observers collect segmentData, and callers ask for each screen
 * with getUserSegmentData.
 */
package com.calnono.one.storage.usersegment

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.segment.ScreenSegmentType
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class UserSegmentViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val getUserSegmentUseCase: GetUserSegmentUseCase,
    private val decorator: SegmentDecorator,
) : ViewModel(),
    SafeFlowUseCaseDelegate by delegate {

    /**
     * Built with no replay and no buffer, so a value emitted while nothing collects is dropped,
     * and observers must subscribe before loading starts.
     */
    private val mutableSegmentData = MutableSharedFlow<UserSegmentData>()
    val segmentData = mutableSegmentData.asSharedFlow()

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared, so repeated calls run side by side.
     */
    fun getUserSegmentData(screen: ScreenSegmentType) = getUserSegmentUseCase
        .safePrepare(
            input = screen,
            onGenericError = {},
            onNetworkUnavailable = {}
        )
        .onEach {
            mutableSegmentData.emit(
                UserSegmentData(
                    segmentName = it.segmentName.orEmpty(),
                    logoResource = decorator.getScreenLogoResource(it.segmentType, screen)
                )
            )
        }.launchIn(viewModelScope)

    data class UserSegmentData(val segmentName: String, @DrawableRes val logoResource: Int)
}
