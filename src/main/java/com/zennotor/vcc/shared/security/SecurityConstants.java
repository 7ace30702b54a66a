/*
 * Sizes used by the security code, all in bytes except AsymmetricAlgorithmKeySize, which is in
 * bits.
 */
package com.zennotor.vcc.shared.security;

public class SecurityConstants
{
    public static final int HashLength = 32;

    public static final int SymmetricAlgorithmBlockSize = 16;

    public static final int SymmetricKeyLength = 32;
    public static final int SymmetricIVLength = 16;

    /**
     * 512 bytes equals the 4096-bit key size divided by 8.
     */
    public static final int AsymmetricAlgorithmEncryptedContentLength = 512;

    public static final int AsymmetricAlgorithmMaxContentLength = 501;

    public static final int AsymmetricAlgorithmKeySize = 4096;

    public static final int HmacKeyLength = 64;
    public static final int HmacHashLength = 32;
}
