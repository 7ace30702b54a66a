package app.pdf.security;

import java.io.IOException;

import com.tom_roush.pdfbox.pdmodel.encryption.SecurityHandler;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSBoolean;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSString;
import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

/**
 * Wraps an encryption dictionary.
 */
public class PdfEncryptionDictionary implements COSObjectable {
    /**
     * This is the only state besides the handler. All getters and setters read or write this
     * dictionary directly.
     */
    private final COSDictionary dictionary;
    private SecurityHandler securityHandler;

    /**
     * Constructor.
     */
    public PdfEncryptionDictionary() {
        // The handler stays null here, and setFilterName does not create one, so
        // getSecurityHandler always throws for an object made this way.
        dictionary = new COSDictionary();
    }

    /**
     * Constructor.
     *
     * @param encryptDictionary encryption dictionary
     */
    public PdfEncryptionDictionary(COSDictionary encryptDictionary) {
        dictionary = encryptDictionary;
        // The handler is resolved once from the filter name. A missing or unregistered name leaves
        // it null, and the failure only shows later in getSecurityHandler.
        securityHandler = SecurityHandlerRegistry.instance.createHandler(getFilterName());
    }

    /**
     * @param permissions The permissions to the pdf.
     */
    public void setPermissions(int permissions) {
        dictionary.setInt(COSName.P, permissions);
    }

    /**
     * @param userKey The user key as a byte array.
     * @throws IOException if the string cannot be created
     */
    public void setUserKey(byte[] userKey) throws IOException {
        dictionary.setItem(COSName.U, new COSString(userKey));
    }

    /**
     * This will set the recipients, each given as a byte array.
     *
     * @param recipients An array containing the recipients
     * @throws IOException if a string cannot be created
     */
    public void setRecipients(byte[][] recipients) throws IOException {
        COSArray recip = new COSArray();
        // A null outer array throws NullPointerException here. Every element is wrapped in a
        // string entry, in the given order.
        for (byte[] cert : recipients) {
            recip.add(new COSString(cert));

        }
        // The array is stored before h(true) is called, and that call then acts on the stored
        // object.
        dictionary.setItem(COSName.RECIPIENTS, recip);
        recip.setDirect(true);
    }

    /**
     * Set the revision number of the algorithm used.
     *
     * @param revision The new revision number.
     */
    public void setRevision(int revision) {
        dictionary.setInt(COSName.R, revision);
    }

    /**
     * This will set the public key crypt filter.
     *
     * @param cryptFilter the crypt filter to use for public key decryption
     */
    public void setPublicKeyCryptFilter(CryptFilterWrapper cryptFilter) {
        // The wrapper's own dictionary is stored, not a copy, so later changes made through the
        // wrapper show up in this dictionary.
        cryptFilter.getCOSObject().setDirect(true);
        putCryptFilter(COSName.DEFAULT_CRYPT_FILTER, cryptFilter);
    }

    /**
     * This will set the method used to decrypt streams.
     *
     * @param cryptFilterName the name of the crypt filter
     */
    public void setStreamFilterName(COSName cryptFilterName) {
        dictionary.setItem(COSName.STM_F, cryptFilterName);
    }

    /**
     * This will set the method used to decrypt strings.
     *
     * @param cryptFilterName the name of the crypt filter
     */
    public void setStringFilterName(COSName cryptFilterName) {
        dictionary.setItem(COSName.STR_F, cryptFilterName);
    }

    /**
     * This will set the owner's password.
     *
     * @param owner The owner password.
     */
    public void setOwnerName(String owner) {
        // Unlike setOwnerKey, this stores a plain string under its own key.
        dictionary.setName(COSName.SUB_FILTER, owner);
    }

    /**
     * Set the owner's encryption key.
     *
     * @param ownerKey The owner's encryption key
     * @throws IOException if the string cannot be created
     */
    public void setOwnerEncryptionKey(byte[] ownerKey) throws IOException {
        dictionary.setItem(COSName.OE, new COSString(ownerKey));
    }

    /**
     * This will set the user's encryption key.
     *
     * @param userKey The user's encryption key
     * @throws IOException if the string cannot be created
     */
    public void setUserEncryptionKey(byte[] userKey) throws IOException {
        dictionary.setItem(COSName.UE, new COSString(userKey));
    }

    /**
     * Sets the minor version number.
     *
     * @param minorVersion the PDF minor version number
     */
    public void setMinorVersion(int minorVersion) {
        dictionary.setInt(COSName.V, minorVersion);
    }

