/*
 * Builds the ProfileAddressSource that assembles an address from the edit form when saving. Each
 * text field gets a reader bound to a view id under the given root-view provider. The city view's
 * single nested reader feeds two mapped providers, the passed value getter is mapped through
 * Functions.valueGetter(), and the two checkboxes give Boolean readers. The id of the address
 * being edited goes in as the last argument.
 */
package eu.pelravex.vas.s.profile;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.vas.input.LabeledTextInput;
import eu.pelravex.vas.location7.LocationIdExtractor;
import eu.pelravex.vas.location7.LocationNameExtractor;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.MappedProvider;

import form.FormIds;

import kotlin.jvm.functions.Function0;

import app.products4.ProductSelectionData;

import res.Ids;

import app.view2.ViewValues;

public class AddressSourceFactory {
    /**
     * Arguments reach the ProfileAddressSource constructor strictly by position, so moving one
     * reader in the call shifts which setter receives its value.
     */
    public static ProfileAddressSource createAddressSource(Function0<? extends View> function0, ValueGetter<? extends LabeledTextInput> valueGetter, ProductSelectionData productSelectionData) {
        ValueGetter<String> nameText = ViewValues.labeledText(Ids.addressName, function0);
        ValueGetter<String> labeledText = ViewValues.labeledText(FormIds.lastNameInput, function0);
        ValueGetter<String> labeledText2 = ViewValues.labeledText(FormIds.phoneInput, function0);
        ValueGetter<String> labeledText3 = ViewValues.labeledText(FormIds.emailInput, function0);
        ValueGetter<String> labeledText4 = ViewValues.labeledText(FormIds.streetInput, function0);
        ValueGetter<String> labeledText5 = ViewValues.labeledText(FormIds.buildingInput, function0);
        ValueGetter<String> labeledText6 = ViewValues.labeledText(FormIds.apartmentInput, function0);
        ValueGetter<String> countryText = ViewValues.labeledText(FormIds.countryInput, function0);
        ValueGetter<String> regionText = ViewValues.labeledText(FormIds.regionInput, function0);
        ValueGetter<String> phoneText = ViewValues.labeledText(Ids.phone, function0);
        // The city field yields both the location id and its name
        ValueGetter nestedValue = ViewValues.nestedValue(FormIds.cityInput, function0);
        // Both city providers share the one nested reader, so the id and the name always come from
        // the same city view.
        MappedProvider cityId = new MappedProvider(nestedValue, new LocationIdExtractor());
        MappedProvider cityName = new MappedProvider(nestedValue, new LocationNameExtractor());
        MappedProvider inputValue = new MappedProvider(valueGetter, Functions.valueGetter());
        ValueGetter<Boolean> defaultChecked = ViewValues.checkedState(FormIds.defaultCheckbox, function0);
        ValueGetter<Boolean> primaryChecked = ViewValues.checkedState(FormIds.primaryCheckbox, function0);
        // productSelectionData must be non-null, because getId() is called on it here.
        return new ProfileAddressSource(nameText, labeledText, labeledText2, labeledText3, labeledText4, labeledText5, labeledText6, cityId, cityName, countryText, regionText, phoneText, inputValue, defaultChecked, primaryChecked, productSelectionData.getId());
    }
}
