/*
 * Request that reports the outcome of provisioning a token back to the server. It carries the
 * token reference, a result, and an error code and description alongside the inherited requestId.
 * Callers build it through the constructor or through chained setters, each of which returns the
 * same object. buildAsJson produces the JSON body, excluding class properties and registering
 * NullTransformer for void.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import json.JsonBuilder;
import flexjson.JSON;

import serialization.NullTransformer;

public class NotifyProvisionRequestEncrypted extends CmsDApiRequestEncrypted
{
    @JSON(name = "tokenUniqueReference")
    private String tokenUniqueReference;

    @JSON(name = "errorCode")
    private String errorCode;

    @JSON(name = "errorDescription")
    private String errorDescription;

    @JSON(name = "result")
    private String result;

    /**
     * The parameters run requestId, tokenUniqueReference, result, errorCode, errorDescription,
     * which differs from the order the fields are declared in. Callers passing values by position
     * must follow the parameter list, not the fields.
     */
    public NotifyProvisionRequestEncrypted(final String requestId, final String tokenUniqueReference, final String result,
            final String errorCode, final String errorDescription)
    {
        super(requestId);
        this.tokenUniqueReference = tokenUniqueReference;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.result = result;
    }

    public String buildAsJson()
    {
        final JsonBuilder jsonBuilder = new JsonBuilder();
        // The exclusion keeps the class name out of the body, so only the JSON-named fields and
        // requestId are sent.
        jsonBuilder.addExclusion("*.class");
        jsonBuilder.registerAdapter(new NullTransformer(), Void.TYPE);

        return jsonBuilder.toJson(this);
    }

    public String getErrorCode()
    {
        return errorCode;
    }

    public String getErrorDescription()
    {
        return errorDescription;
    }

    public String getResult()
    {
        return result;
    }

    public String getTokenUniqueReference()
    {
        return tokenUniqueReference;
    }

    public NotifyProvisionRequestEncrypted setErrorCode(final String errorCode)
    {
        this.errorCode = errorCode;
        return this;
    }

    public NotifyProvisionRequestEncrypted setErrorDescription(final String errorDescription)
    {
        this.errorDescription = errorDescription;
        return this;
    }

    public NotifyProvisionRequestEncrypted setResult(final String result)
    {
        this.result = result;
        return this;
    }

    public NotifyProvisionRequestEncrypted setTokenUniqueReference(final String tokenUniqueReference)
    {
        this.tokenUniqueReference = tokenUniqueReference;
        return this;
    }

    @Override
    public String toString()
    {
        // Gives only the class name, so the token reference and error details never show up in
        // logs.
        return this.getClass().getSimpleName();
    }

}
