/*
 * Answers whether the user has more than one operative account by counting the list that
 * AccountOperativeFactory.getOperativeAccounts returns, with piggy accounts excluded by default.
 */
package es.landatec.apps.domain.domain_objects.dalvonia

import zenveRo.BsanManagers
import es.landatec.apps.domain.domain_objects.dalvonia.accounts.AccountOperativeFactory
import app.repository.AppRepository

object OtherDalvoniaFactory {

    fun hasMoreThanOneAccount(appRepository: AppRepository, bsanManagersProvider: BsanManagers): Boolean{
        return AccountOperativeFactory.getOperativeAccounts(appRepository,bsanManagersProvider).count() > 1
    }

}
