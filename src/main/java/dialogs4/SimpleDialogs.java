/*
 * Creates common dialogs in one call on top of a single SimpleDialogBuilder, whose buttons are
 * fixed by the static factory used. Each create method sets a title and/or message, then the icon,
 * then builds a fragment. Every call writes into the same builder, so settings the next call does
 * not overwrite carry over to the next fragment. For example, a title set by createTitleMessage
 * stays in a later createMessage.
 */
package dialogs4;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.toolkit.dialogs.DialogIconType;

import app.android.resource.MessageIds;

public class SimpleDialogs
{
  /**
   * Shared by every create call on this instance.
   */
  private final SimpleDialogBuilder builder;

  protected SimpleDialogs(SimpleDialogBuilder builder) {
    this.builder = builder;
  }

  private SimpleDialogBuilder buildMessage(int msgId) {
    return getBuilder().setMessageRes(msgId);
  }

  private SimpleDialogBuilder buildTitleMessage(int titleId, int msgId) {
    return getBuilder().setTitleRes(titleId).setMessageRes(msgId);
  }

  private SimpleDialogBuilder buildTitleMessageText(int titleId, String msgText) {
    return getBuilder().setTitleRes(titleId).setMessage(msgText);
  }

  private SimpleDialogBuilder buildMessageText(String msgText) {
    return getBuilder().setMessage(msgText);
  }

  private SimpleDialogBuilder buildTitleText(String title, String msgText) {
    return getBuilder().setTitle(title).setMessage(msgText);
  }

  public static SimpleDialogs forContext(Context context) {
    // Sets only a positive button, labelled primaryButton.
    return new SimpleDialogs(new SimpleDialogBuilder(context).setPositiveButtonRes(MessageIds.primaryButton));
  }

  public static SimpleDialogs forResources(Context context, int positiveButtonRes, int negativeButtonRes) {
    return new SimpleDialogs(new SimpleDialogBuilder(context)
                                 .setPositiveButtonRes(positiveButtonRes)
                                 .setNegativeButtonRes(negativeButtonRes));
  }

  public static SimpleDialogs forDefaultButtons(Context context) {
    // Positive label primaryButtonSecond, negative label secondaryButtonAlt.
    return forResources(context, MessageIds.primaryButtonSecond, MessageIds.secondaryButtonAlt);
  }

  /**
   * createTitleMessage(t, m, icon) resolves both ids through the context, sets the icon and
   * builds. The Text variants take a ready String in place of an id.
   */
  public DialogFragment createTitleMessage(int titleId, int msgId, DialogIconType iconType) {
    return buildTitleMessage(titleId, msgId).setIcon(iconType).build();
  }

  public DialogFragment createMessage(int msgId, DialogIconType iconType) {
    return buildMessage(msgId).setIcon(iconType).build();
  }

  public DialogFragment createTitleMessageText(int titleId, String msgText, DialogIconType iconType) {
    return buildTitleMessageText(titleId, msgText).setIcon(iconType).build();
  }

  public DialogFragment createMessageText(String msgText, DialogIconType iconType) {
    return buildMessageText(msgText).setIcon(iconType).build();
  }

  public DialogFragment createTitleText(String title, String msgText, DialogIconType iconType) {
    return buildTitleText(title, msgText).setIcon(iconType).build();
  }

  protected SimpleDialogBuilder getBuilder() {
    return builder;
  }

  public SimpleDialogs setCancelable(boolean cancelable) {
    // Changes the shared builder and returns this, so it can be chained before a create call. The
    // setting then holds for all later dialogs from this instance.
    getBuilder().setCancelable(cancelable);
    return this;
  }
}
