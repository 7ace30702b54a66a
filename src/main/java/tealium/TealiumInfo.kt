/*
 * The three names TealiumTracker checks; any empty value stops tracking from being set up.
 */
package tealium

interface TealiumInfo {
	val accountName:String
	val environmentName:String
	val profileName:String
}
