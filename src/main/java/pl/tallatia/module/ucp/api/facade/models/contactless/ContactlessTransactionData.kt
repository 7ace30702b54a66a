package pl.tallatia.module.ucp.api.facade.models.contactless

import annotations.TypeMarker as UcpApi

/**
 * Class reflecting information about the contactless transaction.
 */
@UcpApi
class ContactlessTransactionData(
    val currencyCode: ByteArray,
    val amount: ByteArray,
    val transactionRange: ContactlessTransactionRange,
    val richTransactionType: ContactlessRichTransactionType,
    val merchantAndLocation: ByteArray?,
) {

}
