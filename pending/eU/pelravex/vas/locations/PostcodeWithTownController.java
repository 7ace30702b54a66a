/*
 * Drives a form field made of a postcode editor with a town list below it, yielding a
 * TownLocation. The LoadingController base loads a list of LocationInfo for a TownLocation through
 * the DataLoader, and a MappedSelection turns the selected town plus the current postcode into the
 * field's value. The constructor registers the controller for instance-state saving and subscribes
 * to changes of both the town selection and the postcode. State records whether the town list was
 * visible and whether a reload is under way, and updateValue reads both flags. createView must run
 * before any method that touches townView, since that field is only assigned there.
 */
package eu.pelravex.vas.locations;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.vas.R;
import eu.pelravex.vas.locations.postcode.TownWithPostcodeLocation;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Conditions;
import unnamed.ControllerEvent;
import unnamed.DataLoader;
import unnamed.Equivalences;
import unnamed.EventBus;
import unnamed.ListPresenter;
import unnamed.LoadingController;
import unnamed.LocationFieldEvent;
import eu.pelravex.vas.location7.LocationInfo;
import unnamed.MappedSelection;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PostcodeChangedListener;
import unnamed.PostcodeLocation;
import com.dorrebex.android.base.interfaces.ValueGetter;
import unnamed.SelectionModel;
import unnamed.SimpleEventBus;
import unnamed.StateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import unnamed.TownChangedListener;
import unnamed.TownLoadTask;
import eu.pelravex.vas.location4.TownLocation;
import unnamed.TownLocationFactory;
import unnamed.TownShownCondition;
import eu.pelravex.vas.filter.ValidationError;
import unnamed.ValidationResult;
import unnamed.Validator;
import unnamed.ValueController;
import unnamed.ValueRenderer;

public class PostcodeWithTownController extends LoadingController implements StateHolder, ValueController
{
    /**
     * Static bridge to the private setTownVisibility for callers outside this class.
     */
    public static void applyTownVisibility(PostcodeWithTownController controller, boolean visible)
    {
        controller.setTownVisibility(visible);
    }

    /**
     * Returns the live State object, so changes made through it affect this controller.
     */
    public static PostcodeWithTownController.State getState(PostcodeWithTownController controller)
    {
        return controller.state;
    }

    @Override
    public Object createEditView(Context context)
    {
        return createView(context);
    }

    @Override
    protected void reload(Object location)
    {
        reloadForTown((TownLocation) location);
    }

    @Override
    protected LoadingController.LoadTask createLoadTask(Object location)
    {
        return createLoadTask((TownLocation) location);
    }

    @Override
    public void applyValue(Object location)
    {
        updateValue((TownLocation) location);
    }

    @Override
    public void onEvent(Object postcodeWithTownEvent)
    {
        handleEvent((LocationFieldEvent) postcodeWithTownEvent);
    }

    @Override
    public void onRestoreInstanceState(Object state)
    {
        restoreState((PostcodeWithTownController.State) state);
    }

    @Override
    public Object onSaveInstanceState()
    {
        return saveState();
    }

    /**
     * Parcelable pair of flags kept across save and restore: townVisible is the town list
     * visibility at the last save, reloading marks a reload in progress.
     */
    public static class State implements Parcelable
    {
        private boolean townVisible;
        private boolean reloading;

        /**
         * Returns the value it stored, so it can be used inside an expression.
         */
        public static boolean setReloading(State state, boolean reloading)
        {
            state.reloading = reloading;
            return reloading;
        }

        public State(Parcel source)
        {
            // Reads reloading then townVisible, the same order writeToParcel writes; the two must
            // change together.
            this.reloading = ParcelUtils.readBoolean(source);
            this.townVisible = ParcelUtils.readBoolean(source);
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            ParcelUtils.writeBoolean(this.reloading, dest);
            ParcelUtils.writeBoolean(this.townVisible, dest);
        }

