/*
 * Decides for each package whether to fill the nested view now or to load its locations first.
 * execute stores the package and then either hands it to the nested filler unchanged, through an
 * identity conversion, or starts the loader. When the loader reports, the callback puts the result
 * into the stored package and passes it to the next step; the view is not filled in that branch.
 */
package app.ui.binding;

import app.collect.IdentityConverter;
import app.view2.NestedViewCreatorAndFiller;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.location7.LocationSummary;

import app.products.ItemSource;

import operation.binding.Loader;
import operation.binding.ResultListener;

import java.util.List;

public class PackageLoader<Package extends ItemSource> extends NestedViewCreatorAndFiller<Package, Package> {

    private Loader<? extends List<? extends LocationSummary>, ? super Void> loader;

    private ValueAction<? super Package> nextStep;
    /**
     * If execute is called again before the loader reports, the callback fills the package stored
     * last, not the one that started the load.
     */
    private Package currentPackage;

    public PackageLoader(ViewCreatorAndFiller<? super Package> nested, Loader<? extends List<? extends LocationSummary>, ? super Void> loader, ValueAction<? super Package> nextStep) {
        super(nested, IdentityConverter.getInstance());
        this.loader = loader;
        this.nextStep = nextStep;
    }

    /**
     * Created once per instance, so every load reports back through the same shared package field.
     */
    private final ResultListener<List<? extends LocationSummary>> loadCallback = new ResultListener<List<? extends LocationSummary>>() {
        @Override
        public void onResult(List<? extends LocationSummary> result) {
            currentPackage.setItems(result);
            nextStep.execute(currentPackage);
        }
    };

    @Override
    public void execute(Package param) {
        currentPackage = param;
        // Without locations the package is loaded first and handed to the next step
        if (CollectionUtils.isNullOrEmpty(param.getItems())) {
            // Null is passed as the Void argument.
            loader.load(loadCallback, null);
        } else {
            super.execute(param);
        }
    }
}
