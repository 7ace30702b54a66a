/*
 * Derives keys with PBKDF2 through a native method from a library loaded when the class is
 * initialised. The public helpers return the result either as chars or as bytes.
 */
package com.dorrebex.pbkdf2.keyderivation;

public class PBKDF2ServiceProvider
{
    private static PBKDF2ServiceProvider instance = null;
    
    static
    {
        // Runs once when the class initialises. If the library cannot be loaded, the class fails
        // to initialise and none of its methods are usable.
        System.loadLibrary("openssl-static");
    }


    protected PBKDF2ServiceProvider()
    {
        // Exists only to defeat instantiation.
    }

    /**
     * Creates the instance lazily on the first call and returns that same object on later calls.
     */
    public static PBKDF2ServiceProvider getInstance()
    {
        if (instance == null)
        {
            instance = new PBKDF2ServiceProvider();
        }
        return instance;
    }


    native public char[] deriveKey(String password, int passwordLength,
        String salt, int saltLength, int iterationCount, int keyLength);

    public char[] deriveKeyChars(String password, String salt,
        int iterationCount, int keyLength)
    {
        // The lengths passed are String.length() values, which count UTF-16 code units rather than
        // encoded bytes.
        return deriveKey(password, password.length(), salt, salt.length(),
            iterationCount, keyLength);
    }

    public byte[] deriveKeyBytes(String password, String salt,
        int iterationCount, int keyLength)
    {
        return toBytes(deriveKeyChars(password, salt, iterationCount, keyLength));
    }

    /**
     * Each char is narrowed to its low 8 bits. For example, 0x00E9 becomes byte -23 and 0x01FF
     * becomes -1, so chars above 0xFF lose their high bits.
     */
    private byte[] toBytes(char[] chars)
    {
        byte[] key = new byte[chars.length];
        for (int i = 0; i < key.length; i++)
        {
            key[i] = (byte)chars[i];
        }
        return key;
    }
}