        public static final Parcelable.Creator<PostcodeWithTownController.State> CREATOR = new ClassParcelableCreator<PostcodeWithTownController.State>(PostcodeWithTownController.State.class);

        /**
         * A fresh state has both flags false.
         */
        public State()
        {
        }
    }

    /**
     * Inner class so it can read the controller's townView and townSelection at validation time.
     */
    class TownValidator implements Validator
    {
        @Override
        public ValidationResult validate(Object data)
        {
            return validateValue((TownLocation) data);
        }

        private Validator<? super PostcodeLocation> delegate;

        public TownValidator(Validator<? super PostcodeLocation> delegate)
        {
            this.delegate = delegate;
        }

        /**
         * The postcode validator runs first and a failure is returned unchanged. On success the
         * town is only checked when the town list is visible: e.g. valid postcode, list visible,
         * nothing selected gives the select-town ValidationError; with the list hidden the
         * postcode result is returned as is.
         */
        public ValidationResult validateValue(TownLocation value)
        {
            ValidationResult result = this.delegate.validate(value);

            // A visible town list requires a town to be selected
            if ((result.isSuccess()) && (PostcodeWithTownController.this.townView.getVisibility() == View.VISIBLE))
            {
                if (PostcodeWithTownController.this.townSelection.getValue() != null)
                {
                    result = ValidationResult.VALID;
                }
                else
                    result = new ValidationError(PostcodeWithTownController.this.townView.getResources().getString(R.string.location_validation_select_town));
            }
            return result;
        }
    }

    /**
     * Replaced wholesale by restoreState, so other code should not keep a reference to an older
     * State.
     */
    private PostcodeWithTownController.State state = new PostcodeWithTownController.State();
    /**
     * Posts the controller itself, which serves as the ValueGetter of the current TownLocation.
     */
    private SimpleEventBus<ValueGetter<? extends TownLocation>> changeBus = new SimpleEventBus<>();
    private SelectionModel<LocationInfo> townSelection;
    private ListPresenter<List<LocationInfo>> townSource;
    private ValueController<PostcodeLocation, ? super ControllerEvent> postcodeProvider;
    private View townView;

    public PostcodeWithTownController(ListPresenter<List<LocationInfo>> townSource, SelectionModel<LocationInfo> townSelection, DataLoader<? extends List<LocationInfo>, ? super TownLocation> loader, ValueController<PostcodeLocation, ? super ControllerEvent> postcodeProvider, StateRegistry restore)
    {
        // The base receives the town list as presenter and a selection that maps LocationInfo to
        // TownLocation using the postcode provider, compared by plain equality.
        super(townSource, new MappedSelection<>(townSelection, TownLocationFactory.create(postcodeProvider), Equivalences.equality()), loader);
        this.townSource = townSource;
        this.townSelection = townSelection;
        this.postcodeProvider = postcodeProvider;
        // Registered under the class name, so its state is saved and restored through
        // onSaveInstanceState and onRestoreInstanceState.
        restore.register(getClass().getName(), this);
        townSelection.getOnChangeEventBus().subscribe(TownShownCondition.create(this), TownChangedListener.create(this));
        // Every postcode change is passed to a listener that also holds the town selection; no
        // condition filters it.
        postcodeProvider.getOnChangeEventBus().subscribe(Conditions.acceptAll(), PostcodeChangedListener.create(this, townSelection));
    }

    /**
     * The postcode provider's value must be a non-null PostcodeLocation. With no city selected the
     * town is null, giving a postcode-only location.
     */
    private static TownLocation buildTownLocation(ValueController postcodeProvider, LocationInfo city)
    {
        return new TownWithPostcodeLocation(((PostcodeLocation) postcodeProvider.getValue()).getPostcode(), city != null ? city.getTown() : null);
    }

    /**
     * The argument is unused; listeners receive this controller as the value source.
     */
    private void onBusEvent(ValueGetter result)
    {
        this.changeBus.post(this);
    }

