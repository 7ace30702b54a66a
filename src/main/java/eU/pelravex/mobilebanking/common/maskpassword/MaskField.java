/*
 * Draws a text field as a grid of cells for entering selected characters of a masked password:
 * each editable cell takes the next typed character and shows a mask image, mask string or dot,
 * while uneditable cells stay blank apart from their number. onMeasure rebuilds the cell list from
 * cellCount, enabledCells and the available width, and onDraw derives the fill and focus of each
 * cell from focusIndex. A text watcher caps the text at maxLength, moves focusIndex to the next
 * free cell and starts a one-second timer during which the newest character is drawn in plain
 * text. setValues has to be called before the first measure, because layout reads enabledCells for
 * every cell.
 */
package eu.pelravex.mobilebanking.common.maskpassword;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import pl.britero.libs.R;

public class MaskField extends EditText implements View.OnFocusChangeListener {

    /**
     * One cell of the grid: its top-left point and size come from layoutCells, its paints are
     * fixed at construction by the editable flag, and filled and focused are set by the outer
     * field before each draw.
     */
    class MaskCell {

        private boolean filled;
        public boolean focused = false;
        public Bitmap cellBitmap = null;
        private Bitmap maskBitmap = null;
        int padX;
        int padY;

        /**
         * Passed only when decoding the mask image, so its outWidth and outHeight hold that
         * image's size for centering it in drawCell.
         */
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        private Paint fillPaint;
        private Paint borderPaint;
        private Paint focusBorderPaint;
        private Point origin;
        private int cellWidth;
        private int cellHeight;
        private boolean editable;

        public MaskCell(Point location, int width, int height, boolean editable) {
            super();
            origin = location;
            cellWidth = width;
            cellHeight = height;
            this.editable = editable;
            initPaints();
        }

        /**
         * borderPaint, a 2px stroke in cellFocusBorderColor, outlines a focused empty cell;
         * focusBorderPaint, a 1px stroke in cellBorderColor, outlines cells that are not focused.
         */
        private void initPaints() {

            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(cellFocusBorderColor);
            borderPaint.setStyle(Style.STROKE);
            borderPaint.setStrokeWidth(2);
            // Colors are ints and Color.WHITE equals -1, so a white cellBorderColor, the default
            // included, creates no paint and no thin outline is drawn.
            if (cellBorderColor != -1) {
                focusBorderPaint = new Paint();
                focusBorderPaint.setAntiAlias(true);
                focusBorderPaint.setColor(cellBorderColor);
                focusBorderPaint.setStyle(Style.STROKE);
                focusBorderPaint.setStrokeWidth(1);
            }
            if (editable) {
                fillPaint = new Paint();
                fillPaint.setColor(editableCellBackground);
                // A resource id of -1 means no image attribute was given; drawCell then fills the
                // rectangle with fillPaint instead.
                cellBitmap =
                    editableCellImage != -1 ? BitmapFactory.decodeResource(getResources(),
                        editableCellImage) : null;
            } else {
                fillPaint = new Paint();
                fillPaint.setColor(unEditableCellBackground);
                cellBitmap =
                    unEditableCellImage != -1 ? BitmapFactory.decodeResource(getResources(),
                        unEditableCellImage) : null;
            }

            maskBitmap =
                maskCharImage != -1 ? BitmapFactory.decodeResource(getResources(),
                    maskCharImage, decodeOptions) : null;
        }

