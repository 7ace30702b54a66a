/*
 * Links two fields when every listed type is DATE, or every one is DATETIME. In that case execute
 * builds one DateFieldSync, with the time flag set for DATETIME and invert passed through, and
 * subscribes it to both fields' change buses. A change of the first field calls forward(second,
 * first), and a change of the second calls backward(first, second). An empty list, a mixed list or
 * any other type registers nothing. Each call to execute adds another pair of listeners.
 */
package eu.pelravex.vas.field;

import app.events.filter.Predicates;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.toolkit.Match;

import eu.pelravex.vas.fields.FieldType;

import sync.DateFieldSync;
import sync.FieldSync;

import java.util.List;

/**
 * Links two fields of the same date type so that a change of one is passed to the other.
 */
public class FieldDependencyBinder implements VoidAction
{

	private final FieldView<?> firstField;
	private final FieldView<?> secondField;
	private final List<FieldType> fields;
	private final boolean invert;

	public FieldDependencyBinder(FieldView<?> firstField, FieldView<?> secondField, List<FieldType> fieldTypes,
	                             boolean invert)
	{
		this.firstField = firstField;
		this.secondField = secondField;
		this.fields = fieldTypes;
		this.invert = invert;
	}

	private EventListener<ValueGetter<?>> createForwardListener(FieldSync forwardAction)
	{
		// The event's value getter is ignored; the sync is given the two fields themselves.
		return valueGetter -> forwardToTarget(forwardAction, valueGetter);
	}

	private void forwardToTarget(FieldSync forwardAction, ValueGetter<?> valueGetter)
	{
		forwardAction.forward(secondField, firstField);
	}

	private boolean allSameType()
	{
		// The first element sets lastType, so every type is compared with the first; e.g. [DATE,
		// DATE, DATETIME] returns false at the third element.
		FieldType lastType = null;

		for (FieldType type : fields )
		{
			if (lastType == null)
			{
				lastType = type;
			}

			if (lastType != type)
			{
				return false;
			}
		}
		return true;
	}

	private EventListener<ValueGetter<?>> createBackListener(FieldSync backAction)
	{
		return valueGetter -> reverseTarget(backAction, valueGetter);
	}

	private void reverseTarget(FieldSync backAction, ValueGetter<?> valueGetter)
	{
		backAction.backward(firstField, secondField);
	}

	@Override
	public void execute()
	{
		if (!fields.isEmpty() && allSameType())
		{
			Match<FieldType, FieldSync> match= new Match<FieldType, FieldSync>() ;
			match.when(FieldType.DATE).then(new DateFieldSync(false, invert)) ;
			match.when(FieldType .DATETIME).then( new DateFieldSync(true, invert)) ;
			// Types with no case give null, which leaves the fields unlinked.
			match.setDefault(null) ;

			FieldSync action = match.getResult(fields.get(0));
			if ( action != null )
			{
				firstField.getOnChangeEventBus().registerListener(Predicates.anything(), createForwardListener(action));
				secondField.getOnChangeEventBus().registerListener(Predicates.anything(), createBackListener(action));
			}
		}
		
	}
}
