package topup.contact

/**
 * A letter (or "#", or empty) heading a section of the top-up contact list (ContactSectioner builds it,
 * ContactHeaderViewHolder shows its text).
 */
data class TopupContactHeaderItem(val text: String) : TopupContactItem
