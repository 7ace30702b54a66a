/*
 * Maps a decrypted response body onto four string fields and back again. valueOf parses the raw
 * bytes into an instance, isSuccess judges the outcome from the error code alone, and toJsonString
 * writes the instance back out. The setters let the JSON library and callers fill an instance made
 * with the empty constructor.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import json.JsonBuilder;
import flexjson.JSON;
import flexjson.JSONDeserializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

/**
 * Base of the decrypted response bodies: the requestId it answers, the responseId, and the error
 * code and description that the tasks read when isSuccess is false. The server sends an error code
 * only for a failed call.
 */
public class CmsDApiResponseEncrypted
{
    @JSON(name = "requestId")
    private String requestId;

    @JSON(name = "responseId")
    private String responseId;

    @JSON(name = "errorCode")
    private String errorCode;

    @JSON(name = "errorDescription")
    private String errorDescription;

    /**
     * Needed so the deserializer can create an instance before setting its fields; all four fields
     * start null.
     */
    public CmsDApiResponseEncrypted()
    {
    }

    public CmsDApiResponseEncrypted(final String requestId, final String responseId, final String errorCode,
            final String errorDescription)
    {
        this.requestId = requestId;
        this.responseId = responseId;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    /**
     * The InputStreamReader has no charset argument, so the bytes are decoded with the platform
     * default. The target is always this base class, so fields that only a subclass body carries
     * are not read here. A body without errorCode leaves that field null and therefore counts as
     * success.
     */
    public static CmsDApiResponseEncrypted valueOf(final byte[] json)
    {
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(json));
        return new JSONDeserializer<CmsDApiResponseEncrypted>().deserialize(reader, CmsDApiResponseEncrypted.class);
    }

    /**
     * Only a null errorCode counts as success: a description without a code still succeeds, and
     * any errorCode string that is present, even an empty one, counts as failure.
     */
    public boolean isSuccess()
    {
        return errorCode == null;
    }

    public String getRequestId()
    {
        return requestId;
    }

    public void setRequestId(final String requestId)
    {
        this.requestId = requestId;
    }

    public String getResponseId()
    {
        return responseId;
    }

    public void setResponseId(final String responseId)
    {
        this.responseId = responseId;
    }

    public String getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(final String errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getErrorDescription()
    {
        return errorDescription;
    }

    public void setErrorDescription(final String errorDescription)
    {
        this.errorDescription = errorDescription;
    }

    /**
     * Class entries are left out, so the output holds only the response fields and their values.
     */
    public String toJsonString()
    {
        final JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.addExclusion("*.class");

        return jsonBuilder.toJson(this);
    }
}
