/*
 * Sealed marker for transfer content items; implementers must share this module and package.
 */
package transfer.content

sealed interface TransferContentItem
