/*
 * Stand-in for the AndroidCharts library (im.dacer.androidcharts): a pie chart. Each slice takes
 * its share of the circle (clockwise from the top) in its colour; a selected slice is drawn pulled
 * out, and, if asked, each slice is labelled with its percentage outside the pie.
 */
package im.dacer.androidcharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws each slice as its positive percent over the total of positive percents, clockwise from the
 * top, and draws nothing when that total, or the radius left after padding and a label ring of 2.5
 * text sizes, is not positive. The selected slice shifts outward along its middle angle by 8% of
 * that radius, which every slice gives up so the shifted one stays inside; labels show the given
 * percent rounded.
 */
public class PieView extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ArrayList<PieHelper> pieHelperList = new ArrayList<>();
    private int selectedIndex = -999;
    private boolean showPercentLabel = true;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDate(ArrayList<PieHelper> helperList) {
        pieHelperList = new ArrayList<>(helperList);
        invalidate();
    }

    /** pulls out the slice at this index; an index outside the slices selects none */
    public void selectedPie(int index) {
        selectedIndex = index;
        invalidate();
    }

    public void showPercentLabel(boolean show) {
        showPercentLabel = show;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (200 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieHelper helper : pieHelperList) {
            total += share(helper);
        }
        if (total <= 0) {
            return;
        }
        float textSize = textPaint.getTextSize();
        float labelSpace = showPercentLabel ? textSize * 2.5f : 0;
        float cx = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float cy = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float maxRadius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - labelSpace;
        if (maxRadius <= 0) {
            return;
        }
        float pullOut = maxRadius * 0.08f;
        float radius = maxRadius - pullOut;

        float start = -90;
        for (int i = 0; i < pieHelperList.size(); i++) {
            PieHelper helper = pieHelperList.get(i);
            float sweep = share(helper) / total * 360;
            double middle = Math.toRadians(start + sweep / 2);
            float dx = 0;
            float dy = 0;
            if (i == selectedIndex) {
                dx = (float) (Math.cos(middle) * pullOut);
                dy = (float) (Math.sin(middle) * pullOut);
            }
            oval.set(cx + dx - radius, cy + dy - radius, cx + dx + radius, cy + dy + radius);
            slicePaint.setColor(helper.getColor());
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            if (showPercentLabel && sweep > 0) {
                float labelRadius = maxRadius + textSize;
                float lx = cx + (float) (Math.cos(middle) * labelRadius);
                float ly = cy + (float) (Math.sin(middle) * labelRadius) + textSize / 3;
                canvas.drawText(Math.round(helper.getPercent()) + "%", lx, ly, textPaint);
            }
            start += sweep;
        }
    }

    /** a slice's share; a negative or undefined percent counts as none */
    private static float share(PieHelper helper) {
        float percent = helper.getPercent();
        return percent > 0 ? percent : 0;
    }
}
