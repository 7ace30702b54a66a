/*
 * Holds the key material of one single-use key and converts it to and from the JSON bytes kept in
 * the store. fromJson decodes the hex strings of a SingleUseKeyJson into byte arrays and builds a
 * SingleUseKey from them. toJson reads any CardTransactionState through its getters into a
 * SingleUseKeyJson and serializes it. DigitizedCardManager decodes stored keys with fromJson to
 * read their ATC, and ReplenishRecord encodes new keys with toJson. The getters return the held
 * arrays themselves, so a wipe by reset also reaches arrays that callers already hold.
 */
package chip;

import app.codec3.ByteArrayBuffer;
import app.codec3.ByteUtils;
import app.payment.card2.CardTransactionState;
import com.sylatix.mpsdk.implementation.SingleUseKeyJson;
import com.sylatix.mpsdk.utils.Utils;
import flexjson.JSONDeserializer;
import log.mpsdk.Logger2;
import serialization.JsonSerializer;

public class SingleUseKey implements CardTransactionState {

    private Logger2 logger;
    private final String id;
    private final byte[] sukInfo;
    private final byte[] sukContactlessUmd;
    private final byte[] sukRemotePaymentUmd;
    private final byte[] sessionKeyContactlessMd;
    private final byte[] sessionKeyRemotePaymentMd;
    private final byte[] sessionKeyContactlessUmd;
    private final byte[] sessionKeyRemotePaymentUmd;
    private final byte[] idn;
    /**
     * The counter DigitizedCardManager uses both to address stored keys and to compose their ids.
     */
    private final int atc;
    private final byte[] hash;

    public SingleUseKey(
            String id,
            byte[] sukInfo,
            byte[] sukContactlessUmd,
            byte[] sukRemotePaymentUmd,
            byte[] sessionKeyContactlessMd,
            byte[] sessionKeyRemotePaymentMd,
            byte[] sessionKeyContactlessUmd,
            byte[] sessionKeyRemotePaymentUmd,
            byte[] idn,
            int atc,
            byte[] hash
    ){
        logger = Logger2.getInstance("SDK | " + SingleUseKey.class.getName());
        this.id = id;
        this.sukInfo = ByteUtils.copyOf(sukInfo);
        this.sukContactlessUmd = ByteUtils.copyOf(sukContactlessUmd);
        this.sukRemotePaymentUmd = ByteUtils.copyOf(sukRemotePaymentUmd);
        this.sessionKeyContactlessMd = ByteUtils.copyOf(sessionKeyContactlessMd);
        this.sessionKeyRemotePaymentMd = ByteUtils.copyOf(sessionKeyRemotePaymentMd);
        this.sessionKeyContactlessUmd = ByteUtils.copyOf(sessionKeyContactlessUmd);
        this.sessionKeyRemotePaymentUmd = ByteUtils.copyOf(sessionKeyRemotePaymentUmd);
        this.idn = ByteUtils.copyOf(idn);
        this.atc = atc;
        this.hash = ByteUtils.copyOf(hash);
    }

    /**
     * Decodes the stored bytes with the platform default charset, which matches the getBytes()
     * call in toJson, then parses them with flexjson into a SingleUseKeyJson.
     */
    public static CardTransactionState fromJson(byte[] data) {

        byte[] sek1Bytes = null;
        byte[] sek3Bytes = null;
        byte[] sukBytes = null;
        byte[] sukIndexBytes = null;
        byte[] sek2Bytes = null;
        byte[] sek4Bytes = null;
        String json = new String(data);
        JSONDeserializer<SingleUseKeyJson> serializer = new JSONDeserializer<>();
        SingleUseKeyJson singleUseKeyJson = serializer.deserialize(json, SingleUseKeyJson.class);
        // The six key fields are optional, and a missing one stays null in the new key. sukInfo,
        // idn and hash are decoded without a null check, so the stored JSON must carry them.
        if (singleUseKeyJson.getSessionKeyContactlessMd() != null) {
            sek1Bytes = ByteArrayBuffer.fromHex(singleUseKeyJson.getSessionKeyContactlessMd()).getBytes();
        }
        if (singleUseKeyJson.getSessionKeyRemotePaymentMd() != null) {
            sek3Bytes = ByteArrayBuffer.fromHex(singleUseKeyJson.getSessionKeyRemotePaymentMd()).getBytes();
        }
        if (singleUseKeyJson.getSukContactlessUmd() != null) {
            sukBytes = ByteArrayBuffer.fromHex(singleUseKeyJson.getSukContactlessUmd()).getBytes();
        }
        if (singleUseKeyJson.getSukRemotePaymentUmd() != null) {
            sukIndexBytes = ByteArrayBuffer.fromHex(singleUseKeyJson.getSukRemotePaymentUmd()).getBytes();
        }
        if (singleUseKeyJson.getSessionKeyContactlessUmd() != null) {
            sek2Bytes = ByteArrayBuffer.fromHex(singleUseKeyJson.getSessionKeyContactlessUmd()).getBytes();
        }
        if (singleUseKeyJson.getSessionKeyRemotePaymentUmd() != null) {
            sek4Bytes = ByteArrayBuffer.fromHex(singleUseKeyJson.getSessionKeyRemotePaymentUmd()).getBytes();
        }
        // Arguments follow the constructor's order. sukBytes goes to sukContactlessUmd and
        // sukIndexBytes to sukRemotePaymentUmd. sek1Bytes and sek3Bytes go to the two MD session
        // keys, and sek2Bytes and sek4Bytes to the two UMD session keys.
        return new SingleUseKey(
                singleUseKeyJson.getId(),
                ByteArrayBuffer.fromHex(singleUseKeyJson.getSukInfo()).getBytes(),
                sukBytes,
                sukIndexBytes,
                sek1Bytes,
                sek3Bytes,
                sek2Bytes,
                sek4Bytes,
                ByteArrayBuffer.fromHex(singleUseKeyJson.getIdn()).getBytes(),
                singleUseKeyJson.getAtc(),
                ByteArrayBuffer.fromHex(singleUseKeyJson.getHash()).getBytes()
        );
    }

