/*
 * Chooses which internal navigation shortcuts the Poland variant exposes, and through Anvil's
 * replaces it takes the place of the contributed default provider in the singleton scope. The
 * choice rests on the isValid flag of the injected Validatable.
 */
package navigation.options

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import app.navigation.options5.InternalNavigationProvider
import app.customerform.Validatable

@Singleton
@ContributesBinding(scope = Singleton::class, replaces =
    [InternalNavigationProvider.ContributedInternalNavigationProvider::class])
class PolandInternalNavigationProvider
@Inject
constructor(private val repository: Validatable) :
    InternalNavigationProvider {

    // This getter has no backing field, so the list is rebuilt and isValid is read again on every
    // access. For example, isValid true gives three entries and false gives four.
    override val internalNavigations: List<InternalNavigation> get() {
        return if (repository.isValid)
            // Both lists keep the same relative order. The only difference is TRANSPORT, which
            // sits third when isValid is false.
            listOf(
                PolandBrilaTo.CONTACTLESS_PAYMENT,
                SendMoneyNavigation.SHORTCUT_SENDMONEY,
                BlikNavigation.BLIK_CODE
            )
        else listOf(
                PolandBrilaTo.CONTACTLESS_PAYMENT,
                SendMoneyNavigation.SHORTCUT_SENDMONEY,
                ValsarexNavigation.TRANSPORT,
                BlikNavigation.BLIK_CODE,
            )
    }
}
