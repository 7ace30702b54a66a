/*
 * Stateless singleton scroll action for the end of the list.
 */
package files

object ScrollToEnd : ScrollAction
