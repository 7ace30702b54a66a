/*
 * Base for symmetric key providers that turns optional password strings into char arrays.
 */
package security.keystore

abstract class BaseKeyProvider : SymmetricKeyProvider {

    protected fun String?.toPasswordChars(): CharArray? = this?.toCharArray()

}