    /**
     * For a SingleUseKey source each getter yields one field: getApplicationData gives sukInfo,
     * getCardholderData gives sukContactlessUmd, and so on. The arguments below list these in the
     * same field order that fromJson passes to the constructor. For a SingleUseKeyWrapper source,
     * the id, application data and hash come from the wrapper instead.
     */
    public static byte[] toJson(CardTransactionState tkrKey) {
        SingleUseKeyJson singleUseKeyJson = new SingleUseKeyJson(
                tkrKey.getId(),
                tkrKey.getApplicationData(),
                tkrKey.getCardholderData(),
                tkrKey.getCryptogram(),
                tkrKey.getDataAuthCode(),
                tkrKey.getSignedData(),
                tkrKey.getUnpredictableNumber(),
                tkrKey.getIssuerData(),
                tkrKey.getIccData(),
                tkrKey.getAtc(),
                tkrKey.getHash());

        // The resulting JSON text is turned into bytes with the platform default charset.
        JsonSerializer<SingleUseKeyJson> serializer = new JsonSerializer<>(SingleUseKeyJson.class);
        return serializer.serialize(singleUseKeyJson).getBytes();
    }

    /**
     * Overwrites the listed key arrays in place through Utils.clearByteArray; because the getters
     * hand out these same arrays, callers that hold them see the wipe.
     */
    @Override
    public void reset() {
        Utils.clearByteArray(sukInfo);
        Utils.clearByteArray(sukContactlessUmd);
        Utils.clearByteArray(sukRemotePaymentUmd);
        Utils.clearByteArray(sessionKeyContactlessMd);
        Utils.clearByteArray(sessionKeyRemotePaymentMd);
        Utils.clearByteArray(idn);
        Utils.clearByteArray(hash);
    }

    /**
     * Getter names follow CardTransactionState, not the field names; each getter below returns one
     * field's array as it is held, and this one returns the contactless UMD session key.
     */
    @Override
    public byte[] getUnpredictableNumber() {
        String temporaryStringHolder = Utils.fromByteArrayToHexString(sessionKeyContactlessUmd);
        return sessionKeyContactlessUmd;
    }

    /**
     * Returns the remote-payment UMD key as the cryptogram.
     */
    @Override
    public byte[] getCryptogram() {
        String temporaryStringHolder = Utils.fromByteArrayToHexString(sukRemotePaymentUmd);
        return sukRemotePaymentUmd;
    }

    @Override
    public byte[] getIssuerData() {
        String temporaryStringHolder1 = Utils.fromByteArrayToHexString(sessionKeyRemotePaymentUmd);
        return sessionKeyRemotePaymentUmd;
    }

    /**
     * Returns the contactless UMD key as the cardholder data.
     */
    @Override
    public byte[] getCardholderData() {
        String temporaryStringHolder2 = Utils.fromByteArrayToHexString(sukContactlessUmd);
        return sukContactlessUmd;
    }

    @Override
    public byte[] getDataAuthCode() {
        String temporaryStringHolder3 = Utils.fromByteArrayToHexString(sessionKeyContactlessMd);
        return sessionKeyContactlessMd;
    }

    @Override
    public byte[] getApplicationData() {
        String temporaryStringHolder4 = Utils.fromByteArrayToHexString(sukInfo);
        return sukInfo;
    }

    @Override
    public int getAtc() {
        return atc;
    }

    @Override
    public byte[] getHash() {
        String temporaryStringHolder5 = Utils.fromByteArrayToHexString(hash);
        return hash;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns the remote-payment MD session key as the signed data.
     */
    @Override
    public byte[] getSignedData() {
        String temporaryStringHolder6 = Utils.fromByteArrayToHexString(sessionKeyRemotePaymentMd);
        return sessionKeyRemotePaymentMd;
    }

    /**
     * Returns idn as the ICC data.
     */
    @Override
    public byte[] getIccData() {
        String temporaryStringHolder7 = Utils.fromByteArrayToHexString(idn);
        return idn;
    }
}
