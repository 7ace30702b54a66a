/*
 * Turns a digitized card profile from the SDK's JSON model into the app's card types.
 * convertProfile stores the key-encryption block, the data-encryption key and the key exchanger in
 * static fields and then hands the profile to a converter chosen by its version. convertPrivateKey
 * reads those same static fields, so it depends on an earlier convertProfile call, and each new
 * call replaces the keys for every later conversion. The other helpers wrap JSON fields in
 * anonymous implementations whose getters decode hex on each call instead of once up front.
 */
package app.cardprofile;

import com.sylatix.mpsdk.card.profile.AlternateContactlessPaymentDataJson;
import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.card.profile.IccPrivateKeyCrtComponentsJson;
import com.sylatix.mpsdk.card.profile.RecordsJson;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.card.profile.v2.DigitizedCardProfileV2Json;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import app.cardprofile.v1.CardProfileV1Converter;
import app.cardprofile.v2.CardProfileV2Converter;

import app.codec3.ByteArrayBuffer;

import app.payment.card2.CardProfile;
import app.payment.card2.EmvCardData;
import app.payment.card2.EmvRecord;

import app.payment.crypto.LormeLorCrypto;

import app.payment.model.EncryptedBlock;
import app.payment.model.EncryptedDek;
import app.payment.model.IccPrivateKeyCrt;
import app.payment.keys.KeyComponent;
import app.payment.keys.KeyCrtComponents;

public class CardProfileConverter {
    /**
     * Shared with convertPrivateKey and set only by convertProfile, so it stays null until that
     * method has run with a non-null profile.
     */
    private static LormeLorCrypto keyExchanger;
    private static EncryptedBlock kekSource;
    private static EncryptedDek dekSource;
    public static CardProfile convertProfile(DigitizedCardProfile profile, EncryptedBlock kek, EncryptedDek dek, LormeLorCrypto exchanger){
        if(profile == null){
            return null;
        }
        kekSource = kek;
        dekSource = dek;
        keyExchanger = exchanger;
        // A version other than V1 or V2 falls through to the null return. The cast follows the
        // declared version, so an object whose class disagrees with it throws ClassCastException.
        if(profile.getProfileVersion() == ProfileVersion.V1){
            return CardProfileV1Converter.convert((DigitizedCardProfileV1Json) profile);
        }else if(profile.getProfileVersion() == ProfileVersion.V2){
            return CardProfileV2Converter.convert((DigitizedCardProfileV2Json) profile);
        }

        return null;
    }

    public static EmvCardData convertAlternatePaymentData(final AlternateContactlessPaymentDataJson json){
        if(json == null){
            return null;
        }
        // The getters read the JSON object each time they are called, so later changes to json
        // show through, and a bad hex string fails only when its getter is used.
        return new EmvCardData() {
            @Override
            public byte[] getAid() {
                return ByteArrayBuffer.fromHex(json.aid).getBytes();
            }

            @Override
            public byte[] getCvrMaskAnd() {
                return ByteArrayBuffer.fromHex(json.cvrMaskAnd).getBytes();
            }

            @Override
            public byte[] getPaymentFci() {
                return ByteArrayBuffer.fromHex(json.paymentFci).getBytes();
            }

            @Override
            public byte[] getCiacDecline() {
                // This is the only field here treated as optional: a missing value gives null
                // instead of going to the hex decoder.
                if(json.ciacDecline != null){
                    return ByteArrayBuffer.fromHex(json.ciacDecline).getBytes();
                }else{
                    return null;
                }
            }

            @Override
            public byte[] getgpoResponse() {
                return ByteArrayBuffer.fromHex(json.gpoResponse).getBytes();
            }
        };
    }

    public static IccPrivateKeyCrt convertPrivateKey(final IccPrivateKeyCrtComponentsJson json){
        // Each getter builds a new KeyComponent from its hex field on every call, and nothing is
        // cached between calls.
        KeyCrtComponents kekComponents = new KeyCrtComponents() {
            @Override
            public KeyComponent getP() {
                return new KeyComponent(ByteArrayBuffer.fromHex(json.p).getBytes());
            }

            @Override
            public KeyComponent getQ() {
                return new KeyComponent(ByteArrayBuffer.fromHex(json.q).getBytes());
            }

            @Override
            public KeyComponent getDp() {
                return new KeyComponent(ByteArrayBuffer.fromHex(json.dp).getBytes());
            }

            @Override
            public KeyComponent getDq() {
                return new KeyComponent(ByteArrayBuffer.fromHex(json.dq).getBytes());
            }

            @Override
            public KeyComponent getU() {
                return new KeyComponent(ByteArrayBuffer.fromHex(json.u).getBytes());
            }
        };
        // The exchanger gets the components together with the key block and key stored by
        // convertProfile, so it uses whatever the most recent convertProfile call left there.
        try {
            return keyExchanger.exchangeIccKekForLocalDek(kekSource, dekSource, kekComponents);
        } catch (GeneralSecurityException e) {
            return new IccPrivateKeyCrt(ByteArrayBuffer.fromHex("").getBytes());
        }

    }

    /**
     * A null array throws NullPointerException at the loop, and an empty array gives an empty
     * list. Otherwise the list holds one record per element, in input order.
     */
    public static List<EmvRecord> convertRecords(RecordsJson[] data){
        List<EmvRecord> list = new ArrayList<>();
        for (final RecordsJson record : data){
            list.add(new EmvRecord() {
                @Override
                public byte getRecordNumber() {
                    // The cast keeps only the low eight bits, so a record number of 300 (0x12C)
                    // would be reported as 44 (0x2C).
                    return (byte) record.recordNumber;
                }

                @Override
                public byte[] getRecordValue() {
                    byte[] bytes = ByteArrayBuffer.fromHex(record.recordValue).getBytes();
                    // If the decoder yields null, the getter returns the result of decoding an
                    // empty string instead of passing that null on.
                    if(bytes == null){
                        bytes = ByteArrayBuffer.fromHex("").getBytes();
                    }
                    return bytes;
                }

                @Override
                public byte[] getSfi() {
                    return ByteArrayBuffer.fromHex(record.sfi).getBytes();
                }
            });
        }

        return list;
    }


}
