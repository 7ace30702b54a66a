/*
 * Reply to a task status query, adding a status string to the shared response fields of
 * CmsDApiResponseEncrypted. valueOf turns JSON bytes into an instance with flexjson, and
 * toJsonString turns the instance back into JSON while excluding class properties.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import json.JsonBuilder;
import flexjson.JSON;
import flexjson.JSONDeserializer;

import serialization.NullTransformer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

public class GetTaskStatusResponseEncrypted extends CmsDApiResponseEncrypted
{

    @JSON(name = "status")
    private String status;

    /**
     * The empty constructor lets JSONDeserializer create the object before it sets status and the
     * inherited fields.
     */
    public GetTaskStatusResponseEncrypted()
    {
        // empty
    }

    public GetTaskStatusResponseEncrypted(final String requestId, final String responseId, final String responseCode,
            final String responseMessage, final String status)
    {
        super(requestId, responseId, responseCode, responseMessage);
        this.status = status;
    }

    public static GetTaskStatusResponseEncrypted valueOf(final byte[] json)
    {
        // No charset is passed, so the reader decodes with the platform default charset.
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(json));
        return new JSONDeserializer<GetTaskStatusResponseEncrypted>().deserialize(reader, GetTaskStatusResponseEncrypted.class);

    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    @Override
    public String toJsonString()
    {
        final JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.addExclusion("*.class");
        jsonBuilder.registerAdapter(new NullTransformer(), Void.TYPE);

        return jsonBuilder.toJson(this);
    }

    @Override
    public String toString()
    {
        // Returns only the simple class name, so the status and identifiers stay out of log text.
        return GetTaskStatusResponseEncrypted.class.getSimpleName();
    }

}
