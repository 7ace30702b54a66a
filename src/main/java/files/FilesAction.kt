/*
 * Memberless ViewModelState subtype implemented by the action types of this package.
 */
package files

import mvp.ViewModelState

interface FilesAction : ViewModelState
