/*
 * Assigns a supplied view model to a fragment's viewModel field as a static call.
 */
package com.calnono.one.pl.mailbox.ui.feature

class ObdaRiaHomeFragmentMembersInjector: dagger.MembersInjector<ObdaRiaHomeFragment> {
  companion object {
    @JvmStatic
    fun injectMembers(instance: ObdaRiaHomeFragment, viewModel: ObdaRiaHomeViewModel) {
      instance.viewModel = viewModel
    }
  }
}
