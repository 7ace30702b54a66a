/*
 * Checks how saved and phone-book top-up contacts become list items carrying initials and a flag.
 */
package text.watch

import org.junit.Assert.assertEquals
import org.junit.Test
import topup.TopupContactModel
import topup.TopupPhoneContactModel
import topup.TopupPhoneParams
import topup.contact.TopupContactDataItem

class ItemMapperTest {

    @Test
    fun topupContactsGetInitialsAndSavedOnesTrustUnlessHighAuth() {
        // Runs of spaces are skipped and only two initials are taken, uppercased: "ann   lee
        // smith" gives "AL", and the name itself stays unchanged.
        assertEquals(TopupContactDataItem("AL", "ann   lee smith", "500100200", true),
            TopupContactModel("ann   lee smith", TopupPhoneParams(1, false, "500100200")).toListItem())
        assertEquals(TopupContactDataItem("B", "bob", "600", false),
            TopupPhoneContactModel("bob", "600").toListItem())
    }
}