    /**
     * {@inheritDoc}
     * This will get the underlying dictionary to be used directly.
     */
    @Override
    public COSDictionary getCOSObject() {
        return dictionary;
    }

    /**
     * Fetch a crypt filter dictionary given its name.
     *
     * @param id identifies the dictionary being referred to
     * @return a crypt filter wrapper object if found, otherwise null
     */
    public CryptFilterWrapper getCryptFilter(COSName id) {
        // Returns null if the filter container is missing or not a dictionary, or if the named
        // entry is missing or not a dictionary.
        COSBase filters = dictionary.getDictionaryObject(COSName.CF);
        if (filters instanceof COSDictionary) {
            COSBase filter = ((COSDictionary) filters).getDictionaryObject(id);
            if (filter instanceof COSDictionary) {
                // Each call returns a new wrapper around the same stored dictionary, so compare
                // results with f(), not with ==.
                return new CryptFilterWrapper((COSDictionary) filter);
            }
        }
        return null;
    }

    /**
     * Get the standard crypt filter dictionary, if there is one.
     *
     * @return the standard crypt filter, or null if none found
     */
    public CryptFilterWrapper getStdCryptFilter() {
        return getCryptFilter(COSName.STD_CF);
    }

    /**
     * This will get the name of the preferred security handler to use.
     *
     * @return The name of the security handler.
     */
    public final String getFilterName() {
        return dictionary.getNameAsString(COSName.FILTER);
    }

    /**
     * This will get the length of the encryption key.
     *
     * @return The length of the encryption key, 40 if none is set.
     */
    public int getLength() {
        // Returns 40 when the length entry is absent.
        return dictionary.getInt(COSName.LENGTH, 40);
    }

    /**
     * This will get the owner password hash.
     *
     * @return The owner password hash.
     * @throws IOException If there is an error while decoding the string.
     */
    public byte[] getOwnerKey() throws IOException {
        // Returns null when the entry is absent. An entry of another type makes the cast throw
        // ClassCastException.
        COSString os = (COSString) dictionary.getDictionaryObject(COSName.O);
        return os != null ? os.getBytes() : null;
    }

    /**
     * This reads the key written by setOwnerHash, which is separate from the key used by
     * getOwnerKey and setOwnerKey.
     */
    public byte[] getOwnerHash() throws IOException {
        COSString os = (COSString) dictionary.getDictionaryObject(COSName.PERMS);
        return os != null ? os.getBytes() : null;
    }

    /**
     * sets the owner password hash.
     *
     * @param o the owner password hash to set.
     * @throws IOException if the string cannot be created
     */
    public void setOwnerKey(byte[] o) throws IOException {
        dictionary.setItem(COSName.O, new COSString(o));
    }

    /**
     * sets the owner password hash.
     *
     * @param o the owner password hash to set.
     * @throws IOException if the string cannot be created
     */
    public void setOwnerHash(byte[] o) throws IOException {
        dictionary.setItem(COSName.PERMS, new COSString(o));
    }

    /**
     * This will get the permissions to the document.
     *
     * @return The set of permissions on the document.
     */
    public int getPermissions() {
        // Permissions, revision and minor version all default to 0 when the entry is absent.
        return dictionary.getInt(COSName.P, 0);
    }

    /**
     * This will get the user key.
     *
     * @return The user key.
     * @throws IOException If there is an error while decoding the string.
     */
    public byte[] getUserKey() throws IOException {
        COSString us = (COSString) dictionary.getDictionaryObject(COSName.U);
        return us != null ? us.getBytes() : null;
    }

    /**
     * This will get the revision of the security handler.
     *
     * @return The revision of the security handler.
     */
    public int getRevision() {
        return dictionary.getInt(COSName.R, 0);
    }

    /**
     * Get the security handler associated with the filter.
     *
     * @return The security handler
     * @throws IOException If we are unable to find the security handler.
     */
    public SecurityHandler getSecurityHandler() throws IOException {
        SecurityHandler securityHandler = this.securityHandler;
        if (securityHandler == null) {
            // Fails with IOException rather than returning null, naming the filter, which may
            // itself be null.
            throw new IOException("No security handler for filter " + getFilterName());
        }
        return securityHandler;
    }

    /**
     * This will get the public key crypt filter.
     *
     * @return The public key crypt filter, or null if none found.
     */
    public CryptFilterWrapper getPublicKeyCryptFilter() {
        return getCryptFilter(COSName.DEFAULT_CRYPT_FILTER);
    }

