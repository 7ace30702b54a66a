/*
 * Common type for the account, amount and info detail rows.
 */
package transfer.detail

interface TransferDetailItem
