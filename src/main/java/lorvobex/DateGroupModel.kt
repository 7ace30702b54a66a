package lorvobex

/**
 * A row of the packages' edit list: a date header (TorneBexDateEditItem) or a package under it
 * (TorneBexContentEditItem). PackagesMapper.groupToListItems builds the list and the edit-list
 * adapter delegates tell the rows apart by their type.
 */
interface DateGroupModel
