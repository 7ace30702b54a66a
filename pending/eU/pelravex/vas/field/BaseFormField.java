/*
 * Holds three optional validators and a parser for a field view. Each validator getter returns an
 * accept-all validator in place of one passed as null. The validation source is built on first
 * request and then cached. A text query that parses to a value is passed to execute, the same path
 * setValue takes. Subclasses supply createSource.
 */
package eu.pelravex.vas.field;

import app.parse.Parser;
import validation.ValidationOutcome;
import app.validation3.Validations;
import app.validation3.Validator2;
import eu.pelravex.vas.functional.Optional;

public abstract class BaseFormField<T> implements FieldView<T>
{

	/**
	 * Shared by every instance and returned in place of any null validator, so none of the three
	 * getters returns null.
	 */
	private static final Validator2<Object> ACCEPT_ALL = Validations.acceptAll();
	private Validator2<? super T> primaryListener;
	private Validator2<? super T> secondaryListener;
	private Validator2<? super T> tertiaryListener;
	private ValidationOutcome resolvedSource;
	private Parser<T> valueResolver;

	protected BaseFormField(Validator2<? super T> primary, Validator2<? super T> secondary, Validator2<? super T> tertiary,
	                        Parser<T> resolver)
	{
		primaryListener = primary;
		secondaryListener = secondary;
		tertiaryListener = tertiary;
		valueResolver = resolver;
	}

	protected abstract ValidationOutcome createSource();

	@Override
	public boolean matches(String query)
	{
		Optional<T> matchedResult = valueResolver.parse(query);
		if (matchedResult.isPresent())
		{
			execute(matchedResult.orElseThrow());
			return true;
		}
		return false;
	}

	@Override
	public void setImeOptions(int action)
	{
	}

	@Override
	public boolean isTextInput()
	{
		return false;
	}

	@Override
	public Validator2<? super T> getValidator()
	{
		return resolveListener(primaryListener);
	}

	@Override
	public Validator2<? super T> getRequiredValidator()
	{
		// The required validator is the third constructor argument, while the title validator is
		// the second, so the argument order differs from the getter order.
		return resolveListener(tertiaryListener);
	}

	@Override
	public Validator2<? super T> getTitleValidator()
	{
		return resolveListener(secondaryListener);
	}

	private Validator2<? super T> resolveListener(Validator2<? super T> listener)
	{
		if (listener == null)
		{
			return ACCEPT_ALL;
		}
		return listener;
	}

	@Override
	public ValidationOutcome getSource()
	{
		// createSource runs once, unless it returns null; in that case it is called again on every
		// later request.
		if (resolvedSource == null)
		{
			resolvedSource = createSource();
		}
		return resolvedSource;
	}

	@Override
	public void setValue(T value)
	{
		execute(value);
	}
}
