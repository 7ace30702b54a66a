/*
 * The title is resolved once, when the factory is constructed. Button labels are resolved on every
 * create through SimpleDialogBuilder, and the message comes from messageMapper for each parameter.
 * Each create starts a new SimpleDialogBuilder, so dialogs from one factory share no builder
 * state.
 */
package dialogs4;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.toolkit.dialogs.DialogIconType;

import eu.pelravex.vas.functional.ConstantValue;
import kotlin.jvm.functions.Function1;
import app.collect.Converter;
import app.collect.Factory;

/**
 * Creates dialogs with the given title and resource strings for buttons. Message text is produced from the parameter by the message mapper.
 */
public class ResourceDialogFactory<Param> implements Factory<DialogFragment, Param>, Function1<Param, DialogFragment>  {

	private Context context;
	private String title;
	private int positiveButtonRes;
	private int negativeButtonRes;
	private Converter<? super Param, ? extends String> messageMapper;
	private boolean cancelable;
	private DialogIconType iconType;

	
	public ResourceDialogFactory(Context context, int titleRes, int positiveButtonRes, int negativeButtonRes, boolean cancelable, int messageRes, DialogIconType iconType) {
		// The message resource is resolved now and wrapped in a ConstantValue. An unknown title or
		// message id therefore fails at construction, not at create.
		this(context, context.getString(titleRes), positiveButtonRes, negativeButtonRes, cancelable, new ConstantValue(context.getString(messageRes)), iconType);
	}	
	
	public ResourceDialogFactory(Context context, int titleRes, int positiveButtonRes, int negativeButtonRes, boolean cancelable, Converter<? super Param, ? extends String> messageMapper, DialogIconType iconType) {
		this(context, context.getString(titleRes), positiveButtonRes, negativeButtonRes, cancelable, messageMapper, iconType);
	}
	
	public ResourceDialogFactory(Context context, String title, int positiveButtonRes, int negativeButtonRes, boolean cancelable, Converter<? super Param, ? extends String> messageMapper, DialogIconType iconType) {
		this.context = context;
		this.title = title;
		this.positiveButtonRes = positiveButtonRes;
		this.negativeButtonRes = negativeButtonRes;
		this.cancelable = cancelable;
		this.messageMapper = messageMapper;
		this.iconType = iconType;
	}
	

	/**
	 * A subclass can override this to adjust the builder. create calls build on whatever this
	 * returns, so the override should keep the settings applied here.
	 */
	protected SimpleDialogBuilder buildConfig(Param param) {
		return new SimpleDialogBuilder(context)
			.setTitle(title)
			.setMessage(messageMapper.convert(param))
			.setPositiveButtonRes(positiveButtonRes)
			.setNegativeButtonRes(negativeButtonRes)
			.setCancelable(cancelable)
			.setIcon(iconType);
	}

	@Override
	public DialogFragment invoke(Param param) {
		return create(param);
	}

	@Override
	public DialogFragment create(Param param) {
		// invoke delegates here, so the Factory and Function1 views always give the same kind of
		// dialog.
		return buildConfig(param).build();
	}

}
