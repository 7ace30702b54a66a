/*
 * Implements SelectedAccountContract as a singleton by passing add and remove straight to
 * SelectedOperativeAccountDataSource, which saves the given account's id or clears the stored one;
 * it offers no read method.
 */
package account.selected

import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import contract.SelectedAccountContract
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(Singleton::class)
class SelectedOperativeAccountRepository @Inject constructor(
    private val selectedOperativeAccountDataSource: SelectedOperativeAccountDataSource
) : SelectedAccountContract {

    override fun add(identifiable: Identifiable) {
        selectedOperativeAccountDataSource.saveSelectedAccount(identifiable)
    }

    override fun remove() {
        selectedOperativeAccountDataSource.clearSelectedAccount()
    }
}
