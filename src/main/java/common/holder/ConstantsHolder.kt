/*
 * Declares an empty sealed root class with no members of its own.
 */
package common.holder

public sealed class ConstantsHolder {

}