    /**
     * The argument is unused; townView must already exist.
     */
    private boolean isTownVisible(ValueGetter result)
    {
        return this.townView.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the list and clears the selection before notifying, so listeners see a value without a
     * town.
     */
    private void clearTown(SelectionModel city, ValueGetter result)
    {
        setTownVisibility(false);
        city.setValue(null);
        notifyChanged();
    }

    @Override
    public Validator<TownLocation> createValidator()
    {
        // Wraps the postcode validator so the town rule is added on top of the postcode checks.
        Validator<? super PostcodeLocation> valid = this.postcodeProvider.createValidator();
        return new PostcodeWithTownController.TownValidator(valid);
    }

    @Override
    public ValueRenderer createRenderer()
    {
        // Display of the value is left wholly to the postcode controller.
        return this.postcodeProvider.createRenderer();
    }

    /**
     * Lays out the postcode editor above the town list and starts with the list hidden. This is
     * where townView is assigned.
     */
    public View createView(Context context)
    {
        LinearLayout editView = new LinearLayout(context);
        editView.setOrientation(LinearLayout.VERTICAL);
        editView.addView(this.postcodeProvider.createEditView(context));
        this.townView = this.townSource.inflateView(context);
        editView.addView(this.townView);
        setTownVisibility(false);
        return editView;
    }

    @Override
    public EventBus<ValueGetter<? extends TownLocation>> getOnChangeEventBus()
    {
        return this.changeBus;
    }

    private void notifyChanged()
    {
        this.changeBus.post(this);
    }

    /**
     * The postcode editor always receives the value. The base class only gets it when the value
     * has a town, a reload is pending, or the list was visible at the last save; townVisible is
     * then cleared so a restored visibility is used once. reloading is not reset here.
     */
    public void updateValue(TownLocation location)
    {
        this.postcodeProvider.applyValue(location);
        if ((location.getTown() != null) || (this.state.reloading) || (this.state.townVisible))
        {
            this.state.townVisible = false;
            super.applyValue(location);
        }
    }

    /**
     * Postcode events go to the postcode controller, reload events reload with the current value,
     * and any other event is ignored.
     */
    public void handleEvent(LocationFieldEvent event)
    {
        if (event.isForPostcode())
        {
            this.postcodeProvider.onEvent(event);
        }
        else if (event.isReload())
            reloadForTown((TownLocation) getValue());
    }

    protected void reloadForTown(TownLocation location)
    {
        // The flag must be set before the base reload so a value arriving from that reload passes
        // the check in updateValue.
        this.state.reloading = true;
        super.reload(location);
    }

    protected LoadingController<TownLocation, List<LocationInfo>>.LoadTask createLoadTask(TownLocation value)
    {
        // The load task gets this controller along with the value to load towns for.
        return new TownLoadTask(this, value);
    }

    private void setTownVisibility(boolean value)
    {
        // 0 is the value of View.VISIBLE; hidden means GONE, so the list takes no space in the
        // layout.
        this.townView.setVisibility(value ? 0 : View.GONE);
    }

    public PostcodeWithTownController.State saveState()
    {
        // Captures the current visibility into the state just before it is saved; the same object
        // is returned, not a copy.
        this.state.townVisible = (this.townView.getVisibility() == View.VISIBLE);
        return this.state;
    }

    public void restoreState(PostcodeWithTownController.State state)
    {
        // Only replaces the state object; the view is not changed here, and the restored
        // townVisible takes effect at the next updateValue.
        this.state = state;
    }

    public static TownLocation createTownLocation(ValueController postcodeProvider, LocationInfo city)
    {
        return buildTownLocation(postcodeProvider, city);
    }

    public static void clearTownSelection(PostcodeWithTownController controller, SelectionModel city, ValueGetter result)
    {
        controller.clearTown(city, result);
    }

    public static boolean isTownShown(PostcodeWithTownController controller, ValueGetter result)
    {
        return controller.isTownVisible(result);
    }

    public static void notifyTownChanged(PostcodeWithTownController controller, ValueGetter result)
    {
        controller.onBusEvent(result);
    }
}
