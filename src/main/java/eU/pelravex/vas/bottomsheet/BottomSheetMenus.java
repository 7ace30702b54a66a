/*
 * Static helpers that configure the bottom-sheet menu dialog's views from theme values and data.
 * getCornerRadius reads a theme dimension. bindList sets up the RecyclerView with a vertical
 * layout, the adapter and a themed divider. bindDetails shows or hides the header block and fills
 * its two text lines. The public methods only forward to private helpers, which carry the logic.
 */
package eu.pelravex.vas.bottomsheet;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.android.resource.AttrIds;
import app.events5.Header;
import eu.pelravex.vas.databinding.VasBottomSheetMenuDialogBinding;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Helper functions binding common values to MenuDialog layout.
 */
public final class BottomSheetMenus {

  /**
   * Resolves the MenuDialog corner radius from theme.
   *
   * @return Corner radius in px or {@code null} if attribute is not set.
   */
  @Nullable
  public static Float getCornerRadius(@NotNull Context context) {
    return resolveCornerRadius(context);
  }

  private static void bindText(@NotNull TextView view, @Nullable String maybeText) {
    // Blank text, meaning empty or only whitespace, is treated like null and removes the view from
    // layout with GONE instead of showing an empty line.
    if (maybeText == null || StringsKt.isBlank(maybeText)) {
      view.setVisibility(View.GONE);
    } else {
      view.setVisibility(View.VISIBLE);
      view.setText(maybeText);
    }
  }

  /** Binds recyclerView in MenuDialog. */
  public static void bindList(
      @NotNull VasBottomSheetMenuDialogBinding binding,
      @NotNull MenuAdapter adapter,
      @NotNull Context context) {
    setupRecyclerView(binding, adapter, context);
  }

  /** Binds details view in MenuDialog to data in details. */
  public static void bindDetails(
      @NotNull VasBottomSheetMenuDialogBinding binding, @Nullable Header details) {
    populateDetails(binding, details);
  }

  @Nullable
  private static Float resolveCornerRadius(@NotNull Context context) {
    TypedValue typedValue = new TypedValue();
    // Passing true follows theme references, so an attribute that points to a dimension resource
    // resolves to its final value.
    boolean found = context.getTheme().resolveAttribute(AttrIds.cornerRadius, typedValue, true);
    if (!found) {
      return null;
    }
    // The complex dimension is turned into whole pixels for the current display; for example, 8dp
    // at density 2.0 gives 16.0. The result is boxed so that a missing attribute can be told apart
    // from a zero radius.
    return (float)
        TypedValue.complexToDimensionPixelSize(
            typedValue.data, context.getResources().getDisplayMetrics());
  }

  private static void setupRecyclerView(
      @NotNull VasBottomSheetMenuDialogBinding binding,
      @NotNull MenuAdapter adapter,
      @NotNull Context context) {
    // This sets up the list. Each call adds another divider decoration, so calling bindList twice
    // on the same binding stacks two dividers.
    binding.list.setLayoutManager(new LinearLayoutManager(context));
    binding.list.setAdapter(adapter);
    DividerItemDecoration divider = createDivider(context);
    binding.list.addItemDecoration(divider);
  }

  private static void populateDetails(
      @NotNull VasBottomSheetMenuDialogBinding binding, @Nullable Header maybeDetails) {
    // With no details the whole header container is hidden, and the title and subtitle are left
    // untouched.
    if (maybeDetails == null) {
      binding.menuContainer.setVisibility(View.GONE);
      return;
    }
    binding.menuContainer.setVisibility(View.VISIBLE);
    bindText(binding.title, maybeDetails.getLine1());
    bindText(binding.subtitle, maybeDetails.getLine2());
  }

  private static DividerItemDecoration createDivider(@NotNull Context context) {
    TypedValue typedValue = new TypedValue();
    // The theme color is read from the raw data field of the resolved value and used as the
    // divider fill.
    context.getTheme().resolveAttribute(AttrIds.dividerColor, typedValue, true);
    int dividerColor = typedValue.data;
    ColorDrawable divider = new ColorDrawable(dividerColor);
    // 1dp converted to pixels; at density 3.0 this is 3.0, and at 1.0 it is 1.0.
    float dividerPx =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    // The bottom inset is the pixel value truncated minus one, so at density 3.0 the inset is 2px,
    // and at density 1.0 it is 0.
    InsetDrawable dividerInset = new InsetDrawable(divider, 0, 0, 0, (int) dividerPx - 1);
    DividerItemDecoration divider_ = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
    divider_.setDrawable(dividerInset);
    return divider_;
  }
}
