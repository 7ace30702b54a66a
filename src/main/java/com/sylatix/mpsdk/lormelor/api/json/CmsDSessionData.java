/*
 * Carries session data as a SessionContext: validity period, expiry timestamp, token reference,
 * pending action, version, a redigitization flag and a raw session code. valueOf builds an
 * instance from JSON bytes and uses ByteArrayDeserializer for sessionCode. toJsonString writes the
 * instance back and uses NullSafeByteArrayTransformer for byte arrays, so the byte field is read
 * and written by a paired set of converters. The redigitization flag is written only when it is
 * true, and mobileKeysetId carries no @JSON annotation, unlike the other fields.
 */
package com.sylatix.mpsdk.lormelor.api.json;

import json.JsonBuilder;
import flexjson.JSON;
import flexjson.JSONDeserializer;

import remote.ops.LogTags;

import app.codec3.ByteArrayBuffer;

import serialization.ByteArrayDeserializer;
import serialization.NullSafeByteArrayTransformer;
import serialization.NullTransformer;

import log.mpsdk.Logger2;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import app.payment.crypto.SessionContext;

public class CmsDSessionData implements SessionContext
{
    private final Logger2 mLogUtils = Logger2.getInstance(LogTags.lormeLorTag);

    @JSON(name = "validForSeconds")
    private int validForSeconds;

    @JSON(name = "expiryTimestamp")
    private String expiryTimestamp;

    @JSON(name = "tokenUniqueReference")
    private String tokenUniqueReference;

    @JSON(name = "pendingAction")
    private String pendingAction;

    /**
     * In JSON this field is read by ByteArrayDeserializer and written by
     * NullSafeByteArrayTransformer, so the two must agree on its text form.
     */
    @JSON(name = "sessionCode")
    private byte[] sessionCode;

    @JSON(name = "version")
    private String version;

    @JSON(name = "isRedigitization")
    private boolean isRedigitization;

    private String mobileKeysetId;

    public static CmsDSessionData valueOf(final byte[] json)
    {
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(json));
        // The "sessionCode" path ties the byte-array deserializer to that one field; every other
        // field uses flexjson's default handling.
        return new JSONDeserializer<CmsDSessionData>().use("sessionCode", new ByteArrayDeserializer()).deserialize(reader,
                CmsDSessionData.class);

    }

    public final String getExpiryTimestamp()
    {
        return expiryTimestamp;
    }

    public boolean getIsRedigitization()
    {
        return isRedigitization;
    }

    public String getMobileKeysetId()
    {
        return mobileKeysetId;
    }

    public final String getPendingAction()
    {
        return pendingAction;
    }

    /**
     * Returns the internal array itself, so a caller that changes its contents changes this
     * object's session code.
     */
    @Override
    public final byte[] getSessionCode()
    {
        return sessionCode;
    }

    public final String getTokenUniqueReference()
    {
        return tokenUniqueReference;
    }

    public final int getValidForSeconds()
    {
        return validForSeconds;
    }

    public final String getVersion()
    {
        return version;
    }

    public final void setExpiryTimestamp(final String expiryTimestamp)
    {
        this.expiryTimestamp = expiryTimestamp;
    }

    public void setIsRedigitization(boolean isRedigitization)
    {
        this.isRedigitization = isRedigitization;
    }

    public void setMobileKeysetId(final String mobileKeysetId)
    {
        this.mobileKeysetId = mobileKeysetId;
    }

    public final void setPendingAction(final String pendingAction)
    {
        this.pendingAction = pendingAction;
    }

    /**
     * Stores the caller's array without copying it, so later changes to that array are seen here.
     */
    public final void setSessionCode(final byte[] sessionCode)
    {
        this.sessionCode = sessionCode;
    }

    public final void setTokenUniqueReference(final String tokenUniqueReference)
    {
        this.tokenUniqueReference = tokenUniqueReference;
    }

    public final void setValidForSeconds(final int validForSeconds)
    {
        this.validForSeconds = validForSeconds;
    }

    public final void setVersion(final String version)
    {
        this.version = version;
    }

    public final String toJsonString()
    {
        final JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.addExclusion("*.class");

        // When the flag is false the property is left out entirely, and a reader falls back to the
        // primitive default of false. For example, a first digitization writes no isRedigitization
        // key, while a redigitization writes isRedigitization true.
        if(!isRedigitization)
        {
            jsonBuilder.addExclusion("isRedigitization");
        }
        
        // Byte arrays go through the null-safe transformer, so a session code that was never set
        // is still handled when the JSON is written.
        jsonBuilder.registerAdapter(new NullSafeByteArrayTransformer(), byte[].class);
        jsonBuilder.registerAdapter(new NullTransformer(), Void.TYPE);

        return jsonBuilder.toJson(this);
    }

    @Override
    public String toString()
    {
        // The session code is not part of the returned text
        ByteArrayBuffer.wrap(sessionCode).toHexString();
        return CmsDSessionData.class.getSimpleName();
    }
}
