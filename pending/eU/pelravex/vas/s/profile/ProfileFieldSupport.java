/*
 * Links four profile fields, namely name, last name, phone and email, to their view ids and builds
 * two things from them. The first is a reader that assembles a ProfileName from the views. The
 * second is a validation process that lists a ClearAction on the validation manager before an
 * EnabledBinder over the four fields. FIELD_IDS uses the same key strings that AddressFormMapper
 * writes into ProfileData.
 */
package eu.pelravex.vas.s.profile;

import android.view.View;

import com.dorrebex.android.base.interfaces.ActionList;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.functional.ClearAction;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import res.Ids;

import app.validation3.EnabledBinder;
import eu.pelravex.utils.annotations.FieldKey;
import app.validation3.ValidationManager;
import validation.ViewFieldKey;

import app.view2.ViewProviders;
import app.view2.ViewValues;

public class ProfileFieldSupport {
    private static final int NAME_FIELD_ID = Ids.firstName;
    private static final int LAST_NAME_FIELD_ID = Ids.lastName;
    private static final int PHONE_FIELD_ID = Ids.phone;
    private static final int EMAIL_FIELD_ID = Ids.email;
    /**
     * Sized for exactly four entries, filled once in the static block below.
     */
    private static final Map<String, Integer> FIELD_IDS = new HashMap<>(4);

    static {
        FIELD_IDS.put("Name", Integer.valueOf(NAME_FIELD_ID));
        FIELD_IDS.put("LastName", Integer.valueOf(LAST_NAME_FIELD_ID));
        FIELD_IDS.put("Email", Integer.valueOf(EMAIL_FIELD_ID));
        FIELD_IDS.put("Phone", Integer.valueOf(PHONE_FIELD_ID));
    }

    public static VoidAction createValidationProcess(ValidationManager validationManager, Function0<? extends View> function0, List<String> list) {
        // Example: with list ["Email", "Phone"], the Email and Phone views map to true and the
        // Name and LastName views to false. Keys are compared with equals, so "email" matches
        // nothing.
        EnabledBinder enabledBinder = new EnabledBinder(validationManager, buildValidityMap(list, function0));
        return new ActionList(new ClearAction(validationManager), enabledBinder);
    }

    public static ValueGetter<ProfileName> createFieldSources(Function0<? extends View> function0) {
        // Arguments follow the ProfileNameSource order: first name, last name, phone, email.
        return new ProfileNameSource(ViewValues.labeledText(NAME_FIELD_ID, function0), ViewValues.labeledText(LAST_NAME_FIELD_ID, function0), ViewValues.labeledText(PHONE_FIELD_ID, function0), ViewValues.labeledText(EMAIL_FIELD_ID, function0));
    }

    // Maps each profile field view to whether its key is in the given list
    private static Map<Function0<? extends FieldKey>, Boolean> buildValidityMap(List<String> list, Function0<? extends View> function0) {
        HashMap hashMap = new HashMap(FIELD_IDS.size());
        for (Map.Entry<String, Integer> entry : FIELD_IDS.entrySet()) {
            hashMap.put(new ViewFieldKey(ViewProviders.identifiedProvider(entry.getValue(), function0), ValidationManager.textMapper()), Boolean.valueOf(list.contains(entry.getKey())));
        }
        return hashMap;
    }
}
