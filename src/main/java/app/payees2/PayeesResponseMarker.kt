/*
 * Empty marker interface that tags types as payee responses.
 */
package app.payees2

interface PayeesResponseMarker