        /**
         * Draws background, then the mask if filled or the thick outline if focused and empty,
         * then the thin outline, then the 1-based cell number.
         */
        private void drawCell(Canvas canvas, int number) {

            Rect rect =
                new Rect(origin.x, origin.y, origin.x + cellWidth, origin.y
                    + cellHeight);

            if (cellBitmap != null) {
                canvas.drawBitmap(cellBitmap, null, rect, textPaint);
            } else {
                canvas.drawRect(rect, fillPaint);
            }
            if (filled) {
                if (maskBitmap != null) {
                    // Top-left is the cell center minus half the decoded size; a 20x20 image in a
                    // cell centered at (45,68) is drawn from (35,58).
                    canvas.drawBitmap(maskBitmap,
                        rect.centerX() - decodeOptions.outWidth / 2 , 
                        rect.centerY() - decodeOptions.outHeight / 2, textPaint); 
                } else if (maskCharString != null) { // drawCharMask
                    // x subtracts half the string width from the cell middle; the baseline sits
                    // half a glyph height below the vertical middle.
                    canvas.drawText(
                        maskCharString,
                        rect.left
                            + (cellWidth / 2 - textPaint.measureText(maskCharString) / 2),
                        rect.top + (cellHeight / 2 + measureTextHeight(maskCharString) / 2),
                        textPaint);

                } else {
                    // Fallback mark: a dot whose radius is half the width of "a" in textPaint.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), textPaint.measureText("a")
                        / 2, textPaint);
                }
            } else if (focused) {
                canvas.drawRect(rect, borderPaint);
            }
            if (!focused && focusBorderPaint != null) {
                canvas.drawRect(rect, focusBorderPaint);
            }
            // With showCellIndex false the number goes 10px above the cell, in space onMeasure
            // adds to lineSpacing; with it true the number sits inside the cell and is hidden once
            // the cell is filled or focused.
            if (!showCellIndex) {
                canvas.drawText(String.valueOf(number), origin.x
                    + (cellWidth / 2 - textPaint.measureText(String.valueOf(number)) / 2), origin.y
                    - 10, textPaint);
            } else if (!focused && !filled) {
                canvas.drawText(String.valueOf(number), origin.x
                    + (cellWidth / 2 - textPaint.measureText(String.valueOf(number)) / 2), origin.y
                    + (cellHeight / 2 + measureTextHeight(String.valueOf(number)) / 2), textPaint);
            }

        }

        /**
         * Paints over a cell drawCell already drew: the background is repainted to hide the mask,
         * then the character is centered, and the thin outline is drawn regardless of focus.
         */
        private void drawCellWithText(Canvas canvas, String string, int number) {

            Rect rect =
                new Rect(origin.x, origin.y, origin.x + cellWidth, origin.y
                    + cellHeight);
            if (cellBitmap != null) {
                canvas.drawBitmap(cellBitmap, null, rect, textPaint);

            } else {
                canvas.drawRect(rect, fillPaint);

            }
            canvas.drawText(string,
                origin.x + (cellWidth / 2 - textPaint.measureText(string) / 2),
                origin.y + (cellHeight / 2 + measureTextHeight(string) / 2), textPaint);

            if (focusBorderPaint != null) {
                canvas.drawRect(origin.x, origin.y, origin.x + cellWidth, origin.y + cellHeight,
                    focusBorderPaint);
            }

        }

        public void setFilled(boolean filled) {
            this.filled = filled;
        }

        public void setFocused(boolean focused) {
            this.focused = focused;
        }

