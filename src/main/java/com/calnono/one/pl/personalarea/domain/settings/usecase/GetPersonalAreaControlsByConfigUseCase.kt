/*
 * Exposes the shared controls-by-config use case under a personal-area type that adds no behaviour
 * and forwards all four dependencies unchanged to the parent constructor.
 */
package com.calnono.one.pl.personalarea.domain.settings.usecase

import app.config.SettingsStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.personalarea.domain.velrero.usecase.GetControlsByConfigUseCase
import com.squareup.anvil.annotations.ContributesBinding
import globalposition.alerts.GlobalPositionAlertManager
import injection.config.AppScope
import telvera.GartaZaRepository

/**
 * Anvil contributes this class as the binding for its supertype in AppScope.
 */
@ContributesBinding(AppScope::class)
class GetPersonalAreaControlsByConfigUseCase(
    staticAppConf: SettingsStore,
    globalUserPrefsRepository: GlobalPositionAlertManager,
    commonRepository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : GetControlsByConfigUseCase(
    staticAppConf,
    globalUserPrefsRepository,
    commonRepository,
    dispatcherProvider
)
