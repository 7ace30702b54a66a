/*
 * Handles the command registered under INS 0xA4. It compares the requested AID with the PPSE name
 * and with the profile's primary and alternate AIDs, records on the card profile whether the
 * alternate was chosen, and answers with the matching FCI. The engine state is shared with other
 * commands: it is reset to NOT_SELECTED on entry and set to SELECTED only for a primary or
 * alternate match. NOT_SELECTED is not among READ RECORD's allowed states.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import scope.ScopeSettings;

import apdu.RequestApdu;
import apdu.ResponseApdu;

import command.BaseCommand;
import command.SelectCommandApdu;

import app.welvirex.CardProfileData;
import app.welvirex.DsrpProfileKeys;

import com.sylatix.mchipengine.abort.ErrorAbortException;
import com.sylatix.mchipengine.abort.ErrorCode2;
import com.sylatix.mchipengine.apduprocessing.CommandRegistry;
import com.sylatix.mchipengine.engine.ApduEngine;

import bytes.ByteArray;

import profile.CardProfile;
import profile.adapter.CardProfileAdapter;

import responses.SelectResponse;

public class SelectCommand extends BaseCommand {

	/**
	 * Outcome of matching the requested AID; UNKNOWN ends in FILE_NOT_FOUND.
	 */
	enum AidType {
		PRIMARY_AID,
		ALTERNATE_AID,
		PPSE_AID,
		UNKNOWN
	}

	//AID of the PPSE
	private static final ByteArray PPSE_NAME = ByteArray.fromHexString("325041592E5359532E4444463031");

	//INS register
	static {
		CommandRegistry.register((byte) 0xA4, SelectCommand.class);
	}

	/*Default constructor*/
	public SelectCommand() {
		setCla((byte) 0x00);
		setP1((byte) 0x04);
		setP2((byte) 0x00);
		// The length of the command data, which SelectCommandApdu yields as the AID, must lie
		// between 5 and 16 bytes.
		setLcRange((byte) 5, (byte) 16);
		expectResponseData();
		// Null is passed here, where ReadRecordCommand passes its list of permitted engine states.
		setAllowedStates(null);
	}

	@Override
	protected final RequestApdu parseApdu(final byte[] apduBytes) throws ErrorAbortException {
		return new SelectCommandApdu(apduBytes);
	}

	@Override
	protected final ResponseApdu buildResponse() throws ErrorAbortException {
		final ScopeSettings settings = session.getTransactionContext().getScopeSettings();

		final CardProfileData profileData = settings.getProfileData();
		DsrpProfileKeys primaryKey = profileData.getPrimaryAidKeys();
		DsrpProfileKeys alternateKey = profileData.getAlternateAidKeys();
		ResponseApdu response;

		ApduEngine engine = session.getEngine();

		//Set engine state machine to not selected and will set it to selected only in case of primary or alternate AID
		engine.setState(ApduEngine.EngineState.NOT_SELECTED);
		final ByteArray aidName = ((SelectCommandApdu) request).getAid();
		final ByteArray primaryAIDName = primaryKey.getAid();
		final ByteArray alternateAIDName = alternateKey != null ? alternateKey.getAid() : null;

		AidType aidType = AidType.UNKNOWN;
		if (!aidName.isEmpty()) {
			// The PPSE name is tested before the profile AIDs and needs no support flag, so it
			// wins even if a profile AID were equal to it.
			if(aidName.isEqual(PPSE_NAME)) {
				aidType = AidType.PPSE_AID;
			}
			else {
				final CardProfileAdapter adapter = settings.getProfileAdapter();

				// Primary is tested before alternate, so it wins when both hold the same AID. It
				// needs contactless or DSRP support, while the alternate needs alternate-AID
				// support.
				if(primaryAIDName != null && !primaryAIDName.isEmpty()
					&& aidName.isEqual(primaryAIDName)
					&& (adapter.isContactlessSupported() || adapter.isDsrpSupported())) {
						aidType = AidType.PRIMARY_AID;
				}
				else if(alternateAIDName != null && !alternateAIDName.isEmpty()
					&& aidName.isEqual(alternateAIDName)
					&& adapter.isAlternateAidSupported()) {
						aidType = AidType.ALTERNATE_AID;
				}
			}
		}

		logger.debug("AidType=%s", aidType.toString());
		CardProfile cardProfile = (CardProfile)session.getTransactionContext().getCardProfile();
		//Record whether the alternate AID was selected
		if (aidType == AidType.ALTERNATE_AID) {
		 	cardProfile.setAlternateAid(true);
		}
		else {
			cardProfile.setAlternateAid(false);
		}

		switch (aidType)
		{
		case PPSE_AID:
			// For the PPSE the engine stays NOT_SELECTED and only the profile's PPSE FCI is
			// returned.
			engine.setState(ApduEngine.EngineState.NOT_SELECTED);
			final SelectResponse selectResponse = new SelectResponse();
			response = selectResponse;
			logger.debug("profile PPSE FCI=%s",profileData.getPpseFci());
			selectResponse.setPpseFci(profileData.getPpseFci());
			break;
		case PRIMARY_AID:
			response = buildAidFci(profileData.getPrimaryAidKeys());
			engine.setState(ApduEngine.EngineState.SELECTED);
			break;
		case ALTERNATE_AID:
			response = buildAidFci(profileData.getAlternateAidKeys());
			engine.setState(ApduEngine.EngineState.SELECTED);
			break;
		default:
			engine.setState(ApduEngine.EngineState.NOT_SELECTED);
			// ErrorStatusMapper turns this code into status word 0x6A82.
			throw new ErrorAbortException(ErrorCode2.FILE_NOT_FOUND);
		}

		return response;
	}

	/**
	 * Copies only the DF name and proprietary template of the payment FCI into a new
	 * SelectResponse.
	 */
	private ResponseApdu buildAidFci(DsrpProfileKeys profile) {
		SelectResponse selectResponse = new SelectResponse();
		logger.debug("profile AID Payment FCI=%s",profile.getPaymentFci());
		selectResponse.setPaymentFci(profile.getPaymentFci().getDfName(), profile.getPaymentFci().getProprietaryTemplate());
		return selectResponse;
	}

}
