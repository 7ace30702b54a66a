/*
 * Dagger factory that builds a new TopupPhoneContactsListViewModel from one ContactSectioner
 * provider. Each get() resolves the provider again and calls the constructor through newInstance.
 */
package com.calnono.one.pl.topup.ui.feature.contacts.phone

import dagger.internal.Factory
import javax.inject.Provider
import contacts.sections.ContactSectioner

internal class TopupPhoneContactsListViewModelFactory : Factory<TopupPhoneContactsListViewModel> {
  /**
   * Returns a new view model on every call, each with whatever sectioner the provider returns for
   * that call.
   */
  override public fun get(): TopupPhoneContactsListViewModel = newInstance(mapperProvider.get())

  private val mapperProvider: Provider<ContactSectioner>

  public constructor(mapper: Provider<ContactSectioner>) {
    this.mapperProvider = mapper
  }

  public companion object {
    @JvmStatic
    public fun create(mapper: Provider<ContactSectioner>):
        TopupPhoneContactsListViewModelFactory = TopupPhoneContactsListViewModelFactory(mapper)

    @JvmStatic
    public fun newInstance(mapper: ContactSectioner): TopupPhoneContactsListViewModel =
        TopupPhoneContactsListViewModel(mapper)
  }
}
