package app.documents

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Implementation of [DocumentFetcher] bound in [AppScope].
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
abstract class DocumentsBinding : DocumentFetcher
