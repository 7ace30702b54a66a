/*
 * Builds a fixed list of eight account cards and exposes it to observers through LiveData. Each
 * card has a label, a euro amount and an account number string. The list is filled once in init,
 * with every amount run through formatAmount. It is then pushed into accountsMutable, so an
 * observer of getAccounts receives the current list as soon as it subscribes. Callers only get the
 * read-only LiveData view, and Anvil contributes the class to the app-scoped ViewModel
 * multibinding.
 */
package app.overview

import app.quabevio.AccountCardViewItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.extension.TypeScale
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import formatting.formatAmount
import java.math.BigDecimal

@ContributesMultibinding(AppScope::class, ViewModel::class)
class AccountsViewModel : ViewModel() {

    private var accounts: MutableList<AccountCardViewItem> = mutableListOf()
    private val accountsMutable = MutableLiveData<List<AccountCardViewItem>>()
    /**
     * getAccounts returns this read-only view of accountsMutable, so callers cannot call setValue
     * or postValue.
     */
    private val accountsLiveData: LiveData<List<AccountCardViewItem>> = accountsMutable

    /**
     * BigDecimal keeps the exact decimal text, so "400000.04" stays 400000.04 instead of becoming
     * a binary double. A non-numeric string would throw NumberFormatException while the view model
     * is being constructed.
     */
    private fun formatAmount(value: String): CharSequence {
        val amount = AmountModel(BigDecimal(value), CurrencyModel.EURO)
        return amount.formatAmount(typeScale = TypeScale.THREE_QUARTERS_SCALED)
    }

    init {
        if (accounts.isEmpty()) {
            accounts.apply {
                add(AccountCardViewItem("Cuenta ene 18", formatAmount("13.00"), "61 1090 1014 0000 0712 1981 2874"))
                add(AccountCardViewItem("Cuenta Principal", formatAmount("400000.04"), "61 1030 1124 0000 0712 1931 2844"))
                add(AccountCardViewItem("Cuenta Gold", formatAmount("1000150.16"), "61 1030 1124 0000 0712 1931 2844"))
                add(AccountCardViewItem("Cuenta Ahorro", formatAmount("1342303.32"), "1 1030 1124 0000 0712 1931 2844"))
                add(AccountCardViewItem("Cuenta ene 19", formatAmount("230.00"), "61 1090 2114 0000 0234 1981 4274"))
                add(AccountCardViewItem("Cuenta Principal 2", formatAmount("420000.04"), "64 1042 1124 0000 1312 1931 2344"))
                add(AccountCardViewItem("Cuenta Gold +", formatAmount("10150.16"), "62 1030 1124 0030 0712 1561 2844"))
                add(AccountCardViewItem("Cuenta Ahorro 2", formatAmount("13103.32"), "11 1030 1124 0000 0712 1931 2344"))
            }
        }
        // LiveData requires setValue to run on the main thread, so the view model must be created
        // there.
        accountsMutable.setValue(accounts)
    }

    fun getAccounts(): LiveData<List<AccountCardViewItem>> =
            accountsLiveData
}
