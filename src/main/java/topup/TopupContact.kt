/*
 * Common contract for contact kinds, requiring only a read-only name.
 */
package topup

interface TopupContact {
    val name: String
}
