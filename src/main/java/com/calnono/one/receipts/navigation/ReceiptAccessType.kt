/*
 * Access types that ReceiptNavigation entries point to through accessTypeTo.
 */
package com.calnono.one.receipts.navigation

import com.calnono.one.domain.type.access.AccessType

enum class ReceiptAccessType: AccessType {
    TO_RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT,
    TO_RECEIPTS_PAY_BILL,
    TO_ACCOUNT_PAY_TAX;
}