        /**
         * Takes the bounds of the first character only, so the string must not be empty.
         */
        private int measureTextHeight(String string) {

            Rect bounds = new Rect();
            textPaint.getTextBounds(string, 0, 1, bounds);

            return bounds.height();
        }
    }

    private int editableCellBackground = Color.GRAY;
    private int unEditableCellBackground = Color.DKGRAY;
    private int textColor = Color.LTGRAY;
    private int textSize = 10;
    private int cellCount = 32;
    /**
     * Values of 0 or below let a row hold all cellCount cells, as far as the width allows.
     */
    private int cellsInLine = -1;
    /**
     * Set from the cellIndexInCell attribute.
     */
    private boolean showCellIndex = true;
    private int cellBorderColor = Color.WHITE;
    private int cellFocusBorderColor = Color.BLUE;
    private int editableCellImage = -1;
    private int unEditableCellImage = -1;
    private int maskCharImage = -1;
    /**
     * Both must be set for a fixed cell size; otherwise the size is derived from textSize.
     */
    private int cellDefinedWidth = -1;
    private int cellDefinedHeight = -1;
    private String maskCharString = null;
    /**
     * Stays 0 until setValues; the watcher cuts the text to this length.
     */
    private int maxLength = 0;
    /**
     * Number of characters before the cell to show as focused; -1 means no cell is focused.
     */
    private int focusIndex = -1;
    private List<MaskCell> cells = new ArrayList<MaskCell>();
    private EditText editor;
    private Paint textPaint;
    /**
     * true marks an editable cell by position; it needs at least cellCount entries.
     */
    private boolean[] enabledCells;
    private MaskTextWatcher textWatcher;
    private int cellWidth;
    private int cellHeight;
    private int cellSpacing;
    private int lineSpacing;
    private int lineCount = 1;
    private int columnCount = 1;
    private int measuredWidth;
    /**
     * Non-null while the newest character is shown in plain text; onDraw tests it.
     */
    private CountDownTimer timer;


    /**
     * Only attributes present in XML appear in getIndexCount, so the field defaults stay for the
     * rest.
     */
    public MaskField(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaskField);
        int count = ta.getIndexCount();
        try {
            for (int i = 0; i < count; i++) {
                int attr = ta.getIndex(i);
                if (attr == R.styleable.MaskField_textColor) {
                    textColor = ta.getColor(attr, Color.LTGRAY);
                } else if (attr == R.styleable.MaskField_editableCellBackground) {
                    editableCellBackground = ta.getColor(attr, Color.GRAY);

                } else if (attr == R.styleable.MaskField_unEditableCellBackground) {
                    unEditableCellBackground = ta.getColor(attr, Color.DKGRAY);
                } else if (attr == R.styleable.MaskField_textSize) {
                    // getDimension returns pixels, already scaled for the display.
                    textSize = (int) ta.getDimension(attr, 16);
                } else if (attr == R.styleable.MaskField_cellsInLine) {
                    cellsInLine = ta.getInt(attr, -1);
                } else if (attr == R.styleable.MaskField_cellIndexInCell) {
                    showCellIndex = ta.getBoolean(attr, true);
                } else if (attr == R.styleable.MaskField_cellBorderColor) {
                    cellBorderColor = ta.getColor(attr, Color.WHITE);
                } else if (attr == R.styleable.MaskField_cellFocusBorderColor) {
                    cellFocusBorderColor = ta.getColor(attr, Color.BLUE);
                } else if (attr == R.styleable.MaskField_editableCellImage) {
                    editableCellImage = ta.getResourceId(attr, -1);
                } else if (attr == R.styleable.MaskField_unEditableCellImage) {
                    unEditableCellImage = ta.getResourceId(attr, -1);
                } else if (attr == R.styleable.MaskField_maskCharImage) {
                    maskCharImage = ta.getResourceId(attr, -1);
                } else if (attr == R.styleable.MaskField_cellDefinedWidth) {
                    // Cell sizes are read as plain integers and used as pixels.
                    cellDefinedWidth = ta.getInt(attr, 50);
                } else if (attr == R.styleable.MaskField_cellDefinedHeight) {
                    cellDefinedHeight = ta.getInt(attr, 50);
                } else if (attr == R.styleable.MaskField_maskCharString) {
                    maskCharString = ta.getString(attr);
                }
            }
        } finally {
            ta.recycle();
        }
        // The real text is still drawn by super.onDraw, but transparent and without a cursor, so
        // only the cells are visible.
        setTextColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setOnFocusChangeListener(this);
        textWatcher = new MaskTextWatcher();
        addTextChangedListener(textWatcher);

        // The watcher reads and replaces the text through this alias.
        editor = this;

        // Layout editor preview: 10 cells, and a new boolean array is all false, so every preview
        // cell is uneditable.
        if (isInEditMode()) {
            cellCount = 10;
            maxLength = 10;
            enabledCells = new boolean[10];
        }

        // One paint serves every cell for numbers, characters, dots and bitmaps; its size is set
        // only here.
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

    }


    /**
     * Takes effect at the next onDraw, which does not happen by this call alone; -1 clears the
     * focus.
     */
    public void setFocusIndex(final int focusIndex) {
        this.focusIndex = focusIndex;
    }


    /**
     * Applies at the next measure, since cells are built there; enabledCells must hold at least
     * cellCount entries, and maxLength is not checked against the number of editable cells.
     */
    public void setValues(final boolean[] enabledCells, final int maxLength, final int cellCount) {
        this.cellCount = cellCount;
        this.maxLength = maxLength;
        this.enabledCells = enabledCells;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fill marks are recomputed from focusIndex on every draw, replacing the ones layoutCells
        // set from the text.
        if (focusIndex != -1) {
            setFocusOnCharAndMarkFill(focusIndex);
        } else {
            clearCellFocus();
        }

        int index;
        String string = getText().toString();
        // Position of the cell holding the last typed character.
        int cellIndex = getCellIndexForLength(getText().length());

        for (int i = 0; i < cells.size(); i++) {
            MaskCell mCell = cells.get(i);

            mCell.drawCell(canvas, i + 1);
            // while the timer runs, the last typed character is shown in plain text
            if (mCell.editable && cellIndex == i && timer != null) {
                index = getTextIndex(i);
                // The index is below the text length because cellIndex was derived from that
                // length.
                char c = string.charAt(index);
                mCell.setFilled(true);
                mCell.drawCellWithText(canvas, new String(new char[] {c}), i + 1);
            }


        }

        // Draws the transparent text, so it adds nothing visible.
        super.onDraw(canvas);
    }

    /**
     * Example: cells editable, uneditable, editable, editable with charPos 2 fill the first and
     * third and focus the fourth; a charPos at or past the editable count fills them all and
     * focuses none.
     */
    private void setFocusOnCharAndMarkFill(int charPos) {
        clearCellFocus();
        clearMarks();
        for (MaskCell c : cells) {
            if (!c.editable) {
                continue;
            }
            if (charPos == 0) {
                c.setFocused(true);
                break;
            }
            c.setFilled(true);
            charPos--;
        }
    }
    
    /**
     * Counts cell positions while the text's characters are used up by enabled cells, stopping at
     * the first enabled cell with no character left. Example: enabled T,F,T,T with two characters
     * returns 3; text that covers every enabled cell returns enabledCells.length; empty text
     * returns 0.
     */
    public int getLength() {
        int length = getText().toString().length();
        if (length == 0) {
            return 0;
        }
        for (int i = 0; i < enabledCells.length; i++) {
            if (length < 0) {
                return i;
            }
            if (enabledCells[i]) {
                length--;
            }
            if (length < 0) {
                return i;
            }
        }
        return enabledCells.length;
    }

    private void clearMarks() {
        for (MaskCell c : cells) {
            if (c.filled) {
                c.setFilled(false);
            }
        }

    }

    /**
     * Stops after the first focused cell, since setFocusOnCharAndMarkFill focuses at most one.
     */
    private void clearCellFocus() {
        for (MaskCell c : cells) {
            if (c.focused) {
                c.setFocused(false);
                break;
            }
        }

    }

    /**
     * Returns the position of the cell holding the length-th character. Example: editable,
     * uneditable, editable, editable with length 2 returns 2. With length 0 the count never
     * reaches zero and cells.size() is returned.
     */
    private int getCellIndexForLength(int length) {
        int index = 0;
        for (MaskCell c : cells) {
            if (!c.editable) {
                index++;
                continue;
            }
            length--;
            if (length == 0) {
                break;
            }

            index++;
        }
        return index;
    }

    /**
     * Turns a cell position into a character index by subtracting the uneditable cells before it;
     * cell 2 of the example above gives index 1.
     */
    private int getTextIndex(int cellIndex) {
        int index = cellIndex;
        for (int i = 0; i < cellIndex; i++) {
            MaskCell c = cells.get(i);
            if (!c.editable) {
                index--;
            }
        }

        return index;
    }


    private int countEditableBefore(int cellIndex) {
        int editables = 0;
        for (int i = 0; i < cellIndex; i++) {
            if (cells.get(i).editable) {
                editables++;
            }
        }
        return editables;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cells are rebuilt on every measure, so their filled state here comes from the text
        // length.
        cells.clear();
        lineCount = 1;
        if (cellDefinedWidth != -1 && cellDefinedHeight != -1) {
            // A fixed height sets textSize to half of it, but textPaint keeps the size it was
            // given in the constructor.
            textSize = (int) (cellDefinedHeight * 0.5);
            cellWidth = cellDefinedWidth;
            cellHeight = cellDefinedHeight;
        } else {
            // Example: textSize 20 gives 30x36 cells and a spacing of 7.
            cellWidth = (int) (textSize * 1.5);
            cellHeight = (int) (textSize * 1.8);
        }
        cellSpacing = cellWidth / 4;
        lineSpacing = 20;

        if (!showCellIndex) {
            Rect bounds = new Rect();
            textPaint.getTextBounds("1", 0, 1, bounds);
            lineSpacing += bounds.height();
        }

        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int neededCount = 0;
        if (cellsInLine > 0) {
            neededCount = cellsInLine;
        } else {
            neededCount = cellCount;
        }

        // Example: 10 cells of 30 plus 7 need 370px; at a width of 300 the row gets 300/37 = 8
        // columns.
        if ((cellWidth + cellSpacing) * neededCount <= measuredWidth) {
            columnCount = neededCount;
        } else {
            columnCount = measuredWidth / (cellWidth + cellSpacing);
        }
        // getLayoutParams must be non-null here; unless the width is MATCH_PARENT it shrinks to
        // exactly the columns.
        if (this.getLayoutParams().width != LayoutParams.MATCH_PARENT) {
            measuredWidth = columnCount * (cellWidth + cellSpacing);
        }

        layoutCells();
        // Each row takes cellHeight plus lineSpacing plus 20px.
        setMeasuredDimension(measuredWidth, lineCount * (cellHeight + lineSpacing + 20));

    }

    private void layoutCells() {

        // Centers the row without its trailing gap: width 370, 10 columns of 30 plus 7 gives (370
        // - 333 - 30) / 2 = 3.
        int startX = (measuredWidth - (columnCount - 1) * (cellWidth + cellSpacing) - cellWidth) / 2;
        // Leaves 10px plus lineSpacing above the first row for numbers drawn above the cells.
        int startY = 10 + lineSpacing;
        MaskCell mCell;
        // columnCount is 0 when the width is under one cell plus spacing; skipping avoids a modulo
        // by zero and leaves no cells.
        if (columnCount > 0) {

            for (int i = 0; i < cellCount; i++) {
                if (i != 0 && i % columnCount == 0) {
                    startY += cellHeight + lineSpacing + 20;
                    startX = (measuredWidth - (columnCount - 1) * (cellWidth + cellSpacing) -
                        cellWidth) / 2;
                    lineCount++;
                }
                mCell = new MaskCell(new Point(startX, startY), cellWidth, cellHeight, enabledCells[i]);
                startX += cellWidth + cellSpacing;
                // An editable cell is filled when the number of editable cells before it is below
                // the text length.
                if (mCell.editable && getText().length() > 0) {
                    int index = countEditableBefore(i);
                    if (index < getText().length()) {
                        mCell.setFilled(true);
                    }
                }
                cells.add(mCell);

            }
        }


    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Gaining focus points at the cell after the last character; losing focus leaves
        // focusIndex as it was.
        if (hasFocus) {
            focusIndex = getText().length();
        }


    }

    class MaskTextWatcher implements TextWatcher {

        boolean suppressNext = false;
        int previousLength = 0;

        public MaskTextWatcher() {
            super();
        }

        public void afterTextChanged(Editable s) {
            Editable text = editor.getText();
            // Keeps the caret at the end, no further than maxLength.
            Selection.setSelection(text, text.length() > maxLength ? maxLength : text.length());

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousLength = s.length();
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!suppressNext) {
                String currentValue = editor.getText().toString();
                int length = currentValue.length();
                if (length <= maxLength) {
                    // count is the number of characters inserted: typing reveals the newest one,
                    // while a deletion cancels the timer and hides it at once.
                    if (count != 0) {
                        startTimer();
                    } else {
                        cancelTimer();
                    }
                    postInvalidate();
                    // Points the focus at the cell after the last character.
                    focusIndex = length;

                } else if (length > maxLength) {
                    // Keeps the first maxLength characters and drops the rest.
                    String valueToSet = currentValue.substring(0, maxLength);
                    // the truncating setText re-enters this callback, which must be skipped
                    suppressNext = true;
                    editor.setText(valueToSet);
                }
            } else {
                suppressNext = false;
            }
        }
    }

    /**
     * Cancelling first keeps at most one timer; after one second onFinish redraws the cell masked,
     * and clearing timer stops onDraw revealing it.
     */
    private void startTimer() {

        cancelTimer();
        timer = new CountDownTimer(1000, 50) {

            @Override
            public void onTick(long millisUntilFinished) {
                isDrawingCacheEnabled();
            }


            @Override
            public void onFinish() {
                postInvalidateOnAnimation();
                timer = null;
            }

        };
        timer.start();

    }
    
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast relies on the state coming from onSaveInstanceState below.
        Bundle b = (Bundle) state;
        super.onRestoreInstanceState(b.getParcelable(STATE_KEY));
        focusIndex = b.getInt(FOCUS_INDEX_KEY);

    }

    @Override
    public Parcelable onSaveInstanceState() {

        // Wraps the EditText state in a Bundle under STATE_KEY, beside focusIndex.
        Parcelable p = super.onSaveInstanceState();
        Bundle b = new Bundle();
        b.putParcelable(STATE_KEY, p);
        b.putInt(FOCUS_INDEX_KEY, focusIndex);
        return b;
    }


    public static final String STATE_KEY = "MaskFieldState";
    public static final String FOCUS_INDEX_KEY = "MaskFieldFocusIndex";
    public static final int MAX_LENGTH = 10;



}
