/*
 * Creates confirmation dialog fragments whose title and message come from two converters applied
 * to the parameter. create and invoke return the same result, so one instance works both as a
 * Factory and as a Kotlin Function1. Each dialog is built through SimpleDialogs.forContext. It
 * gets the primaryButton label as its positive button, plus the stored icon and cancelable flag.
 */
package dialogs4;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.toolkit.dialogs.DialogIconType;

import eu.pelravex.vas.functional.ConstantValue;
import kotlin.jvm.functions.Function1;
import app.collect.Converter;
import app.collect.Factory;

public class ConfirmDialogFactory<Param> implements Factory<DialogFragment, Param>, Function1<Param, DialogFragment> {
	
	private Context context;
	private Converter<? super Param, ? extends String> titleProvider;
	private Converter<? super Param, ? extends String> messageProvider;
	private DialogIconType iconType;
	private boolean cancelable;
	
	public ConfirmDialogFactory(Context context, int titleRes, int messageRes, DialogIconType iconType) {
		// The message resource is resolved to a String once, at construction, and wrapped in a
		// ConstantValue. An unknown id fails here rather than in create.
		this(context, titleRes, new ConstantValue(context.getString(messageRes)), iconType);
	}	
	public ConfirmDialogFactory(Context context, int titleRes, Converter<? super Param, ? extends String> messageProvider, DialogIconType iconType) {
		// Dialogs made through this constructor chain are always cancelable.
		this(context, new ConstantValue(context.getString(titleRes)), messageProvider, iconType, true);
	}
	
	public ConfirmDialogFactory(Context context, Converter<? super Param, ? extends String> titleProvider, Converter<? super Param, ? extends String> messageProvider, DialogIconType iconType, boolean cancelable) {
		this.context = context;
		this.titleProvider = titleProvider;
		this.messageProvider = messageProvider;
		this.iconType = iconType;
		this.cancelable = cancelable;
	}
	
	@Override
	public DialogFragment invoke(Param param) {
		return create(param);
	}

	@Override
	public DialogFragment create(Param param) {
		// A new SimpleDialogs is made per call, so dialogs from one factory share no builder
		// state.
		return SimpleDialogs.forContext(context).setCancelable(cancelable).createTitleText(titleProvider.convert(param), messageProvider.convert(param), iconType);
	}

}
