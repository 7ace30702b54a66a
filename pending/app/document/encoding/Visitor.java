/*
 * Declares one visit overload per supported type, each returning an Object and allowed to throw
 * IOException. The overload is chosen at compile time from the argument's static type, so an
 * object passed as its base type goes to the base overload.
 */
package app.document.encoding;

import java.io.IOException;

public interface Visitor {

    Object visit(GlobalNavigator navigator) throws IOException;

    Object visit(ErrorDisplayer displayer) throws IOException;

    Object visit(AccountTransaction2 transaction) throws IOException;

    Object visit(ObjectName name) throws IOException;

    Object visit(AmountAndRecipientAction2 action) throws IOException;

    Object visit(StringLoader loader) throws IOException;

    Object visit(BelsaFenFormViewModelFactory factory) throws IOException;

    Object visit(BlikLimitsUiState state) throws IOException;

    Object visit(ErrorHandler handler) throws IOException;

    Object visit(PdfDictionary container) throws IOException;
}
