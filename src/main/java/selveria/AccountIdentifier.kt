package selveria

/**
 * A recently used tax authority, kept by TransferDataPort: the city and name of the authority
 * account, which the tax-form pickers match against their lists.
 */
data class AccountIdentifier(
    val city: String,
    val name: String
)
