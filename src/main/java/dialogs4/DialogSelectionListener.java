/*
 * Each click maps the button index through the mapper to a DialogEvent and forwards it to the
 * confirmer straight away.
 */
package dialogs4;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import eu.pelravex.android.dialog.DialogEvent;
import eventfactory.ButtonEventFactory;
import app.collect.Factory;

/**
 * A DialogInterface.OnClickListener used to capture dialog button clicks and forward them to some confirmer (for example dialog fragment) 
 *
 */
public class DialogSelectionListener implements OnClickListener {

	private SelectionConfirmer confirmer;
	private Factory<? extends DialogEvent, ? super Integer> mapper;
	
	public DialogSelectionListener(SelectionConfirmer confirmer) {
		// Without a mapper, a ButtonEventFactory turns the button index into the event.
		this(confirmer, new ButtonEventFactory());
	}
	
	public DialogSelectionListener(SelectionConfirmer confirmer, Factory<? extends DialogEvent, ? super Integer> mapper) {
		this.confirmer = confirmer;
		this.mapper = mapper;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		DialogEvent event = mapper.create(which);
		confirmer.confirmDialogSelection(event);
	}



}
