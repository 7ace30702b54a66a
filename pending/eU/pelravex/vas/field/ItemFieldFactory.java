/*
 * Turns form items into field views by their FieldType: create finds the private ItemFieldType
 * constant whose value equals the given type and delegates to its createField. The factory
 * supplies the shared context, intent caller, dialog manager, option title formatter, URL binder
 * and view creator, plus an error label looked up by item key in labels. Calendar and image
 * constants build min and max validators from the item's bounds through the static helpers, and
 * each helper returns null instead of a rule when its bound is null. Calendar fields also get a
 * dialog-backed selector keyed by the item's request key.
 */
package eu.pelravex.vas.field;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import app.collect.Converter;
import app.collect.Factory;
import app.collect.NullResultConverter;
import app.image.ImageSource;
import app.image.LessOrEqualFilter;
import app.image.GreaterOrEqualFilter;
import app.image.UrlBinder;
import app.android.resource.MessageIds;
import app.text10.TextBinders;
import app.validation3.Validations;
import app.validation3.Validator2;

import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;
import com.dorrebex.android.toolkit.view.ViewCreator;

import dialogs4.BundleDialogPresenterFactory;

import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.accessibility.ViewActions;
import eu.pelravex.vas.datetime.DateDialogFragment;
import eu.pelravex.vas.datetime.DateTimeArguments;
import eu.pelravex.vas.datetime.DateTimeDialogFragment;
import eu.pelravex.vas.datetime.TimeDialogFragment;
import eu.pelravex.vas.fields.FieldType;
import eu.pelravex.vas.fragment.BoundFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.selection.ValueSelector;
import eu.pelravex.vas.util.EnumValueLookup;

import dates.DateFormats;
import dates.DateRangeDialogFactory;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import intents.IntentCaller;

import choice.ChoiceItem;

public class ItemFieldFactory<Item extends ChoiceItem<Option>, Option> implements ViewStrategy<Item> {

	/**
	 * values() returns a new array on every call, so it is cached once for the lookups in typeOf.
	 */
	private static final ItemFieldType[] TYPES = ItemFieldType.values();

	protected Context context;
	/**
	 * Keyed by item key. create passes each item's entry as its error label, and a key with no
	 * entry becomes an empty Optional. The map starts empty.
	 */
	protected Map<String, CharSequence> labels = new HashMap<String, CharSequence>();
	private Converter<? super Option,? extends String> titleFormatter;
	private UrlBinder optionSource;
	private DialogsRequestsManager dialogsManager;
	private IntentCaller dataSource;
	/**
	 * Set to defaultCreator() in the constructor and passed as the view creator to every
	 * createField call.
	 */
	private ViewCreator<? extends LabeledContainer> creator;

	public ItemFieldFactory(Context context, IntentCaller dataSource, DialogsRequestsManager dialogsManager, Converter<? super Option,? extends String> titleFormatter, UrlBinder optionSource) {
		this.context = context;
		this.dataSource = dataSource;
		this.dialogsManager = dialogsManager;
		this.titleFormatter = titleFormatter;
		this.optionSource = optionSource;
		creator = defaultCreator();
	}

	public static ViewCreator<LabeledContainer> defaultCreator() {
		return TextBinders.labeledTextCreator();
	}

	/**
	 * getByValue is given TYPES and null as its third argument. create calls createField on the
	 * result at once, so a null result ends in a NullPointerException, and every FieldType that
	 * reaches create needs a constant here.
	 */
	private static ItemFieldType typeOf(FieldType type) {
		return EnumValueLookup.getByValue(type, TYPES, null);
	}

	/**
	 * Creates view for Item's type
	 */
	@Override
	public FieldView<?> create(Item item, FieldType itemType, int id) {
		// Of these arguments, id reaches only the selectors of the DATETIME, DATE and TIME
		// constants.
		return typeOf(itemType).createField(item, dataSource, context, dialogsManager, Optional.ofNullable(labels.get(item.getKey())), titleFormatter, creator, id, optionSource);
	}

	private static ValueSelector<? super Calendar,? extends Calendar> createDateSelector(ChoiceItem item, DialogsRequestsManager dialogsManager, Factory<? extends DialogFragment,? super Calendar> argumentFragmentFactory, int id) {
		// The dialog result is matched by item.getRequestKey() and read back with
		// DateTimeArguments.calendarReader. argumentFragmentFactory builds the dialog from a
		// Calendar, and BoundFunction pairs the presenter with the given id.
		return new BoundFunction<>(new BundleDialogPresenterFactory<>(dialogsManager, item.getRequestKey(), DateTimeArguments.calendarReader, NullResultConverter.getInstance(), argumentFragmentFactory), id);
	}

	private static Validator2<? super ImageSource> createMaxLengthValidator(Integer max, Context context) {
		// A null bound means no rule, so the caller gets null in place of a validator. The message
		// resource is formatted with max, so a max of 5 fills its placeholder with 5.
		if (max == null) return null;
		String message = context.getResources().getString(MessageIds.maxLengthMessage, max);
		return Validations.predicateRule(message, new LessOrEqualFilter(max, context));
	}

