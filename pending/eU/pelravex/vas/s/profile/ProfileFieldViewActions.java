/*
 * Builds view binders that show a ProfileName on a profile screen, in two forms.
 * createValidationActions fills the first- and last-name inputs plus labeled phone and email
 * views. createReadOnlyActions fills a single full-name text plus the phone and email views. In
 * both, the phone binder is combined with the action from createClearAction, which acts on the
 * phone view whenever a value is bound.
 */
package eu.pelravex.vas.s.profile;

import android.view.View;
import android.widget.TextView;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.accessibility.ViewActions;
import eu.pelravex.vas.contact.PhoneFactories;
import eu.pelravex.vas.contact.PhoneNumberProvider;

import res.Ids;

import app.text10.TextBinders;
import app.text10.TextViewActions;

import view.FloatingBannerDialog;

public class ProfileFieldViewActions {
    public static final int PHONE_VIEW_ID = Ids.phone;
    public static final int EMAIL_VIEW_ID = Ids.email;
    /**
     * Used only by createReadOnlyActions, for the fullName view.
     */
    private static final Converter<ProfileName, CharSequence> FULL_NAME_FORMATTER = new AddressTextMapper();
    private static final Converter<ProfileName, CharSequence> NAME_TEXT_PROVIDER = ProfileName::getFirstName;
    private static final Converter<ProfileName, CharSequence> LAST_NAME_TEXT_PROVIDER = ProfileName::getLastName;
    /**
     * Unlike its neighbours, this converter is typed on PhoneNumberProvider, not ProfileName.
     */
    private static final Converter<PhoneNumberProvider, String> PHONE_TEXT_PROVIDER = PhoneFactories.phoneNumberGetter();
    private static final Converter<ProfileName, CharSequence> EMAIL_TEXT_PROVIDER = ProfileName::getEmail;

    public static <T extends ProfileName> ViewActionCreator<T, View> createValidationActions() {
        ViewActionCreator createClearAction = createClearAction();
        // One appearance action is shared by both name inputs.
        ValueAction<TextView> textAppearance = TextViewActions.textAppearance(100);
        ViewActionCreator nameAction = TextBinders.labeledInputText(Ids.firstName, NAME_TEXT_PROVIDER, textAppearance);
        ViewActionCreator lastNameAction = TextBinders.labeledInputText(Ids.lastName, LAST_NAME_TEXT_PROVIDER, textAppearance);
        ViewActionCreator phoneAction = TextBinders.labeledText(PHONE_VIEW_ID, PHONE_TEXT_PROVIDER);
        ViewActionCreator emailAction = TextBinders.labeledText(EMAIL_VIEW_ID, EMAIL_TEXT_PROVIDER);
        // Binding order is name, last name, phone with its extra action, then email.
        return FloatingBannerDialog.combine(nameAction, lastNameAction, FloatingBannerDialog.combine(phoneAction, createClearAction), emailAction);
    }

    private static <T extends ProfileName> ViewActionCreator<? super T, View> createClearAction() {
        return new ViewActionCreator<T, View>() {
            @Override
            public ValueAction<? super T> createViewAction(View view) {
                return new ValueAction() {
                    @Override
                    public void execute(Object value) {
                        // Ignores the bound value and applies the action made by
                        // ViewActions.DEFAULT.create(null) to the phone view, looked up inside the
                        // view given to createViewAction.
                        ViewActions.DEFAULT.create(null).apply(view.findViewById(PHONE_VIEW_ID));
                    }
                };
            }
        };
    }

    public static <T extends ProfileName> ViewActionCreator<T, View> createReadOnlyActions() {
        ViewActionCreator createClearAction = createClearAction();
        ViewActionCreator fullNameAction = TextBinders.textAt(Ids.fullName, FULL_NAME_FORMATTER);
        ViewActionCreator phoneAction = TextBinders.textAt(PHONE_VIEW_ID, PHONE_TEXT_PROVIDER);
        ViewActionCreator emailAction = TextBinders.textAt(EMAIL_VIEW_ID, EMAIL_TEXT_PROVIDER);
        return FloatingBannerDialog.combine(fullNameAction, FloatingBannerDialog.combine(phoneAction, createClearAction), emailAction);
    }
}
