/*
 * Combines Parcelable with the article content, header and entry contracts, and adds the list of
 * dialog action buttons.
 */
package eu.pelravex.vas.articles;

import android.os.Parcelable;

import eu.pelravex.vas.messagebox.DialogActionButton;

import java.util.List;

import unnamed.ArticleContent;
import unnamed.ArticleEntry;
import unnamed.ArticleHeader;

public interface Article extends Parcelable, ArticleContent, ArticleHeader, ArticleEntry {

    List<? extends DialogActionButton> getButtons();
}
