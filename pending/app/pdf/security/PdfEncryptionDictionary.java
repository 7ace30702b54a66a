package app.pdf.security;

import java.io.IOException;

import com.tom_roush.pdfbox.pdmodel.encryption.f_2;

import app.document.encoding.a_2;
import app.document.encoding.b_2;
import app.document.encoding.c_2;
import app.document.encoding.d_2;
import app.document.encoding.i_2;
import app.document.encoding.p_2;

/**
 * Wraps an encryption dictionary.
 */
public class PdfEncryptionDictionary implements rV.c_2 {
    /**
     * This is the only state besides the handler. All getters and setters read or write this
     * dictionary directly.
     */
    private final d_2 dictionary;
    private f_2 securityHandler;

    /**
     * Constructor.
     */
    public PdfEncryptionDictionary() {
        // The handler stays null here, and setFilterName does not create one, so
        // getSecurityHandler always throws for an object made this way.
        dictionary = new d_2();
    }

    /**
     * Constructor.
     *
     * @param encryptDictionary encryption dictionary
     */
    public PdfEncryptionDictionary(d_2 encryptDictionary) {
        dictionary = encryptDictionary;
        // The handler is resolved once from the filter name. A missing or unregistered name leaves
        // it null, and the failure only shows later in getSecurityHandler.
        securityHandler = SecurityHandlerRegistry.instance.createHandler(getFilterName());
    }

    /**
     * @param permissions The permissions to the pdf.
     */
    public void setPermissions(int permissions) {
        dictionary.D0(i_2.ac, permissions);
    }

    /**
     * @param userKey The user key as a byte array.
     * @throws IOException if the string cannot be created
     */
    public void setUserKey(byte[] userKey) throws IOException {
        dictionary.G0(i_2.rc, new p_2(userKey));
    }

    /**
     * This will set the recipients, each given as a byte array.
     *
     * @param recipients An array containing the recipients
     * @throws IOException if a string cannot be created
     */
    public void setRecipients(byte[][] recipients) throws IOException {
        a_2 recip = new a_2();
        // A null outer array throws NullPointerException here. Every element is wrapped in a
        // string entry, in the given order.
        for (byte[] cert : recipients) {
            recip.j(new p_2(cert));

        }
        // The array is stored before h(true) is called, and that call then acts on the stored
        // object.
        dictionary.G0(i_2.Tc, recip);
        recip.h(true);
    }

    /**
     * Set the revision number of the algorithm used.
     *
     * @param revision The new revision number.
     */
    public void setRevision(int revision) {
        dictionary.D0(i_2.Lc, revision);
    }

    /**
     * This will set the public key crypt filter.
     *
     * @param cryptFilter the crypt filter to use for public key decryption
     */
    public void setPublicKeyCryptFilter(CryptFilterWrapper cryptFilter) {
        // The wrapper's own dictionary is stored, not a copy, so later changes made through the
        // wrapper show up in this dictionary.
        cryptFilter.f().h(true);
        putCryptFilter(i_2.Kd, cryptFilter);
    }

    /**
     * This will set the method used to decrypt streams.
     *
     * @param cryptFilterName the name of the crypt filter
     */
    public void setStreamFilterName(i_2 cryptFilterName) {
        dictionary.G0(i_2.Nd, cryptFilterName);
    }

    /**
     * This will set the method used to decrypt strings.
     *
     * @param cryptFilterName the name of the crypt filter
     */
    public void setStringFilterName(i_2 cryptFilterName) {
        dictionary.G0(i_2.Od, cryptFilterName);
    }

    /**
     * This will set the owner's password.
     *
     * @param owner The owner password.
     */
    public void setOwnerName(String owner) {
        // Unlike setOwnerKey, this stores a plain string under its own key.
        dictionary.V0(i_2.Ud, owner);
    }

    /**
     * Set the owner's encryption key.
     *
     * @param ownerKey The owner's encryption key
     * @throws IOException if the string cannot be created
     */
    public void setOwnerEncryptionKey(byte[] ownerKey) throws IOException {
        dictionary.G0(i_2.Je, new p_2(ownerKey));
    }

