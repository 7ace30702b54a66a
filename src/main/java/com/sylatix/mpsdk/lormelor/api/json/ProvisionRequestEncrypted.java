package com.sylatix.mpsdk.lormelor.api.json;

import flexjson.JSON;
import flexjson.JSONSerializer;

import serialization.NullTransformer;

/**
 * Provision Request object defines properties needed to perform provisioning operation
 */
public class ProvisionRequestEncrypted extends CmsDApiRequestEncrypted {

    /*
     * TokenUniqueReference field
     */
    @JSON(
            name = "tokenUniqueReference")
    private String tokenUniqueReference;

    /**
     * Constructor
     *
     * @param requestId requestId
     * @param tokenUniqueReference tokenUniqueReference
     */
    public ProvisionRequestEncrypted(final String requestId, final String tokenUniqueReference) {
        // requestId is kept by CmsDApiRequestEncrypted; this class adds only tokenUniqueReference.
        super(requestId);
        this.tokenUniqueReference = tokenUniqueReference;
    }

    /**
     * Get JSON representation of this class
     *
     * @return a json representation of this ProvisionRequestEncrypted
     */
    public String buildAsJson() {
        // A new writer is built per call, so no writer state is shared between calls.
        JSONSerializer jw = new JSONSerializer();
        jw.exclude("*.class");
        jw.transform(new NullTransformer(), Void.TYPE);
        return jw.serialize(this);
    }

    /**
     * Returns the simple name of this class.
     *
     * @return string holding the simple name of this class
     */
    @Override
    public String toString() {
        // getClass() gives a subclass its own name; only the name is returned, never a field
        // value.
        return getClass().getSimpleName();
    }

    /**
     * Getter
     *
     * @see CmsDApiRequestEncrypted#getRequestId()
     */
    @Override
    public String getRequestId() {
        return requestId;
    }

    /**
     * @see CmsDApiRequestEncrypted#setRequestId(String)
     */
    @Override
    public ProvisionRequestEncrypted setRequestId(final String requestId) {
        // Writes the inherited field directly. The narrowed return type keeps chained calls typed
        // as ProvisionRequestEncrypted.
        this.requestId = requestId;
        return this;
    }

    /**
     * Getter
     *
     * @return a tokenUniqueReference property
     */
    public String getTokenUniqueReference() {
        return tokenUniqueReference;
    }

    /**
     * Setter
     *
     * @param tokenUniqueReference property
     * @return ProvisionRequestEncrypted object
     */
    public ProvisionRequestEncrypted setTokenUniqueReference(final String tokenUniqueReference) {
        this.tokenUniqueReference = tokenUniqueReference;
        return this;
    }
}
