/*
 * Relays contactless command APDUs to a payment card session and may rewrite the replies.
 * transform binds the active contactless card on the first command after clear, sends each command
 * to that card, and passes the reply to transformResponse. transformResponse reworks the reply
 * through the CryptoHelper according to the instruction byte. The bound card and the helper's
 * state last across commands until clear unbinds the card. Refusals by the card and failures in
 * the helper both come back as status word 6985.
 */
package com.sylatix.mpsdk.implementation;

import command.AuthenticateCommand;
import com.sylatix.mchipengine.apduprocessing.commands.ReadRecordCommand;

import app.codec3.ByteArrayBuffer;

import app.payment.card2.ActiveCardProvider;
import app.payment.card2.CardRepository;

import log.mpsdk.Logger2;

import payment.wallet.CryptoHelper;
import payment.wallet.DataTransformer;

import com.sylatix.mchipengine.apduprocessing.Iso7816;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentNotSupportedException;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.utils.Utils;

public class ApduRouter implements DataTransformer {

    private final ActiveCardProvider cardRegistry;
    private final CryptoHelper secureMessaging;
    private final CardRepository cardSelector;
    private PaymentSession activeCard = null;
    private Logger2 logger = Logger2.getInstance("SDK | " + ApduRouter.class.getName());

    public ApduRouter(ActiveCardProvider activeCardProvider, CryptoHelper symmetricCryptoProvider, CardRepository walletInterface) {
        this.cardRegistry = activeCardProvider;
        this.secureMessaging = symmetricCryptoProvider;
        this.cardSelector = walletInterface;
    }

    /**
     * With no CryptoHelper the reply is returned just as the card produced it. Any exception while
     * parsing the command or inside the helper replaces the whole reply with status word 6985.
     */
    private byte[] transformResponse(final byte[] capdu, byte[] rapdu) {
        Utils.fromByteArrayToHexString(capdu);
        Utils.fromByteArrayToHexString(rapdu);

        if(secureMessaging!=null) {
            try {
                Utils.fromByteArrayToHexString(capdu);
                // Masking with 0xFF reads the instruction byte as unsigned, so 0xB2 yields 178 and
                // matches its case. Without the mask the byte would widen to -78 and fall through
                // to OTHER.
                int insIndex = capdu[Iso7816.INS_OFFSET] & (0xFF);
                ApduInstruction instruction;
                switch (insIndex) {
                    case 0xB2:
                        instruction = ApduInstruction.READ_RECORD;
                        break;
                    case 0xA4:
                        instruction = ApduInstruction.SELECT;
                        break;
                    case 0xCA:
                        instruction = ApduInstruction.GET_DATA;
                        break;
                    default:
                        instruction = ApduInstruction.OTHER;
                        break;
                }

                switch (instruction) {
                    case READ_RECORD:
                        final AuthenticateCommand authenticate = new AuthenticateCommand(capdu);
                        // For instruction 0xB2 the helper's result takes the place of the reply.
                        // It is computed from P1 and P2 of the command, parsed as an
                        // AuthenticateCommand, together with the card's reply.
                        final byte[] randomData = secureMessaging.compute(authenticate.getP1(),
                                authenticate.getP2(),
                                rapdu);
                        rapdu = randomData;
                        break;
                    case GET_DATA:
                        final ReadRecordCommand readRecord = new ReadRecordCommand(capdu);
                        // For instruction 0xCA the reply is combined with the tag bytes of the
                        // command, parsed as a ReadRecordCommand. SELECT and OTHER replies pass
                        // through unchanged.
                        final byte[] dataEncoded = secureMessaging.combine(rapdu, readRecord.getTag().getBytes());
                        rapdu = dataEncoded;
                        break;
                    default:
                        break;
                }
            }
            catch (Exception ex) {
                // Status word 6985: conditions of use not satisfied
                return ByteArrayBuffer.fromChar('\u6985').getBytes();
            }
        }
        Utils.fromByteArrayToHexString(rapdu);

        return rapdu;
    }

    @Override
    public void clear() {
        if (activeCard!=null)
            activeCard.deactivate();

        activeCard = null;
    }

    /**
     * The first APDU of a session resets secure messaging and binds the active contactless card.
     * That card stays bound until clear().
     */
    @Override
    public byte[] transform(final byte[] capdu) {

        Utils.fromByteArrayToHexString(capdu);
        System.currentTimeMillis();

        // Secure messaging is reset before a new card is bound, so no helper state carries over
        // from the previous session.
        if (activeCard == null) {
            if(secureMessaging!=null)
                secureMessaging.reset();
            activeCard = (PaymentSession) cardRegistry.getActiveCard(PaymentContext.CONTACTLESS, cardSelector);
            // On a fresh binding the session is deactivated and closed. For MChipCard this clears
            // the shared cached key and starts loading the next unused key in the background while
            // the exchange goes on.
            if (activeCard != null) {
                activeCard.deactivate();
                activeCard.closeSession();
            }
        }

        // Status word 6985: conditions of use not satisfied
        if (activeCard == null) {
            return ByteArrayBuffer.fromChar('\u6985').getBytes();
        }

        byte[] rapdu;
        try {
            // A card that refuses the command still stays bound until clear is called.
            rapdu = activeCard.processApdu(capdu);
        } catch (final ContactlessPaymentNotSupportedException e) {
            return ByteArrayBuffer.fromChar('\u6985').getBytes();
        }

        final byte[] response = transformResponse(capdu, rapdu);
        System.currentTimeMillis();
        return response;
    }
}
