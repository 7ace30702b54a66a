package qrcode

import com.calnono.one.domain.feature.transfer.TransferPredefinedData

fun QrCodeDataModel.toTransferPredefinedData() : TransferPredefinedData {
    // A blank title falls back to the joined spare fields
    val transferTitle = if(title.isBlank()) spare1 + spare2 else title
    // Arguments are positional, so their order must match TransferPredefinedData, and swapped
    // strings would still compile. Only nip is passed by name, as taxIdentifier.
    return TransferPredefinedData(
        accountNumber,
        countryCode,
        currencyCode,
        recipientName,
        amount,
        transferTitle,
        taxIdentifier = nip
    )
}
