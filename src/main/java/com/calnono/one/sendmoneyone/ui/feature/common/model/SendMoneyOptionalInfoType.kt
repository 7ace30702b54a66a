/*
 * Three labels for optional send-money information, with no behaviour attached.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.model

enum class SendMoneyOptionalInfoType {
  ARRIVAL_DATE,
  SWITCHES_SHARE_SEND_TYPE,
  PAYEE_SUMMARY_EXTRA_ITEMS,
}
