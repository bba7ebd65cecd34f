// Stand-in for the AutoLabelUI library (not on Maven Central): one label: its text and, when shown, a cross that removes it.
package com.dpizarro.autolabel.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Label extends LinearLayout {

    private final TextView textView;
    private final TextView crossView;

    public Label(Context context, String text, boolean showCross) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(2 * padding, padding, 2 * padding, padding);

        textView = new TextView(context);
        textView.setText(text);
        addView(textView);

        crossView = new TextView(context);
        crossView.setText("\u00d7");
        crossView.setPadding(padding, 0, 0, 0);
        crossView.setVisibility(showCross ? VISIBLE : GONE);
        addView(crossView);
    }

    TextView getCross() {
        return crossView;
    }
}
