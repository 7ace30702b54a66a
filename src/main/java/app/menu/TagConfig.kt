/*
 * Declares an empty class with no members, referenced by sidebar items.
 */
package app.menu

class TagConfig
