/*
 * Marks a List whose elements are all constants of the enum type E.
 */
package enumlist

interface EnumList<E: Enum<E>>: List<E>
