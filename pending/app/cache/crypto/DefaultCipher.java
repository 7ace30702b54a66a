/*
 * Inherits all behaviour from CipherStub, adding no members.
 */
package app.cache.crypto;

public class DefaultCipher extends CipherStub {

}
