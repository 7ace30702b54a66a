/*
 * Encrypts the given strings by choosing a method from the EncryptionData algorithm number, then
 * passing the record's key and the data to MaskEncryption.
 */
package com.dorrebex.modules.authentication.model.login.encrypt;

import unnamed.MaskEncryption;

public class EncryptMethodUtils {

    public enum EncryptMethods {
        MASK_SHA1;
    }

    /**
     * Only algorithm number 0 maps to a method. Any other number throws
     * ArrayIndexOutOfBoundsException, and a null number throws NullPointerException on unboxing.
     */
    public static String encrypt(EncryptionData encryptionData, String... data) throws Exception {
        // the algorithm index selects the method by its enum position
        EncryptMethods method = EncryptMethods.values()[encryptionData.getEncryptionAlgorithm()];
        switch (method) {
            case MASK_SHA1:
                return MaskEncryption.encrypt(encryptionData.getEncryptionKey(), data);
            default:
                return null;
        }
    }

}
