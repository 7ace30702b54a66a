/*
 * Maps a PS package whose optional PSS list holds R rows, each read as a MessageSettings; the
 * constants name both the XML elements and the base package and table.
 */
package com.dorrebex.modules.message.model.settings;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = MessageSettingsPackage.NAME, strict = false)
public class MessageSettingsPackage extends BankingPackage {

	public static final String NAME = "PS";
	public static final String MESSAGE_SETTINGS_TABLE_NAME = "PSS";

	/**
	 * Built at construction, so getMessageSettingsTable has a table even before any XML is read.
	 */
	@ElementList(entry = "R", name = MESSAGE_SETTINGS_TABLE_NAME, required = false)
	TableImpl<MessageSettings> messageSettingsTable = new TableImpl<MessageSettings>(MESSAGE_SETTINGS_TABLE_NAME);

	public MessageSettingsPackage() {
		super(NAME);
	}

	public TableImpl<MessageSettings> getMessageSettingsTable() {
		return messageSettingsTable;
	}
}
