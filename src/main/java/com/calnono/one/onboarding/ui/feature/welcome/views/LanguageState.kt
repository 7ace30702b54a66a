package com.calnono.one.onboarding.ui.feature.welcome.views

/** The welcome step's language state, as WelcomeStateViewModel holds it; it starts Idle. */
sealed interface LanguageState {
    object Idle : LanguageState
}
