/*
 * Draws a vertical index of 27 labels and turns the finger's position into one of them. onDraw
 * splits the height inside the padding into equal slots and centres each label in its slot,
 * colouring the current choice. onTouchEvent maps the touch's y to the same slots. The field
 * choose links the two: it is set while a finger moves over a new slot and reset to -1 on lift or
 * cancel. The listener and the TextView are both optional; each is checked for null before use.
 */
package com.raldetix.dayingjia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index bar beside a list: the letters A to Z and "#" drawn top to bottom, each in an equal
 * slot. Touching or sliding over it reports each letter reached to the listener and shows it in
 * the TextView given by setTextView until the finger lifts.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView textView;
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        if (height <= 0 || width <= 0) {
            return;
        }
        // Example: a padded height of 540 gives 27 slots of 20 px; the text size is 80% of the
        // slot or of the width, whichever is smaller, so a letter fits both ways.
        float slot = (float) height / LETTERS.length;
        paint.setTextSize(Math.min(slot * 0.8f, width * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean from the slot's
        // centre puts the middle of the glyphs on that centre.
        float baseline = slot / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1f8bcb") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], width / 2f, getPaddingTop() + slot * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: padded height 540, top padding 0 and y 100 give 100 / 540 * 27 = 5, the letter
        // "F"; touches past either end can give an index outside 0 to 26, which the default branch
        // ignores, and a zero height gives -1.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 clears the highlight and lets the next touch report even the
                // same letter again.
                choose = -1;
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Only a change of slot is reported, so sliding within one letter calls the
                // listener once.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every event, DOWN included, keeps the following MOVE and UP events
        // coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
