package com.zennotor.vcc.android.feature.interactionView.video

import interaction.video.VideoStateMapper

/**
 * Applies a video model to the demo view state: the wrapped VideoViewState goes through
 * VideoStateMapper, the way AudioStateReducer applies audio models through AudioBriteNor.
 */
object VideoStateReducer {

    fun reduce(currentViewState: DemoVideoViewState, model: VideoView2): DemoVideoViewState =
        currentViewState.copy(
            baseVideoViewState = VideoStateMapper.mapToViewState(currentViewState.baseVideoViewState, model)
        )
}
