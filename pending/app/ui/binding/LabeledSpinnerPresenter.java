/*
 * Presents a collection of location details in a labeled hint spinner. execute hides the spinner
 * and clears its selection listener when the collection is null or empty. Otherwise it makes the
 * spinner visible and hands the collection to the base presenter. fillSpinner replaces the adapter
 * with a new one built from the collection, using the equality checker to match items.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.view2.ValueConsumer;

import adapter2.ConvertingSelectableAdapter;
import adapter2.ItemSource;
import adapter2.SelectableAdapter;

import com.dorrebex.android.base.interfaces.EqualityChecker;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.location7.LocationDetails;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.ui.labeled.LabeledHintSpinner;

import spinner.SpinnerPresenter;
import spinner.SpinnerView;

import java.util.Collection;

public class LabeledSpinnerPresenter extends SpinnerPresenter<LocationDetails> {

    private final EqualityChecker<? super LocationDetails> equalityChecker;

    private final int layoutId;

    public LabeledSpinnerPresenter(ValueConsumer<? super LocationDetails> receiver,
                                   EqualityChecker<? super LocationDetails> comparator, int layoutId) {
        super(receiver);
        this.equalityChecker = comparator;
        this.layoutId = layoutId;
    }

    /**
     * Builds a fresh adapter with fixed item and drop-down layouts and the name and description
     * mappers.
     */
    protected static SelectableAdapter<LocationDetails> createAdapter(Context context) {
        return new ConvertingSelectableAdapter<>(context, LayoutIds2.itemLayoutId, LayoutIds2.dropDownLayoutId,
                Mappers.nameMapper(), Mappers.descriptionMapper());
    }

    @Override
    protected SpinnerView<LocationDetails> createSpinner(Context context) {
        // The spinner uses the layout id from the constructor and a fixed label, and it shows the
        // selected item by its name.
        final LabeledHintSpinner<LocationDetails> spinner = new LabeledHintSpinner<LocationDetails>(context, layoutId);
        spinner.setLabel(MessageIds.labelMessageId);
        spinner.getHintSpinner().setSelectedNameExtractor(Mappers.nameMapper());
        return spinner;
    }

    @Override
    public void execute(Collection<? extends LocationDetails> param) {
        if (CollectionUtils.isNullOrEmpty(param)) {
            getSpinner().setVisibility(View.GONE);
            // With the listener removed, the hidden spinner sends no selection callbacks.
            getSpinner().setOnItemSelectedListener(null);
        } else {
            getSpinner().setVisibility(View.VISIBLE);
            super.execute(param);
        }
    }

    @Override
    protected void fillSpinner(Collection<? extends LocationDetails> param, Context context) {
        getSpinner().setAdapter(buildAdapter(param, context));
    }

    protected ItemSource<LocationDetails> buildAdapter(Collection<? extends LocationDetails> param, Context context) {
        SelectableAdapter<LocationDetails> a = createAdapter(context);
        // Each call builds a new adapter, and the matcher is set before the items are added.
        a.setItemMatcher(equalityChecker);
        a.addAll(param);
        return a;
    }


    protected LabeledHintSpinner<LocationDetails> getSpinner() {
        // The cast holds only while the base presenter's view is the LabeledHintSpinner built by
        // createSpinner.
        return (LabeledHintSpinner<LocationDetails>) super.getSpinnerView();
    }
}