    /**
     * This will set the user's encryption key.
     *
     * @param userKey The user's encryption key
     * @throws IOException if the string cannot be created
     */
    public void setUserEncryptionKey(byte[] userKey) throws IOException {
        dictionary.G0(i_2.Ie, new p_2(userKey));
    }

    /**
     * Sets the minor version number.
     *
     * @param minorVersion the PDF minor version number
     */
    public void setMinorVersion(int minorVersion) {
        dictionary.D0(i_2.Re, minorVersion);
    }

    /**
     * {@inheritDoc}
     * This will get the underlying dictionary to be used directly.
     */
    @Override
    public d_2 f() {
        return dictionary;
    }

    /**
     * Fetch a crypt filter dictionary given its name.
     *
     * @param id identifies the dictionary being referred to
     * @return a crypt filter wrapper object if found, otherwise null
     */
    public CryptFilterWrapper getCryptFilter(i_2 id) {
        // Returns null if the filter container is missing or not a dictionary, or if the named
        // entry is missing or not a dictionary.
        b_2 filters = dictionary.L(i_2.E6);
        if (filters instanceof d_2) {
            b_2 filter = ((d_2) filters).L(id);
            if (filter instanceof d_2) {
                // Each call returns a new wrapper around the same stored dictionary, so compare
                // results with f(), not with ==.
                return new CryptFilterWrapper((d_2) filter);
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
        return getCryptFilter(i_2.G7);
    }

    /**
     * This will get the name of the preferred security handler to use.
     *
     * @return The name of the security handler.
     */
    public final String getFilterName() {
        return dictionary.l0(i_2.Y8);
    }

    /**
     * This will get the length of the encryption key.
     *
     * @return The length of the encryption key, 40 if none is set.
     */
    public int getLength() {
        // Returns 40 when the length entry is absent.
        return dictionary.V(i_2.Ba, 40);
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
        p_2 os = (p_2) dictionary.L(i_2.Gb);
        return os != null ? os.i() : null;
    }

    /**
     * This reads the key written by setOwnerHash, which is separate from the key used by
     * getOwnerKey and setOwnerKey.
     */
    public byte[] getOwnerHash() throws IOException {
        p_2 os = (p_2) dictionary.L(i_2.yb);
        return os != null ? os.i() : null;
    }

    /**
     * sets the owner password hash.
     *
     * @param o the owner password hash to set.
     * @throws IOException if the string cannot be created
     */
    public void setOwnerKey(byte[] o) throws IOException {
        dictionary.G0(i_2.Gb, new p_2(o));
    }

    /**
     * sets the owner password hash.
     *
     * @param o the owner password hash to set.
     * @throws IOException if the string cannot be created
     */
    public void setOwnerHash(byte[] o) throws IOException {
        dictionary.G0(i_2.yb, new p_2(o));
    }

    /**
     * This will get the permissions to the document.
     *
     * @return The set of permissions on the document.
     */
    public int getPermissions() {
        // Permissions, revision and minor version all default to 0 when the entry is absent.
        return dictionary.V(i_2.ac, 0);
    }

    /**
     * This will get the user key.
     *
     * @return The user key.
     * @throws IOException If there is an error while decoding the string.
     */
    public byte[] getUserKey() throws IOException {
        p_2 us = (p_2) dictionary.L(i_2.rc);
        return us != null ? us.i() : null;
    }

    /**
     * This will get the revision of the security handler.
     *
     * @return The revision of the security handler.
     */
    public int getRevision() {
        return dictionary.V(i_2.Lc, 0);
    }

    /**
     * Get the security handler associated with the filter.
     *
     * @return The security handler
     * @throws IOException If we are unable to find the security handler.
     */
    public f_2 getSecurityHandler() throws IOException {
        f_2 securityHandler = this.securityHandler;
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
        return getCryptFilter(i_2.Kd);
    }

    /**
     * This will get the algorithm used to decrypt streams.
     *
     * @return The name of the stream filter.
     */
    public i_2 getStreamFilterName() {
        i_2 streamFilterName = (i_2) dictionary.L(i_2.Nd);
        // Defaults to i_2.Q9 when no stream filter name is set. The string filter getter below
        // uses the same default.
        return streamFilterName == null ? i_2.Q9 : streamFilterName;
    }

    /**
     * This will get the algorithm used to decrypt strings.
     *
     * @return The name of the filter to decrypt strings.
     */
    public i_2 getStringFilterName() {
        i_2 streamFilterName = (i_2) dictionary.L(i_2.Od);
        return streamFilterName == null ? i_2.Q9 : streamFilterName;
    }

    /**
     * Get the owner's encryption key.
     *
     * @return The owner's encryption key
     * @throws IOException if there is an error decoding the key
     */
    public byte[] getOwnerEncryptionKey() throws IOException {
        p_2 oe = (p_2) dictionary.L(i_2.Je);
        return oe != null ? oe.i() : null;
    }

    /**
     * Get the user's encryption key.
     *
     * @return The user's encryption key
     * @throws IOException if there is an error decoding the key
     */
    public byte[] getUserEncryptionKey() throws IOException {
        p_2 ue = (p_2) dictionary.L(i_2.Ie);
        return ue != null ? ue.i() : null;
    }

    /**
     * Retrieve the minor version number.
     *
     * @return minor version number
     */
    public int getMinorVersion() {
        return dictionary.V(i_2.Re, 0);
    }

    /**
     * Checks if the document metadata is to be encrypted.
     * If the flag entry exists and is a boolean, return its value.
     *
     * @return true if metadata is to be encrypted.
     */
    public boolean isEncryptMetadata() {
        b_2 encryptMetaData = dictionary.L(i_2.J8);
        // Same rule and same key as CryptFilterWrapper.isEnabled, but read from the top-level
        // dictionary. Only a boolean entry can turn this off.
        return encryptMetaData instanceof c_2 ? ((c_2) encryptMetaData).j() : true;
    }

    /**
     * This will set all internal crypt filter declarations and references to null.
     */
    public void reset() {
        // Affects only the crypt filter container and the two filter names. Keys, length,
        // permissions, revision and the handler are left as they are.
        dictionary.G0(i_2.E6, null);
        dictionary.G0(i_2.Nd, null);
        dictionary.G0(i_2.Od, null);
    }

    /**
     * Put a crypt filter dictionary.
     *
     * @param name Name of the crypt filter.
     * @param cryptFilter The crypt filter wrapper to set.
     */
    public void putCryptFilter(i_2 name, CryptFilterWrapper cryptFilter) {
        d_2 cryptFilters = dictionary.y(i_2.E6);
        // The container is created on first use and stored before the filter is added, so later
        // calls reuse it.
        if (cryptFilters == null) {
            cryptFilters = new d_2();
            dictionary.G0(i_2.E6, cryptFilters);
        }
        cryptFilters.h(true);
        cryptFilters.G0(name, cryptFilter.f());
    }

    /**
     * Set the standard crypt filter and its dictionary.
     *
     * @param cryptDictionary the new crypt filter dictionary.
     */
    public void setStdCryptFilter(CryptFilterWrapper cryptDictionary) {
        // The standard filter is marked in the same way as the public-key filter. It is then
        // stored under its fixed name, by reference.
        cryptDictionary.f().h(true);
        putCryptFilter(i_2.G7, cryptDictionary);
    }

    /**
     * Set the name of the preferred security handler to use.
     *
     * @param securityHandlerName The name of the security handler to use.
     */
    public void setFilterName(String securityHandlerName) {
        // The name is converted with i_2.k, and getFilterName reads it back as a string.
        dictionary.G0(i_2.Y8, i_2.k(securityHandlerName));
    }

    /**
     * Sets the length of the encryption key.
     *
     * @param encryptionKeyLength The length of the key.
     */
    public void setLength(int encryptionKeyLength) {
        dictionary.D0(i_2.Ba, encryptionKeyLength);
    }

}
