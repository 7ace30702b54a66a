/*
 * Dagger Factory singleton that creates a new, dependency-free WelcomeStateViewModel on each get
 * or create call.
 */
package com.calnono.one.onboarding.ui.feature.welcome.views

import dagger.internal.Factory

object WelcomeStateViewModelFactory: Factory<WelcomeStateViewModel> {

    @JvmStatic
    fun instance(): WelcomeStateViewModelFactory = this

    @JvmStatic
    fun create() = WelcomeStateViewModel()

    override fun get(): WelcomeStateViewModel = create()
}
