/*
 * Maps account models to carousel items and checks which item class each one becomes and which
 * fields a regular item takes over.
 */
package accounts.carousel

import app.account2.AccountModel
import app.account2.AccountType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountCarouselItemFactoryTest {

    @Test
    fun `individual accounts become regular items, joint accounts non-operative ones`() {
        val item = AccountModel(id = "1", alias = "Main", bankId = 7).toCarouselItem(overdraftAvailable = true)
                as RegularAccountCarouselItem
        assertEquals("1", item.id)
        assertTrue(item.showOverdraft)
        // The model sets no holding balance, and the pair comes out as false and null.
        assertEquals(false to null, item.accountWithHoldingBalanceModel)
        assertEquals(7, item.bankId)

        // The joint type alone makes a non-operative item, even though overdraft is available.
        val joint = AccountModel(id = "2", type = AccountType2.JointType).toCarouselItem(overdraftAvailable = true)
        assertTrue(joint is NotOperativeAccountCarouselItem)
    }
}
