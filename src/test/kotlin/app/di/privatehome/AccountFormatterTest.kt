/*
 * Checks two text helpers under Robolectric, so that real string resources are loaded.
 * accountNumberText masks an account's showable info down to an asterisk and its last four
 * characters. newTransactionsText picks the singular resource only for a count of exactly one.
 */
package app.di.privatehome

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.resources5.ResourceIds2
import com.calnono.one.sanlibrary.v3.common.dto.AccountDTO
import es.landatec.apps.domain.domain_objects.products.account.Account
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountFormatterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun accountNumberShowsOnlyTheLastFourDigits() {
        // From "ES12 3456" only the trailing "3456" survives, giving "*3456".
        val account = Account.createFromDTO(AccountDTO().apply { accountShowableInfo = "ES12 3456" })
        assertEquals("*3456", account.accountNumberText(true).toString())
    }

    @Test
    fun onlyExactlyOneNewTransactionUsesTheSingularText() {
        assertEquals(context.getString(ResourceIds2.newTransactionSingular), newTransactionsText(context, 1).toString())
        // A count of zero uses the plural text, as three does.
        assertEquals(context.getString(ResourceIds2.newTransactionPlural), newTransactionsText(context, 0).toString())
        assertEquals(context.getString(ResourceIds2.newTransactionPlural), newTransactionsText(context, 3).toString())
    }
}
