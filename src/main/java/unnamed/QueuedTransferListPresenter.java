package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.operation.model.queued.QueuedTorneBex;

/**
 * The queued transfers list: the rows of the queued-transfers package (QT).
 */
public class QueuedTransferListPresenter extends PackageListModel<QueuedTorneBex> {

	public QueuedTransferListPresenter(Bundle parameters) {
		super(parameters, QueuedTorneBex.NAME, QueuedTorneBex.class);
	}

	@Override
	protected void show(QueuedTorneBex queuedPackage) {
		setItems(queuedPackage.getQueuedTransferTable().toList());
	}
}
