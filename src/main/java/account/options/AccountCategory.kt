package account.options

/** A group of account options (AccountSection, the shortcuts' sections); the key of AccountOptions.options. */
interface AccountCategory
