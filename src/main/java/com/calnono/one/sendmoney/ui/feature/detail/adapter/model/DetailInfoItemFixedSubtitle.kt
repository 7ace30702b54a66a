/*
 * Links the received transfer type subtitle to its string resource id.
 */
package com.calnono.one.sendmoney.ui.feature.detail.adapter.model

import resources.ResourceIds

enum class DetailInfoItemFixedSubtitle(val typeResource: Int) {
    RECEIVED_TRANSFER_TYPE(ResourceIds.receivedTransferType)
}