	private static Calendar getMaxValue(TitledItem item) {
		// The cast expects the item to hold a Calendar bound. A null passes through the cast, and
		// any other type throws ClassCastException.
		return (Calendar) item.getMaxValue();
	}

	private static Validator2<? super ImageSource> createMinLengthValidator(Integer min, Context context) {
		// Same null handling as createMaxLengthValidator, but with the minimum-length message and
		// GreaterOrEqualFilter.
		if (min == null) return null;
		String message = context.getResources().getString(MessageIds.minLengthMessage, min);
		return Validations.predicateRule(message, new GreaterOrEqualFilter(min, context));
	}

	private static Calendar getMinValue(TitledItem item) {
		return (Calendar) item.getMinValue();
	}

	/**
	 * Each calendar helper returns null for a missing bound. The three max helpers and the three
	 * min helpers differ only in which Validations rule they return, so date-time, date and time
	 * fields each use their own pair.
	 */
	private static Validator2<? super Calendar> createDateTimeMaxValidator(Calendar max, Context context) {
		if (max == null) return null;
		return Validations.beforeCalendarRule(max, context);
	}

	private static Validator2<? super Calendar> createDateMaxValidator(Calendar max, Context context) {
		if (max == null) return null;
		return Validations.maxCalendarRule(max, context);
	}

	private static Validator2<? super Calendar> createTimeMaxValidator(Calendar max, Context context) {
		if (max == null) return null;
		return Validations.afterCalendarRule(max, context);
	}

	private static Validator2<? super Calendar> createDateTimeMinValidator(Calendar min, Context context) {
		if (min == null) return null;
		return Validations.calendarRangeRule(min, context);
	}

	private static Validator2<? super Calendar> createDateMinValidator(Calendar min, Context context) {
		if (min == null) return null;
		return Validations.calendarEqualRule(min, context);
	}

	private static Validator2<? super Calendar> createTimeMinValidator(Calendar min, Context context) {
		if (min == null) return null;
		return Validations.minCalendarRule(min, context);
	}

