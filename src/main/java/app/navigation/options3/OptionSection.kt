/*
 * Marker type with no members; its implementations key the option maps in SavingOptions.
 */
package app.navigation.options3

interface OptionSection
