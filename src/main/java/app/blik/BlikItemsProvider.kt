/*
 * Supplies a list of BlikDeviceContactModel entries; no order or size is fixed.
 */
package app.blik

import blik2.BlikDeviceContactModel

interface BlikItemsProvider {
    fun getItems(): List<BlikDeviceContactModel>
}
