/*
 * Declares an empty marker interface that has no members of its own.
 */
package sendmoney.model

interface SendMoneyMarker
