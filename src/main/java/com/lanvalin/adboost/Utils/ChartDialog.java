package com.lanvalin.adboost.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalin.adboost.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * A dialog that draws a bar chart of labelled values (a metric per item) inside main_layout, built
 * like the other dialogs here: the layout is inflated and bound in the constructor, show() puts it
 * in an AlertDialog with a title and an OK button.
 */
public class ChartDialog {

    public AlertDialog dialog;
    public Activity activity;
    public View contentView;
    public String title;
    public ChartView chartView;
    @BindView(R.id.main_layout)
    public RelativeLayout main_layout;

    /**
     * labels and values go together by index; only the first min(labels, values) pairs are drawn.
     */
    public ChartDialog(Activity activity, String title, ArrayList<String> labels, ArrayList<Float> values) {
        this.activity = activity;
        this.title = title;
        LayoutInflater inflater = this.activity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.dialog_chart, null);
        ButterKnife.bind(this, contentView);
        chartView = new ChartView(activity, labels, values);
        int height = (int) (280 * activity.getResources().getDisplayMetrics().density);
        main_layout.addView(chartView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CalenderStyle);
        builder.setTitle(title);
        builder.setView(contentView);
        builder.setPositiveButton(R.string.ok, null);
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Vertical bars scaled to the largest value, each with its value above and its label below.
     */
    public static class ChartView extends View {
        public final ArrayList<String> labels;
        public final ArrayList<Float> values;
        public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);

        public ChartView(Context context, ArrayList<String> labels, ArrayList<Float> values) {
            super(context);
            this.labels = labels;
            this.values = values;
            barPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
            textPaint.setColor(ContextCompat.getColor(context, R.color.theme));
            textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
            textPaint.setTextAlign(Paint.Align.CENTER);
            numberFormat.setMaximumFractionDigits(2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int count = Math.min(labels.size(), values.size());
            if (count == 0) {
                return;
            }
            float max = 0;
            for (int i = 0; i < count; i++) {
                max = Math.max(max, values.get(i));
            }
            float textHeight = textPaint.getTextSize();
            float top = textHeight * 1.5f;
            float bottom = getHeight() - textHeight * 1.5f;
            float slot = (float) getWidth() / count;
            float barWidth = slot * 0.6f;
            for (int i = 0; i < count; i++) {
                float value = values.get(i);
                float barHeight = max > 0 ? (bottom - top) * value / max : 0;
                float centre = slot * i + slot / 2;
                canvas.drawRect(centre - barWidth / 2, bottom - barHeight, centre + barWidth / 2, bottom, barPaint);
                canvas.drawText(numberFormat.format(value), centre, bottom - barHeight - textHeight * 0.4f, textPaint);
                canvas.drawText(fit(labels.get(i), slot), centre, bottom + textHeight * 1.2f, textPaint);
            }
        }

        /**
         * The label cut (with an ellipsis) to fit its slot.
         */
        public String fit(String label, float width) {
            if (label == null) {
                return "";
            }
            if (textPaint.measureText(label) <= width) {
                return label;
            }
            int end = textPaint.breakText(label, true, width - textPaint.measureText("…"), null);
            return label.substring(0, Math.max(0, end)) + "…";
        }
    }
}
