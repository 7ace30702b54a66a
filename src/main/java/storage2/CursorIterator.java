/*
 * Runs a callback on each row of a cursor, optionally closing the cursor afterwards.
 */
package storage2;

import android.database.Cursor;

import com.dorrebex.android.base.interfaces.ValueAction;

public class CursorIterator {
    private final Cursor cursor;

    public CursorIterator(Cursor cursor2) {
        this.cursor = cursor2;
    }

    public void forEach(ValueAction<? super Cursor> processor) {
        iterate(processor, true);
    }

    public void iterate(ValueAction<? super Cursor> processor, boolean closeWhenEnd) {
        try {
            // moveToFirst returns false for an empty cursor, so the processor is then never
            // called.
            for (boolean hasNext = this.cursor.moveToFirst(); hasNext; hasNext = this.cursor.moveToNext()) {
                processor.execute(this.cursor);
            }
        } finally {
            // The finally block closes the cursor even when the processor throws.
            if (closeWhenEnd) {
                this.cursor.close();
            }
        }
    }
}