    /**
     * This will get the algorithm used to decrypt streams.
     *
     * @return The name of the stream filter.
     */
    public COSName getStreamFilterName() {
        COSName streamFilterName = (COSName) dictionary.getDictionaryObject(COSName.STM_F);
        // Defaults to COSName.IDENTITY when no stream filter name is set. The string filter getter below
        // uses the same default.
        return streamFilterName == null ? COSName.IDENTITY : streamFilterName;
    }

    /**
     * This will get the algorithm used to decrypt strings.
     *
     * @return The name of the filter to decrypt strings.
     */
    public COSName getStringFilterName() {
        COSName streamFilterName = (COSName) dictionary.getDictionaryObject(COSName.STR_F);
        return streamFilterName == null ? COSName.IDENTITY : streamFilterName;
    }

    /**
     * Get the owner's encryption key.
     *
     * @return The owner's encryption key
     * @throws IOException if there is an error decoding the key
     */
    public byte[] getOwnerEncryptionKey() throws IOException {
        COSString oe = (COSString) dictionary.getDictionaryObject(COSName.OE);
        return oe != null ? oe.getBytes() : null;
    }

    /**
     * Get the user's encryption key.
     *
     * @return The user's encryption key
     * @throws IOException if there is an error decoding the key
     */
    public byte[] getUserEncryptionKey() throws IOException {
        COSString ue = (COSString) dictionary.getDictionaryObject(COSName.UE);
        return ue != null ? ue.getBytes() : null;
    }

    /**
     * Retrieve the minor version number.
     *
     * @return minor version number
     */
    public int getMinorVersion() {
        return dictionary.getInt(COSName.V, 0);
    }

    /**
     * Checks if the document metadata is to be encrypted.
     * If the flag entry exists and is a boolean, return its value.
     *
     * @return true if metadata is to be encrypted.
     */
    public boolean isEncryptMetadata() {
        COSBase encryptMetaData = dictionary.getDictionaryObject(COSName.ENCRYPT_META_DATA);
        // Same rule and same key as CryptFilterWrapper.isEnabled, but read from the top-level
        // dictionary. Only a boolean entry can turn this off.
        return encryptMetaData instanceof COSBoolean ? ((COSBoolean) encryptMetaData).getValue() : true;
    }

    /**
     * This will set all internal crypt filter declarations and references to null.
     */
    public void reset() {
        // Affects only the crypt filter container and the two filter names. Keys, length,
        // permissions, revision and the handler are left as they are.
        dictionary.setItem(COSName.CF, null);
        dictionary.setItem(COSName.STM_F, null);
        dictionary.setItem(COSName.STR_F, null);
    }

    /**
     * Put a crypt filter dictionary.
     *
     * @param name Name of the crypt filter.
     * @param cryptFilter The crypt filter wrapper to set.
     */
    public void putCryptFilter(COSName name, CryptFilterWrapper cryptFilter) {
        COSDictionary cryptFilters = dictionary.getCOSDictionary(COSName.CF);
        // The container is created on first use and stored before the filter is added, so later
        // calls reuse it.
        if (cryptFilters == null) {
            cryptFilters = new COSDictionary();
            dictionary.setItem(COSName.CF, cryptFilters);
        }
        cryptFilters.setDirect(true);
        cryptFilters.setItem(name, cryptFilter.getCOSObject());
    }

    /**
     * Set the standard crypt filter and its dictionary.
     *
     * @param cryptDictionary the new crypt filter dictionary.
     */
    public void setStdCryptFilter(CryptFilterWrapper cryptDictionary) {
        // The standard filter is marked in the same way as the public-key filter. It is then
        // stored under its fixed name, by reference.
        cryptDictionary.getCOSObject().setDirect(true);
        putCryptFilter(COSName.STD_CF, cryptDictionary);
    }

    /**
     * Set the name of the preferred security handler to use.
     *
     * @param securityHandlerName The name of the security handler to use.
     */
    public void setFilterName(String securityHandlerName) {
        // The name is converted with COSName.getPDFName, and getFilterName reads it back as a string.
        dictionary.setItem(COSName.FILTER, COSName.getPDFName(securityHandlerName));
    }

    /**
     * Sets the length of the encryption key.
     *
     * @param encryptionKeyLength The length of the key.
     */
    public void setLength(int encryptionKeyLength) {
        dictionary.setInt(COSName.LENGTH, encryptionKeyLength);
    }

}
