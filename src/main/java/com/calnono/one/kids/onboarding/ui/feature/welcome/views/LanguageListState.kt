package com.calnono.one.kids.onboarding.ui.feature.welcome.views

/** The kids welcome step's language list state, as WelcomeViewModel holds it; it starts IdleState. */
sealed interface LanguageListState {
    object IdleState : LanguageListState
}
