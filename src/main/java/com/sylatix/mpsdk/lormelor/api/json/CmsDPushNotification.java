package com.sylatix.mpsdk.lormelor.api.json;

import flexjson.JSON;
import flexjson.JSONDeserializer;

/**
 * The CMS-D push notification as lormelor PushNotificationParser reads it: the key set it is for,
 * the host to answer and the Base64 encrypted session data. Setters are for the JSON library.
 */
public class CmsDPushNotification
{
    @JSON(name = "mobileKeysetId")
    private String mobileKeysetId;

    @JSON(name = "responseHost")
    private String responseHost;

    @JSON(name = "encryptedData")
    private String encryptedData;

    public static CmsDPushNotification valueOf(final String json)
    {
        return new JSONDeserializer<CmsDPushNotification>().deserialize(json, CmsDPushNotification.class);
    }

    public String getMobileKeysetId()
    {
        return mobileKeysetId;
    }

    public void setMobileKeysetId(final String mobileKeysetId)
    {
        this.mobileKeysetId = mobileKeysetId;
    }

    public String getResponseHost()
    {
        return responseHost;
    }

    public void setResponseHost(final String responseHost)
    {
        this.responseHost = responseHost;
    }

    public String getEncryptedData()
    {
        return encryptedData;
    }

    public void setEncryptedData(final String encryptedData)
    {
        this.encryptedData = encryptedData;
    }
}
