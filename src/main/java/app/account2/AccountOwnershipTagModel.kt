/*
 * Tags an account id with an ownership source, defaulting to CoreOwnershipType.NONE.
 */
package app.account2

import com.calnono.one.accounts.domain.model.CoreOwnershipType
import com.calnono.one.domain.common.id.Identifiable

data class AccountOwnershipTagModel(
    override val id: String,
    val ownershipType: AccountNameSource = CoreOwnershipType.NONE,
) : Identifiable
