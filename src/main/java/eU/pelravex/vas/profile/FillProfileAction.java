/*
 * Opens the EDIT_PROFILE activity screen for a FillProfileRequest. createSource turns a request
 * into an IntentModifierList of three writers: the required field list, the message, and a title
 * resource id. The title id is null when the request is disabled. The static getters read the
 * field list and the message back from the opened Intent, using the same extra keys as the
 * writers. The transformer and the result mapper both use Functions.nullFunction, which fits the
 * Void result type.
 */
package eu.pelravex.vas.profile;

import android.content.Intent;

import app.android.resource.MessageIds;
import app.collect.Converter;
import app.collect.Factory;
import app.intent.callers.IntentLauncher;
import app.intent.callers.IntentModifierList;
import app.title.TitleResIdParam;

import eu.pelravex.vas.action2.BaseActionFactory;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.Screen;

import java.util.ArrayList;
import java.util.List;

public class FillProfileAction extends BaseActionFactory<FillProfileRequest, Void> {

    public FillProfileAction(IntentLauncher intentLauncher) {
        // This string is handed to the base factory as the request code key for this action.
        super(intentLauncher, "FillProfileAction.REQUEST_CODE");
    }

    @Override
    protected Factory<? extends IntentWriter, ? super FillProfileRequest> createSource() {
        return openIntent -> buildExtras(openIntent);
    }

    private static IntentWriter buildExtras(FillProfileRequest openIntent) {
        List<String> requiredFields = openIntent.getRequiredFields();
        RequiredFieldsExtra requiredFieldsExtra = new RequiredFieldsExtra(requiredFields);
        MessageExtra messageExtra = new MessageExtra(openIntent.getDisplayName());
        // a title is shown only when filling the profile is required
        Integer titleResId = openIntent.isEnabled() ? MessageIds.fill_profile_title : null;
        // The three writers are combined into one IntentWriter, so every opened Intent gets all
        // three extras.
        return new IntentModifierList(new IntentWriter[]{requiredFieldsExtra, messageExtra, new TitleResIdParam(titleResId)});
    }

    @Override
    protected Converter<? super FillProfileRequest, ? extends LocationAwareContext> createTransformer() {
        return Functions.nullFunction();
    }

    @Override
    protected Converter<? super android.content.Intent, ? extends Void> createResultMapper() {
        return Functions.nullFunction();
    }

    @Override
    protected Converter<? super FillProfileRequest, ? extends Screen> createFilter() {
        // The screen is a constant, so every request goes to EDIT_PROFILE whatever its contents.
        return Functions.constant(ActivityScreen.EDIT_PROFILE);
    }

    public static ArrayList<String> getRequiredFields(Intent openIntent) {
        // Reads the key written by RequiredFieldsExtra, so the two must stay in step. Android
        // returns null when the extra is missing.
        return openIntent.getStringArrayListExtra(RequiredFieldsExtra.REQUIRED_FIELDS);
    }

    public static String getRequestMessage(Intent openIntent) {
        // Reads the key written by MessageExtra. The private constant can be reached here because
        // MessageExtra is nested in this class.
        return openIntent.getStringExtra(MessageExtra.EXTRA_FILL_PROFILE_MESSAGE);
    }

    public static class MessageExtra implements IntentWriter {
        private static final String EXTRA_FILL_PROFILE_MESSAGE = "FillProfileActionCreator.RequestMessage";
        private final String message;

        public MessageExtra(String message) {
            this.message = message;
        }

        @Override
        public void writeToIntent(Intent intent) {
            intent.putExtra(EXTRA_FILL_PROFILE_MESSAGE, message);
        }
    }

    public static class RequiredFieldsExtra implements IntentWriter {
        private static final String REQUIRED_FIELDS = "RequiredFields";
        private final List<String> requiredFields;

        public RequiredFieldsExtra(List<String> requiredFields) {
            this.requiredFields = requiredFields;
        }

        @Override
        public void writeToIntent(Intent intent) {
            // The list is copied into an ArrayList because putStringArrayListExtra accepts only
            // that type. A null list would throw in the ArrayList constructor.
            intent.putStringArrayListExtra(REQUIRED_FIELDS, new ArrayList<>(requiredFields));
        }
    }
}
