/*
 * Handles the command registered under INS 0xB2. The constructor fixes which CLA, P1, P2 and
 * engine states are accepted, and parseApdu wraps the raw bytes. buildResponse then reads the
 * record number and SFI back from that wrapper, fetches the record from the session's profile data
 * and returns it in a RecordResponse. It also writes to the shared ExtendedTransactionContext: the
 * record's DDOL tags or AFLs are stored there for later steps of the transaction.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import apdu.RequestApdu;
import apdu.ResponseApdu;

import command.AuthenticateCommand;
import command.BaseCommand;

import app.welvirex.RecordData;

import com.sylatix.mchipengine.abort.ErrorAbortException;
import com.sylatix.mchipengine.abort.TransactionException;
import com.sylatix.mchipengine.apduprocessing.CommandRegistry;
import com.sylatix.mchipengine.engine.ApduEngine;

import java.util.ArrayList;
import java.util.List;

import records.DataObject;

import responses.RecordResponse;

import transaction.ExtendedTransactionContext;

/**
 * This class is used to handle the READ RECORD command.
 */
public class ReadRecordCommand extends BaseCommand {

    // INS register
    static {
        // Runs once, when the class is initialised; until then createCommand cannot find 0xB2. Any
        // second class registering 0xB2 makes register throw DuplicateCommandException.
        CommandRegistry.register((byte) 0xB2, ReadRecordCommand.class);
    }

    public ReadRecordCommand() {
        setCla((byte) 0x00);
        allowAnyP1();

        final ArrayList<Byte> lP2Bytes = new ArrayList<>();
        // Keeps 32 of the 256 byte values, those whose low three bits are 100, for example 0x04,
        // 0x0C and 0xFC.
        for (int i =0; i<= 255; i++) {
            byte p2 = (byte)i;
            //Accept P2 values whose low three bits are 100 (b)
            if ((p2 & 0x7) == 0x4) {
                lP2Bytes.add(p2);
            }
        }
        setP2Values(lP2Bytes);
        expectNoCommandData();
        setAllowedStates(new ArrayList<ApduEngine.EngineState>() {{
            add(ApduEngine.EngineState.SELECTED);
            add(ApduEngine.EngineState.INITIATED);
        }});
    }

    @Override
    protected final RequestApdu parseApdu(final byte[] apduBytes) throws ErrorAbortException {
        return new AuthenticateCommand(apduBytes);
    }

    @Override
    protected final ResponseApdu buildResponse() throws TransactionException {

        byte recordNumber = ((AuthenticateCommand) request).getRecordNumber();
        // Shifting out the three fixed low bits leaves the SFI: P2 0x0C gives SFI 1, and 0x14
        // gives SFI 2.
        byte shortFileIdentifier = (byte) (((AuthenticateCommand) request).getP2() >>> 3);
        logger.debug("Record number %02X, SFI %02X", recordNumber, shortFileIdentifier);

        ExtendedTransactionContext context = (ExtendedTransactionContext) session.getTransactionContext();
        RecordData recordData = context.getScopeSettings().getProfileData().getRecord(recordNumber, shortFileIdentifier);
        logger.debug("Record value: %s", recordData);

        ResponseApdu response;

        RecordResponse cardResponse = new RecordResponse();
        response = cardResponse;
        // Only one list reaches the context: the DDOL tags when present, otherwise the AFLs if
        // they are non-null. setRecord receives the value, DDOL tags and AFLs in both branches.
        if(recordData.hasDdolTags())
        {
            List<DataObject> ddolTags = recordData.getDdolTags();
            context.setDdolTags(ddolTags);
            cardResponse.setRecord(recordData.getValue(), ddolTags, recordData.getAfls());
        }
        else
        {
            List<DataObject> afls = recordData.getAfls();
            if(afls != null) {
                context.setAfls(afls);
            }

            cardResponse.setRecord(recordData.getValue(), recordData.getDdolTags(), afls);
        }

        return response;
    }
}
