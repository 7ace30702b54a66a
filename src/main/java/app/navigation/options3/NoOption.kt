/*
 * A single shared OptionSection instance that serves as one fixed section key.
 */
package app.navigation.options3

object NoOption : OptionSection
