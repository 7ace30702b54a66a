package com.sylatix.mpsdk.card.profile.v2;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import json.JsonSerializer;

import log.mpsdk.LoggerProvider;

import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * V2 implementation of digitized card profile handling serialisation and deserialisation.
 */
public class DigitizedCardProfileV2Json implements DigitizedCardProfile {

    @JSON(name = "version")
    public String version;

    @JSON(name = "walletRelatedData")
    public WalletRelatedDataV2Json walletRelatedData;

    @JSON(name = "mchipCardProfile")
    public MchipCardProfileV2Json mchipCardProfile;

    /**
     * Create a DigitizedCardProfileV2Json from serialised bytes.
     *
     * @param bytes containing the serialised representation of the object.
     * @return DigitizedCardProfileV2Json the object represented in the bytes.
     */
    public static DigitizedCardProfileV2Json valueOf(final byte[] bytes) {
        // The bytes are decoded and then re-encoded with the platform default charset before
        // parsing, so any non-ASCII text depends on that charset.
        String jsonString = new String(bytes);
        LoggerProvider.getLogger();
        InputStream is = new ByteArrayInputStream(jsonString.getBytes());
        InputStreamReader isReader = new InputStreamReader(is);
        return new JSONDeserializer<DigitizedCardProfileV2Json>().deserialize(isReader,
                DigitizedCardProfileV2Json.class);
    }

    /**
     * This is always V2, whatever the version field read from the JSON holds.
     */
    @Override
    public ProfileVersion getProfileVersion() {
        return ProfileVersion.V2;
    }

    /**
     * Serialize itself.
     *
     * @return json string representing the object
     */
    public String buildAsJson() {
        JsonSerializer profileSerializer = new JsonSerializer();
        // The "*.class" pattern is excluded so that the output holds only the profile fields.
        profileSerializer.exclude("*.class");
        return profileSerializer.serialize(this);
    }
}
