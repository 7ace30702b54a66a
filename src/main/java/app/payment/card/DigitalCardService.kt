/*
 * Marks a service whose only member is deactivate, inherited from Deactivatable.
 */
package app.payment.card

interface DigitalCardService : Deactivatable
