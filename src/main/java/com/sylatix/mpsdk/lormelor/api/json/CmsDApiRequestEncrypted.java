/*
 * Base request type that carries a requestId. Subclasses add their own fields and inherit the
 * identifier, its JSON name and a class-excluding serializer.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import json.JsonBuilder;
import flexjson.JSON;
import flexjson.JSONDeserializer;

import remote.ops.LogTags;

import log.mpsdk.Logger2;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

public class CmsDApiRequestEncrypted
{
    protected final Logger2 mLogUtils = Logger2.getInstance(LogTags.lormeLorTag);

    @JSON(name = "requestId")
    protected String requestId;

    public CmsDApiRequestEncrypted(final String requestId)
    {
        super();
        this.requestId = requestId;
    }

    public static CmsDApiRequestEncrypted valueOf(final byte[] json)
    {
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(json));
        return new JSONDeserializer<CmsDApiRequestEncrypted>().deserialize(reader, CmsDApiRequestEncrypted.class);
    }

    public String getRequestId()
    {
        return requestId;
    }

    /**
     * Returns this so calls can be chained, as the subclass setters also do.
     */
    public CmsDApiRequestEncrypted setRequestId(final String requestId)
    {
        this.requestId = requestId;
        return this;
    }

    /**
     * Final, so subclasses cannot override it. Unlike their buildAsJson, it registers no
     * NullTransformer and applies only the class-property exclusion.
     */
    public final String toJsonString()
    {
        final JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.addExclusion("*.class");

        return jsonBuilder.toJson(this);
    }

}
