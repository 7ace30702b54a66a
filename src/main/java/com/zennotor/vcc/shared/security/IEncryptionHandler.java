/*
 * Declares the three stream operations of an encryption handler, each reading from a
 * SerializationReader and appending to a SerializationWriter.
 */
package com.zennotor.vcc.shared.security;

import serialization2.SerializationReader;
import serialization2.SerializationWriter;

public abstract interface IEncryptionHandler
{
    public abstract void encryptAndHash(SerializationReader paramSerializationReader, SerializationWriter paramSerializationWriter)
            throws VccSecurityException;

    public abstract void verifyHashAndDecrypt(SerializationReader paramSerializationReader, SerializationWriter paramSerializationWriter)
            throws VccSecurityException;

    /**
     * The only operation here that declares no VccSecurityException.
     */
    public abstract void hash(SerializationReader paramSerializationReader, SerializationWriter paramSerializationWriter);
}
