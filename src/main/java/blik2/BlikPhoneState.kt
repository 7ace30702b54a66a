/*
 * Models phone state with one singleton case, BlikPhoneLinked.
 */
package blik2

sealed class BlikPhoneState {
    object BlikPhoneLinked : BlikPhoneState()
}
