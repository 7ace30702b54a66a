/*
 * Request for the status of a task, built from a request identifier and a task identifier.
 * buildAsJson serializes the inherited requestId together with taskId, and setTaskId returns the
 * request so setters can be chained.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import json.JsonBuilder;
import flexjson.JSON;

import remote.ops.LogTags;

import serialization.NullTransformer;

import log.mpsdk.Logger2;

public class GetTaskStatusRequestEncrypted extends CmsDApiRequestEncrypted
{
    private final Logger2 mLogUtils = Logger2.getInstance(LogTags.lormeLorTag);

    @JSON(name = "taskId")
    private String taskId;

    public GetTaskStatusRequestEncrypted(final String requestId, final String taskId)
    {
        super(requestId);
        this.taskId = taskId;
    }

    /**
     * Kept separate from the inherited final toJsonString; this variant also registers
     * NullTransformer for the void type.
     */
    public String buildAsJson()
    {
        final JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.addExclusion("*.class");
        jsonBuilder.registerAdapter(new NullTransformer(), Void.TYPE);

        return jsonBuilder.toJson(this);
    }

    public String getTaskId()
    {
        return taskId;
    }

    public GetTaskStatusRequestEncrypted setTaskId(final String taskId)
    {
        this.taskId = taskId;
        return this;
    }

    @Override
    public String toString()
    {
        // Uses the runtime class's simple name, so a subclass would report its own name.
        return this.getClass().getSimpleName();
    }

}
