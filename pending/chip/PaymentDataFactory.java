/*
 * Builds a PaymentData view of a card's EMV file data for the payment engine. The factory first
 * parses every record into a map of its child TLV entries, and it returns null if any record fails
 * to parse, so a returned object has a parsed map for each record. Record-based values are
 * answered by scanning those maps. FCI-based values are answered by reparsing the payment FCI on
 * each call. The GPO response, AID and issuer application data are read from the file data when
 * asked. The fqdn, profile version and CVM model are captured for the PAN, UMD and CVM getters.
 */
package chip;

import app.payment.card2.EmvFileData;
import app.payment.card2.EmvRecord;
import app.session7.TlvEntry;
import clearCallback.PaymentData;
import com.sylatix.mchipengine.emvtags.exceptions.u131;
import com.sylatix.mchipengine.emvtags.exceptions.u1c3;
import com.sylatix.mchipengine.emvtags.exceptions.u269;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.utils.Utils;
import httpMethod.ByteArray;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import log.mpsdk.Logger2;

public class PaymentDataFactory {
    private static Logger2 logger = Logger2.getInstance("SDK | " + PaymentDataFactory.class.getName());

    public static PaymentData createPaymentData(final String fqdn, final EmvFileData fileData, final ProfileVersion version, final CvmModel cvmModel) {

        final EmvFileData emvFileData = fileData;

        if (emvFileData == null) return null;

        List<EmvRecord> emvRecords = emvFileData.getRecords();
        // Holds one map per record, in record order. The getters below search the maps front to
        // back, so when several records hold the same tag the earliest record wins.
        final List<LinkedHashMap<ByteArray, TlvEntry>> recordsTlvs = new ArrayList<LinkedHashMap<ByteArray, TlvEntry>>();
        for (EmvRecord emvRecord : emvRecords) {
            try {
                // Each record value is one TLV whose value holds the record's data objects.
                // parseAll, starting at offset 0, splits that value into a map keyed by tag.
                TlvEntry tlvRecord = TlvEntry.fromBytes(emvRecord.getRecordValue());
                LinkedHashMap<ByteArray, TlvEntry> record = TlvEntry.parseAll(tlvRecord.getValue(), 0);
                recordsTlvs.add(record);
            } catch (u269 e) {
                // A parse failure of any of the three kinds, on any record, abandons the whole
                // result with null rather than returning a partial view.
                return null;
            } catch (u1c3 e) {
                return null;
            } catch (u131 e) {
                return null;
            }
        }

        // The anonymous class keeps the captured file data, parsed records, fqdn, version and CVM
        // model for as long as the PaymentData lives.
        final PaymentData paymentData = new PaymentData() {

            @Override
            public byte[] getEffectiveDate() {
                // Returns the value of the first tag 5F25 found. It scans records in order, and
                // each record's entries in map order, comparing the hex form of each key, and
                // returns null when no record has the tag. The other record-based getters use the
                // same scan with a different tag.
                for (LinkedHashMap<ByteArray, TlvEntry> record : recordsTlvs) {
                    Set<Map.Entry<ByteArray, TlvEntry>> entrySet = record.entrySet();
                    for (Map.Entry<ByteArray, TlvEntry> entry : entrySet) {
                        if (entry.getKey().toHexString().equals("5F25")) {
                            TlvEntry tlvEntry = entry.getValue();
                            return tlvEntry.getValue().toBytes();
                        }
                    }
                }
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getAip() {
                // Takes the two bytes at offsets 4 and 5 of the GPO response when the response is
                // longer than six bytes. A ten-byte response yields bytes [4] and [5]; a null or
                // six-byte response yields null.
                final byte[] gpoResponse = emvFileData.getGpoResponse();
                return gpoResponse != null && gpoResponse.length > 6 ? new byte[]{gpoResponse[4], gpoResponse[5]} : null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getIssuerApplicationData() {
                // Comes straight from the file data on each call, not from the parsed records.
                return emvFileData.getIssuerApplicationData();
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getPar() {
                for (LinkedHashMap<ByteArray, TlvEntry> record : recordsTlvs) {
                    Set<Map.Entry<ByteArray, TlvEntry>> entrySet = record.entrySet();
                    for (Map.Entry<ByteArray, TlvEntry> entry : entrySet) {
                        if (entry.getKey().toHexString().equals("9F24")) {
                            TlvEntry tlvEntry = entry.getValue();
                            return tlvEntry.getValue().toBytes();
                        }
                    }
                }
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getPanSequenceNumber() {
                for (LinkedHashMap<ByteArray, TlvEntry> record : recordsTlvs) {
                    Set<Map.Entry<ByteArray, TlvEntry>> entrySet = record.entrySet();
                    for (Map.Entry<ByteArray, TlvEntry> entry : entrySet) {
                        if (entry.getKey().toHexString().equals("5F34")) {
                            TlvEntry tlvEntry = entry.getValue();
                            return tlvEntry.getValue().toBytes();
                        }
                    }
                }
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getTrack2EquivalentData() {
                for (LinkedHashMap<ByteArray, TlvEntry> record : recordsTlvs) {
                    Set<Map.Entry<ByteArray, TlvEntry>> entrySet = record.entrySet();
                    for (Map.Entry<ByteArray, TlvEntry> entry : entrySet) {
                        // Same first-match scan as the effective date, here for the one-byte tag
                        // 57.
                        if (entry.getKey().toHexString().equals("57")) {
                            TlvEntry tlvEntry = entry.getValue();
                            return tlvEntry.getValue().toBytes();
                        }
                    }
                }
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getAid() {
                return emvFileData.getAid();
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getCvrMaskAnd() {
                // Returns null on every call, as getCiacDecline does, so callers must cope with a
                // missing value.
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getExpirationDate() {
                for (LinkedHashMap<ByteArray, TlvEntry> record : recordsTlvs) {
                    Set<Map.Entry<ByteArray, TlvEntry>> entrySet = record.entrySet();
                    for (Map.Entry<ByteArray, TlvEntry> entry : entrySet) {
                        // Tag 5F24, found by the same first-match scan.
                        if (entry.getKey().toHexString().equals("5F24")) {
                            TlvEntry tlvEntry = entry.getValue();
                            return tlvEntry.getValue().toBytes();
                        }
                    }
                }
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getCiacDecline() {
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getAppLabel() {
                try {
                    // Reparses the payment FCI on every call. The outer TLV's value is split into
                    // child tags, template A5 is looked up, its value is split again, and tag 50
                    // is taken from it. A missing level or any parse failure gives null.
                    LinkedHashMap<ByteArray, TlvEntry> fciTlvMap = TlvEntry.parseAll(TlvEntry.fromBytes(emvFileData.getPaymentFci()).getValue(), 0);
                    TlvEntry applicationTemplateTlvEntry = fciTlvMap.get(ByteArray.fromHexString("A5"));
                    if (applicationTemplateTlvEntry != null) {
                        LinkedHashMap<ByteArray, TlvEntry> applicationTemplateTlvMap = TlvEntry.parseAll(applicationTemplateTlvEntry.getValue(), 0);
                        TlvEntry appLabelTlvEntry = applicationTemplateTlvMap.get(ByteArray.fromHexString("50"));
                        if (appLabelTlvEntry != null) {
                            return appLabelTlvEntry.getValue().toBytes();
                        }
                    }
                } catch (u131 | u269 | u1c3 e) {
                    // unparsable FCI yields no value
                }
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getAppPreferredName() {
                try {
                    // Follows the same path as the app label and ends at tag 5F2D inside template
                    // A5.
                    LinkedHashMap<ByteArray, TlvEntry> fciTlvMap = TlvEntry.parseAll(TlvEntry.fromBytes(emvFileData.getPaymentFci()).getValue(), 0);
                    TlvEntry applicationTemplateTlvEntry = fciTlvMap.get(ByteArray.fromHexString("A5"));
                    if (applicationTemplateTlvEntry != null) {
                        LinkedHashMap<ByteArray, TlvEntry> applicationTemplateTlvMap = TlvEntry.parseAll(applicationTemplateTlvEntry.getValue(), 0);
                        TlvEntry appPreferredNameTlvEntry = applicationTemplateTlvMap.get(ByteArray.fromHexString("5F2D"));
                        if (appPreferredNameTlvEntry != null) {
                            return appPreferredNameTlvEntry.getValue().toBytes();
                        }
                    }
                } catch (u131 | u269 | u1c3 e) {
                    // unparsable FCI yields no value
                }
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getApplicationPriority() {
                // Returns a fixed two-byte value, 00 10, whatever the file data holds.
                return ByteArray.fromHexString("0010").toBytes();
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getDf() {

                try {
                    // Goes one level deeper than the app label: the FCI, then template A5, then
                    // BF0C inside it, then tag 9F6E inside BF0C. The first missing level ends the
                    // search with null.
                    LinkedHashMap<ByteArray, TlvEntry> fciTlvMap = TlvEntry.parseAll(TlvEntry.fromBytes(emvFileData.getPaymentFci()).getValue(), 0);
                    TlvEntry applicationTemplateTlvEntry = fciTlvMap.get(ByteArray.fromHexString("A5"));
                    if (applicationTemplateTlvEntry != null) {
                        LinkedHashMap<ByteArray, TlvEntry> applicationTemplateTlvMap = TlvEntry.parseAll(applicationTemplateTlvEntry.getValue(), 0);
                        TlvEntry discretionaryDataTlvEntry = applicationTemplateTlvMap.get(ByteArray.fromHexString("BF0C"));
                        if (discretionaryDataTlvEntry != null) {
                            LinkedHashMap<ByteArray, TlvEntry> discretionaryDataTlvMap = TlvEntry.parseAll(discretionaryDataTlvEntry.getValue(), 0);
                            TlvEntry dfTlvEntry = discretionaryDataTlvMap.get(ByteArray.fromHexString("9F6E"));
                            if (dfTlvEntry != null) {
                                return dfTlvEntry.getValue().toBytes();
                            }
                        }
                    }
                } catch (u131 | u269 | u1c3 e) {
                    // unparsable FCI yields no value
                }
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getPan() {
                // Built from the last four digits that Utils derives from the fqdn captured at
                // creation, converted through ByteArray.fromHexString; the file data plays no
                // part.
                return ByteArray.fromHexString(Utils.getLastFourDigitOfDevicePan(fqdn)).toBytes();
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getPanSuffix() {
                // The PAN suffix and the priority are both null on every call, unlike
                // getApplicationPriority, which returns a fixed value.
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getPriority() {
                return null;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public CvmModel getCvmModel() {
                // Returns the CVM model passed to createPaymentData, not one read from the file
                // data.
                return cvmModel;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public UmdGeneration getUmdGeneration() {

                // Profile version V1 overrides the file data and always yields
                // ALWAYS_GENERATE_VALID_UMD. Other versions map the file data's setting, and any
                // unmatched value falls to GENERATE_VALID_UMD_ON_CDCVM.
                if (version == ProfileVersion.V1) {
                    return UmdGeneration.ALWAYS_GENERATE_VALID_UMD;
                }
                switch (emvFileData.getUmdGeneration()) {
                    case ALWAYS_GENERATE_RANDOM_UMD:
                        return UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD;

                    case ALWAYS_GENERATE_VALID_UMD:
                        return UmdGeneration.ALWAYS_GENERATE_VALID_UMD;

                    case GENERATE_VALID_UMD_ON_CDCVM:
                    default:
                        return UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM;
                }
            }

        };

        return paymentData;
    }
}
