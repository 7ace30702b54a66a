/*
 * Stores the arguments for one assets-item composable call and replays them when invoked as a
 * Kotlin two-argument function. The first argument must be a Composer and the second an Integer.
 * invoke passes the stored texts, amount and flags through, with null in the model slot.
 */
package app.ui.amount;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

import com.calnono.one.domain.model.common.AmountModel;

import torladex.model.TorlaDexModel;

public final class AmountTextComposable implements Function2 {
    public final AnnotatedString primaryText;
    public final AnnotatedString secondaryText;
    public final AmountModel amountModel;
    /**
     * Passed unchanged as the fifth argument on every invoke.
     */
    public final int flags;

    // torlaDexModel is accepted but not kept; the item is always rendered without it
    public AmountTextComposable(AnnotatedString primaryText, AnnotatedString secondaryText, AmountModel amountModel, TorlaDexModel torlaDexModel, int flags) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.amountModel = amountModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException if the caller passes other types. The Integer is
        // handed on as the last argument.
        Composer composer = (Composer) obj;
        return TorlaDexSavingsDetailAssetsItemKt.TorlaDexSavingsDetailAssetsItem(this.primaryText, this.secondaryText, this.amountModel, null, this.flags, composer, (Integer) obj2);
    }
}
