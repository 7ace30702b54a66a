/*
 * Parcelable article model that combines a label source, a title and an id with a list of dialog
 * buttons as sub-items.
 */
package eu.pelravex.vas.article;

import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.Titled;

import dialogs.DialogButton;

import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.matchers.LabeledSource;

import java.util.List;

public interface ArticleData extends Parcelable, LabeledSource, Titled, Identifiable2 {
	List<? extends DialogButton> getSubItems();
}
