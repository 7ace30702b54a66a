/*
 * Forwards the choices made in the finish-parking options dialog for one parking item. Each choice
 * (anytime, a numbered option or a chosen time) is turned into TimingParams keyed by the item's
 * numeric id and passed to the navigator action. Cancelling runs only the dialog action.
 */
package eu.pelravex.vas.standalone.parking.finishing;

import com.dorrebex.android.base.interfaces.ActionsExtensionsKt;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.order4.TimingParams;

import java.util.Calendar;

public final class StopParkingListener implements FinishParkingOptionsDialog.FinishParkingOptionsListener {
	private final LocalItem parkingItem;
    private final ValueAction<TimingParams> navigator;
    private final VoidAction dialog;

    @Override
    public void onAnytimeSelected() {
        navigator.execute(TimingParams.Companion.forAnytime(parkingItem.getNumericId()));
    }

    @Override
    public void onOptionSelected(int i) {
        // The option index is passed on unchanged in TimingParams.forOption.
        navigator.execute(TimingParams.Companion.forOption(parkingItem.getNumericId(), i));
    }

    public StopParkingListener(LocalItem parkingItem, ValueAction<TimingParams> navigator, VoidAction dialog) {
		this.parkingItem = parkingItem;
        this.navigator = navigator;
        this.dialog = dialog;
    }

    @Override
    public void onTimeSelected(Calendar calendar) {
        long tsId = parkingItem.getNumericId();
        // The calendar is passed through as given and is not copied here.
        navigator.execute(TimingParams.Companion.forTime(tsId, calendar));
    }

    @Override
    public void onCancel() {
        // Cancel never reaches the navigator, so no TimingParams are produced.
        ActionsExtensionsKt.run(dialog);
    }
}
