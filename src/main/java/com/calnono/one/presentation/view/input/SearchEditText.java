/*
 * Each edit to this field cancels the posted delivery runnable, keeps the trimmed text as pending
 * if it differs from the last delivered terms, and posts the runnable again. When the runnable
 * runs, it moves the pending terms into lastSearchTerms and calls the listener. The watcher and
 * the runnable share these two fields, and both run on the view's UI thread through its message
 * queue. The empty and changing callbacks are worked out from the same trimmed text in the same
 * watcher call.
 */
package com.calnono.one.presentation.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search field of the search bar layouts. Empty and changing state are reported at once; the
 * trimmed search terms are reported after typing pauses for the delivery delay.
 */
public class SearchEditText extends AppCompatEditText implements TextWatcher {

  /**
   * Only onSearchTermsChanged must be implemented; the empty and changing callbacks default to
   * doing nothing.
   */
  public interface OnSearchTermsChangedListener {
    void onSearchTermsChanged(String newSearchTerms);

    default void onEmptyStateChanged(boolean isEmpty) {
    }

    default void onChangingChanged(boolean isChanging) {
    }
  }

  @Nullable
  private OnSearchTermsChangedListener onSearchTermsChangedListener;
  /**
   * Milliseconds passed to postDelayed. With 2000, terms are delivered two seconds after the last
   * edit.
   */
  private int deliveryDelayMiliseconds = 2000;
  /**
   * Null until the first delivery, so the first edit always differs from it and is scheduled.
   */
  @Nullable
  private String lastSearchTerms;
  /**
   * Non-null only while a delivery is posted and not yet run or cancelled.
   */
  @Nullable
  private String pendingSearchTerms;
  /**
   * Starts true to match an empty field, so the first non-blank text reports
   * onEmptyStateChanged(false).
   */
  private boolean lastEmptyState = true;

  private final Runnable deliverSearchTerms = new Runnable() {
    @Override
    public void run() {
      // With nothing pending, the runnable returns without calling the listener.
      if (pendingSearchTerms == null) {
        return;
      }
      // Updated before the callback, so later edits compare against the terms just delivered.
      lastSearchTerms = pendingSearchTerms;
      pendingSearchTerms = null;
      if (onSearchTermsChangedListener != null) {
        onSearchTermsChangedListener.onSearchTermsChanged(lastSearchTerms);
      }
    }
  };

  public SearchEditText(Context context) {
    this(context, null);
  }

  public SearchEditText(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
  }

  public SearchEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setSingleLine();
    // The view registers itself as its own watcher, so afterTextChanged sees every edit, including
    // programmatic setText.
    addTextChangedListener(this);
  }

  @Nullable
  public OnSearchTermsChangedListener getOnSearchTermsChangedListener() {
    return onSearchTermsChangedListener;
  }

  public void setOnSearchTermsChangedListener(@Nullable OnSearchTermsChangedListener listener) {
    onSearchTermsChangedListener = listener;
  }

  public int getDeliveryDelayMiliseconds() {
    return deliveryDelayMiliseconds;
  }

  /** Affects only terms typed after this call. */
  public void setDeliveryDelayMiliseconds(int delay) {
    deliveryDelayMiliseconds = delay;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  /** Only the last edit inside the delay is delivered: each edit cancels the pending delivery. */
  @Override
  public void afterTextChanged(Editable editable) {
    // Trimming makes "cat " and "cat" the same terms.
    String searchTerms = editable.toString().trim();
    removeCallbacks(deliverSearchTerms);
    pendingSearchTerms = null;
    // Example: "cat" was delivered, then "cats" is typed and the "s" deleted within the delay. The
    // second edit cancels the pending "cats", equals the last terms, and schedules nothing.
    if (!searchTerms.equals(lastSearchTerms)) {
      pendingSearchTerms = searchTerms;
      postDelayed(deliverSearchTerms, deliveryDelayMiliseconds);
    }
    if (onSearchTermsChangedListener != null) {
      boolean isEmpty = searchTerms.isEmpty();
      // The empty state is reported only when it changes, not on every edit.
      if (isEmpty != lastEmptyState) {
        lastEmptyState = isEmpty;
        onSearchTermsChangedListener.onEmptyStateChanged(isEmpty);
      }
      if (!isEmpty) {
        // True while the text differs from the delivered terms. It is not reported while the field
        // is empty.
        onSearchTermsChangedListener.onChangingChanged(!searchTerms.equals(lastSearchTerms));
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Pending terms are dropped with the view.
    removeCallbacks(deliverSearchTerms);
    pendingSearchTerms = null;
    super.onDetachedFromWindow();
  }
}
