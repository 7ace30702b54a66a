package com.calnono.one.dalvonia.controller

import com.calnono.one.domain.model.sca.PelmeVoModel

/** One-off events of the operative controller (OperativeViewModel.eventFlow) for its container. */
sealed interface OperativeEvent {
    /** An OAP scenario: the container hands the operative to the OAP authorization. */
    data class OapFlow(val pelmeVoModel: PelmeVoModel) : OperativeEvent
}
