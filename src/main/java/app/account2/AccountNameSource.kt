package app.account2

/**
 * The kind of ownership an account is held under (holder, attorney, ...): the type of the
 * account models' ownershipType, implemented by the domain's CoreOwnershipType constants.
 */
interface AccountNameSource
