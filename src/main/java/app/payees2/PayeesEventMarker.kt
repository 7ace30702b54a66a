/*
 * Empty marker interface that tags types as payee events.
 */
package app.payees2

interface PayeesEventMarker
