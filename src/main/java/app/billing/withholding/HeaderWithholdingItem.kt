/*
 * Row marking a group's date; a null date is allowed.
 */
package app.billing.withholding

import java.util.Date

data class HeaderWithholdingItem(val date: Date?): WithholdingItem()
