package app.blik.items

/**
 * A row of the contactless payments list: the card, default-payment, empty and NFC-disabled items
 * implement it, and the contactless adapter delegates each take a List of it.
 */
interface ContactlessPaymentItem
