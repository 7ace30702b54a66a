package personaldata2

/**
 * What UserDataStore.getAccountData() gives on success: the customer's account data as the
 * personal area shows it. The unified personal data (its list of sections) is one; readers check
 * for that type.
 */
interface AccountData