	/**
	 * Each constant maps one FieldType through getValue, which EnumValueLookup matches against.
	 * createField receives all of the factory's shared collaborators, and each constant passes on
	 * the ones its field needs.
	 */
	private enum ItemFieldType implements EnumValueLookup.HasValue<FieldType>{
		PASSWORD(FieldType.PASSWORD) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// PasswordField gets, in order, the text-source validator built with the error
				// label, a validator built from the item's value and one built from the item, with
				// no view action.
				return new PasswordField(
				FormFactories.createTextSource(context, errorLabel),
				FormFactories.createCharSequenceFromValue(item, context),
				FormFactories.createCharSequenceSource(item, context),
				item,
				view,
				null );
			}
		},
		STRING(FieldType.STRING) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// Plain text uses an AppCompatAutoCompleteTextView with identity conversion and is
				// built without an adapter.
				return LabeledAutoCompleteField.createWithoutAdapter(item, context, errorLabel, androidx.appcompat.widget.AppCompatAutoCompleteTextView::new, Functions.identity(), null);
			}
		},
		LONG(FieldType.LONG) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// Validator order: the error-label text source, then a rule from the item's
				// minimum, then one from its maximum. These become AutoCompleteField2's first
				// three validators.
				return AutoCompleteField2.createLongField(
				item,
				FormFactories.createTextSource(
				context,
				errorLabel),
				FormFactories.createComparableValueSource(
				item.getMinValue(),
				context),
				FormFactories.createComparableSource(
				item.getMaxValue(),
				context),
				view,
				null);
			}
		},
		FLOAT(FieldType.FLOAT) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// Same validator layout as LONG, but the float factory accepts decimal input.
				return AutoCompleteField2.createFloatField(
				item,
				FormFactories.createTextSource(
				context,
				errorLabel),
				FormFactories.createComparableValueSource(
				item.getMinValue(),
				context),
				FormFactories.createComparableSource(
				item.getMaxValue(),
				context),
				view,
				null);
			}
		},
		PHONE(FieldType.PHONE) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// The item's max value feeds a MAX_LENGTH view action. DIGITS below differs only
				// in calling createInputVariant2.
				return LabeledAutoCompleteField.createInputVariant3(
				item,
				context,
				errorLabel,
				androidx.appcompat.widget.AppCompatAutoCompleteTextView::new,
				Functions.identity(),
				ViewActions.MAX_LENGTH.create(item.getMaxValue()));
			}
		},
		DIGITS(FieldType.DIGITS) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				return LabeledAutoCompleteField.createInputVariant2(
				item,
				context,
				errorLabel,
				androidx.appcompat.widget.AppCompatAutoCompleteTextView::new,
				Functions.identity(),
				ViewActions.MAX_LENGTH.create(item.getMaxValue()));
			}
		},
		DATETIME(FieldType.DATETIME) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// Both bounds are read once and shared by the validators and the dialog factory,
				// so the picker and validation use the same limits. Either bound may be null.
				Calendar min = getMinValue(item);
				Calendar max = getMaxValue(item);
				return new CalendarField(
				FormFactories.createTextSource(
				context,
				errorLabel),
				createDateTimeMinValidator(
				min,
				context),
				createDateTimeMaxValidator(
				max,
				context),
				item,
				createDateSelector(
				item,
				dialogsManager,
				new DateRangeDialogFactory(min, max) {

					@Override
					protected DialogFragment createDialog(Calendar selected, Calendar min, Calendar max) {
						// The dialog receives the current selection and the range, and null as its
						// fourth argument.
						return DateTimeDialogFragment.newInstance(
						selected,
						min,
						max,
						null);
					}
				},
				id),
				context,
				view,
				DateFormats.dateTimeFormat(context));
			}
		},
		DATE(FieldType.DATE) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// Same structure as DATETIME, but with the date-only validators, a date-only
				// dialog and DateFormats.dateFormat().
				Calendar min = getMinValue(item);
				Calendar max = getMaxValue(item);
				return new CalendarField(
				FormFactories.createTextSource(
				context,
				errorLabel),
				createDateMinValidator(
				min,
				context),
				createDateMaxValidator(
				max,
				context),
				item,
				createDateSelector(
				item,
				dialogsManager,
				new DateRangeDialogFactory(min, max) {

					@Override
					protected DialogFragment createDialog(Calendar selected, Calendar min, Calendar max) {
						return DateDialogFragment.newInstance(
						selected,
						min,
						max);
					}
				},
				id),
				context,
				view,
				DateFormats.dateFormat());
			}
		},
		TIME(FieldType.TIME) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// Same structure again for times: the time validators, TimeDialogFragment and the
				// context-dependent time format.
				Calendar min = getMinValue(item);
				Calendar max = getMaxValue(item);
				return new CalendarField(
				FormFactories.createTextSource(
				context,
				errorLabel),
				createTimeMinValidator(
				min,
				context),
				createTimeMaxValidator(
				max,
				context),
				item,
				createDateSelector(
				item,
				dialogsManager,
				new DateRangeDialogFactory(min, max) {

					@Override
					protected DialogFragment createDialog(Calendar selected, Calendar min, Calendar max) {
						return TimeDialogFragment.newInstance(
						selected,
						min,
						max);
					}
				},
				id),
				context,
				view,
				DateFormats.timeFormat(context));
			}
		},
		BOOL(FieldType.BOOL) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// Only the item's title and the context are used, and the check box gets no
				// validators.
				return new CheckBoxField(item.getTitle(), context, null);
			}
		},
		IMAGE(FieldType.IMAGE) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// The item's min and max are passed as Integer lengths to the length validators,
				// and a missing bound gives a null validator. dataSource goes to the image field.
				return new ImageField(
				FormFactories.createTextSource(
				context,
				errorLabel),
				createMinLengthValidator(
				item.getMinValue(),
				context),
				createMaxLengthValidator(
				item.getMaxValue(),
				context),
				item,
				dataSource,
				context,
				view,
				null);
			}
		},
		MULTI_CHOICE(FieldType.CHOICE) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// Choice items hold a list of strings, hence the string-list validators.
				// titleFormatter labels each option row in the spinner.
				return new MultiChoiceField2<>(
				FormFactories.createStringListTextSource(
				context,
				errorLabel),
				FormFactories.createStringListFromValue(
				item,
				context),
				FormFactories.createStringListSource(
				item,
				context),
				item,
				context,
				titleFormatter,
				view);
			}
		},
		SINGLE_CHOICE(FieldType.SINGLE_CHOICE) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// Same string-list validators as MULTI_CHOICE. In place of the title formatter,
				// the URL binder goes to the single-choice adapter.
				return new SingleChoiceField<>(
				FormFactories.createStringListTextSource(
				context,
				errorLabel),
				FormFactories.createStringListFromValue(
				item,
				context),
				FormFactories.createStringListSource(
				item,
				context),
				item,
				context,
				view,
				optionSource);
			}
		},
		INFO(FieldType.INFO) {

			@Override
			<Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource) {
				// Shows only the item's title through a LabelField, with no validators.
				return new LabelField(view, item.getTitle(), null);
			}
		};

		/**
		 * The FieldType this constant handles, returned by getValue for the lookup.
		 */
		private FieldType itemType;

		private ItemFieldType(FieldType itemType) {
			this.itemType = itemType;
		}

		/**
		 * Every constant implements this, and create calls it with the factory's fields.
		 */
		abstract <Item extends ChoiceItem<Option>, Option> FieldView<?> createField(Item item, IntentCaller dataSource, Context context, DialogsRequestsManager dialogsManager, Optional<CharSequence> errorLabel, Converter<? super Option,? extends String> titleFormatter, ViewCreator<? extends LabeledContainer> view, int id, UrlBinder optionSource);

		@Override
		public FieldType getValue() {
			return itemType;
		}

	}

}
