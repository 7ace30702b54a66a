/*
 * Root element QR of a banking package that carries two row tables: QRC, whose R entries map to
 * QRCode, and QRD, whose R entries map to QRData. Both lists are optional in the XML, and the
 * getters return the table objects directly.
 */
package eu.pelravex.android.finance.qrcode.details.model;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = QRDetailsPackage.NAME)
public class QRDetailsPackage extends BankingPackage {

    public static final String NAME = "QR";
    public static final String Q_R_CODE_TABLE_NAME = "QRC";
    public static final String Q_R_DATA_TABLE_NAME = "QRD";

    @ElementList(entry = "R", name = Q_R_CODE_TABLE_NAME, required = false)
    TableImpl<QRCode> qRCodeTable;

    @ElementList(entry = "R", name = Q_R_DATA_TABLE_NAME, required = false)
    TableImpl<QRData> qRDataTable;

    /**
     * Both tables start empty under their element names, so a freshly built package never holds
     * null tables.
     */
    public QRDetailsPackage() {
        super(NAME);

        qRCodeTable = new TableImpl<QRCode>(Q_R_CODE_TABLE_NAME);
        qRDataTable = new TableImpl<QRData>(Q_R_DATA_TABLE_NAME);
    }

    public TableImpl<QRCode> getQRCodeTable() {
        return qRCodeTable;
    }

    public TableImpl<QRData> getQRDataTable() {
        return qRDataTable;
    }
}
