/*
 * Reply to a card deletion that adds no fields of its own. It reuses the four shared response
 * values from CmsDApiResponseEncrypted and overrides only the JSON output and toString.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import json.JsonBuilder;

import serialization.NullTransformer;

public class DeleteCardResponseEncrypted extends CmsDApiResponseEncrypted
{

    public DeleteCardResponseEncrypted()
    {
        // empty
    }

    public DeleteCardResponseEncrypted(final String requestId, final String responseId, final String responseCode,
            final String responseMessage)
    {
        super(requestId, responseId, responseCode, responseMessage);
    }

    @Override
    public String toJsonString()
    {
        // Builds a fresh JsonBuilder on each call, so the exclusion and adapter never leak between
        // calls.
        final JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.addExclusion("*.class");
        jsonBuilder.registerAdapter(new NullTransformer(), Void.TYPE);

        return jsonBuilder.toJson(this);
    }

    @Override
    public String toString()
    {
        // Returns only the class name, so logging it shows none of the response fields.
        return DeleteCardResponseEncrypted.class.getSimpleName();
    }

}
