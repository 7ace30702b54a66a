/*
 * A contract for anything that exposes a screen name as a String.
 */
package app.fraud.contract

interface ScreenNameProvider {
    val screenName: String
}
