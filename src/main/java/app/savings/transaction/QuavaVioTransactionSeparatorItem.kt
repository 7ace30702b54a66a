/*
 * A list divider whose default id embeds a random UUID, so default instances compare unequal.
 */
package app.savings.transaction

import filteritems.ListItem
import java.util.UUID

data class QuavaVioTransactionSeparatorItem(override val id: String = "separatorId${UUID.randomUUID()}") : ListItem
