/*
 * Contract for any object that can report whether it is valid.
 */
package transfer.validation2

interface ValidityCheck {

    fun isValid(): Boolean
}
