package ui.product;

import android.view.View;
import android.widget.TextView;

import app.android.resource.WidgetIds;
import rows.BaseRowFiller;
import app.view2.ViewActions;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import eu.pelravex.vas.ui.image.DynamicImageView;

import java.util.List;

/**
 * Row filler with additional data..
 * @param <T> -product entity object
 */
public class ProductRowFiller<T>
		extends BaseRowFiller<T>
{
	/**
	 * View ids looked up inside each row view by the apply methods.
	 */
	public static final int labelViewId = WidgetIds.label;
	public static final int titleViewId = WidgetIds.title;
	public static final int subtitleViewId = WidgetIds.subtitle;

	private final ViewActionCreator<? super T, ? super TextView> titleCreator;
	private final ViewActionCreator<? super T, ? super TextView> subtitleCreator;
	private final ViewActionCreator<? super T, ? super TextView> detailCreator;

	/**
	 * The first six creators go to BaseRowFiller; title, subtitle and detail are bound here.
	 */
	public ProductRowFiller(final ViewActionCreator<? super T, ? super TextView> eventCreator,
			final ViewActionCreator<? super T, ? super TextView> productCreator,
			final ViewActionCreator<? super T, ? super View> tagCreator,
			final ViewActionCreator<? super T, ? super View> arrowCreator,
			final ViewActionCreator<? super T, ? super View> lineCreator,
			final ViewActionCreator<? super T, ? super DynamicImageView> imageCreator,
			final ViewActionCreator<? super T, ? super TextView> titleCreator,
			final ViewActionCreator<? super T, ? super TextView> subtitleCreator,
			final ViewActionCreator<? super T, ? super TextView> detailCreator)
	{
		super(eventCreator, productCreator, tagCreator, arrowCreator, lineCreator, imageCreator);
		this.titleCreator = titleCreator;
		this.subtitleCreator = subtitleCreator;
		this.detailCreator = detailCreator;
	}

	@Override
	public void addViewActions(List<ValueAction<? super T>> binders, View v)
	{
		// Base actions come first, then title, subtitle and detail, in that order in binders.
		super.addViewActions(binders, v);
		applyTitle(binders,v);
		applySubtitle(binders,v);
		applyDetail(binders, v);
	}

	/**
	 * Provides:
	 * <ul>
	 * <li> {@link #titleViewId} -TextView</li>
	 * </ul>
	 * If current {@link #subtitleCreator} is targeting TextView, specified field will be bound.
	 */
	protected void applySubtitle(List<ValueAction<? super T>> binders, View view)
	{
		// Subtitle text goes into the view with titleViewId. Overrides must keep this crossing to
		// fill the same TextViews.
		ViewActions.addViewAction(binders, titleViewId, view, subtitleCreator);
	}

	/**
	 * Provides:
	 * <ul>
	 * <li>{@link #subtitleViewId} -TextView</li>
	 * </ul>
	 * If current {@link #titleCreator} is targeting TextView, specified field will be bound.
	 */
	protected void applyTitle(List<ValueAction<? super T>> binders, View view)
	{
		// Title text goes into the view with subtitleViewId.
		ViewActions.addViewAction(binders, subtitleViewId, view, titleCreator);
	}

	/**
	 * Applies detail information. Detail may represent some part of product information.
	 *
	 * Provides:
	 * <ul>
	 * <li>{@link #labelViewId} -TextView</li>
	 * </ul>
	 * @param binders -list the view actions are added to
	 * @param view -row view
	 */
	protected void applyDetail(List<ValueAction<? super T>> binders, View view)
	{
		ViewActions.addViewAction(binders, labelViewId, view, detailCreator);
	}

}
