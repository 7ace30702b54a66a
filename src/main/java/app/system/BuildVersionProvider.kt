/*
 * Declares one call that returns an SDK version number as an Int.
 */
package app.system

interface BuildVersionProvider {
    fun getSdkVersion(): Int
}
