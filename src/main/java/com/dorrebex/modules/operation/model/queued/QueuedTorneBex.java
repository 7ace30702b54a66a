/*
 * Maps a banking package whose XML root is "QT" and whose optional "QUT" list yields one
 * QueuedTransfer per "R" entry, as in <QT><QUT><R>...</R></QUT></QT>.
 */
package com.dorrebex.modules.operation.model.queued;

import eu.pelravex.model.data.BankingPackage;
import eu.pelravex.model.data.TableImpl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = QueuedTorneBex.NAME, strict = false)
public class QueuedTorneBex extends BankingPackage {

    public static final String NAME = "QT";

    public static final String QUEUED_TRANSFER_TABLE_NAME = "QUT";

    /**
     * Created at construction, so a package read without a "QUT" element still gives the getter an
     * empty table rather than null.
     */
    @ElementList(required = false, name = QueuedTorneBex.QUEUED_TRANSFER_TABLE_NAME, entry = "R")
    TableImpl<QueuedTransfer> queuedTransferTable = new TableImpl<QueuedTransfer>(QUEUED_TRANSFER_TABLE_NAME);


    public QueuedTorneBex() {
        super(NAME);
    }

    /**
     * @return Field "queuedTransferTable".
     */
    public TableImpl<QueuedTransfer> getQueuedTransferTable() {
        return queuedTransferTable;
    }

}
