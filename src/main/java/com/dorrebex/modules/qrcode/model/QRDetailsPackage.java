/*
 * Reads the QR package into two tables, QRCode rows from the QRC list and QRData rows from the QRD
 * list, and exposes each through its own getter. If either list is missing, its pre-built empty
 * table stays.
 */
package com.dorrebex.modules.qrcode.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QR", strict = false)
public class QRDetailsPackage extends BankingPackage {

	public static final String NAME = "QR";

	public static final String Q_R_DATA_TABLE_NAME = "QRD";
	
	public static final String Q_R_CODE_TABLE_NAME ="QRC";

	/**
	 * Rows go into this table by the QRC element name, not by the order of the fields.
	 */
	@ElementList(entry = "R", name = "QRC", required = false)
	TableImpl<QRCode> qRCodeTable = new TableImpl<QRCode>(Q_R_CODE_TABLE_NAME);
	
	@ElementList(entry = "R", name = "QRD", required = false)
	TableImpl<QRData> qRDataTable = new TableImpl<QRData>(Q_R_DATA_TABLE_NAME);

	public QRDetailsPackage() {
		super(NAME);
	}

	public TableImpl<QRCode> getQRCodeTable() {
		return qRCodeTable;
	}
	
	public TableImpl<QRData> getQRDataTable() {
		return qRDataTable;
	}
}
