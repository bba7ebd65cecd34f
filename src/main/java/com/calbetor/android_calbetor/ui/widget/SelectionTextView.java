/*
 * Lays out a vertical label, value and error line inflated from view_selection_text, binds them
 * with ButterKnife, and forwards taps on the whole view to a Callback. The current value lives in
 * a field apart from the text shown; setValue updates both and clears the error. Errors are
 * written and read back through the error line's visibility, so setError and getError depend on
 * the same empty-means-hidden rule.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Form field whose value is picked elsewhere (a dialog, a picker, another screen): a label, the
 * value and an error line. A tap asks the callback to open the picker; a new value clears the
 * error and is reported to the callback.
 */
public class SelectionTextView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in init and null before it; every setter below writes through
     * these views.
     */
    @BindView(R.id.selection_error_text_view) TextView mErrorTextView;
    @BindView(R.id.selection_label_text_view) TextView mLabelTextView;
    @BindView(R.id.selection_value_text_view) TextView mValueTextView;

    private Callback callback;
    /**
     * Last value given to setValue, kept so the next call can tell whether the value really
     * changed.
     */
    private String value;

    public SelectionTextView(Context context) {
        super(context);
        init(context, null);
    }

    public SelectionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SelectionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout; this must come before bind and before setLabel, which both need those
        // views.
        LayoutInflater.from(context).inflate(R.layout.view_selection_text, this, true);
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectionTextView, 0, 0);
        try {
            setLabel(a.getString(R.styleable.SelectionTextView_label));
        } finally {
            // Recycled in finally, so the TypedArray is returned even if setLabel throws.
            a.recycle();
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so one set after construction still receives
                // taps, and taps with none set do nothing.
                if (callback != null) {
                    callback.onSelectionClicked(SelectionTextView.this);
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setLabel(String label) {
        mLabelTextView.setText(label);
        mLabelTextView.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
    }

    /**
     * Shows the value and clears any error. The callback hears of the value only when it differs
     * from the one shown before.
     */
    public void setValue(String value) {
        // Compared before the field is overwritten: setting "a" twice reports once, while going
        // from null to "" counts as a change because TextUtils.equals treats them as different.
        boolean changed = !TextUtils.equals(this.value, value);
        this.value = value;
        mValueTextView.setText(value);
        // The error is cleared even when the value is unchanged, so re-picking the same value
        // still removes a shown error.
        setError(null);
        // The callback runs after the text and error are updated, so an error it sets during the
        // call stays shown.
        if (changed && callback != null) {
            callback.onInputValueChanged(this, value);
        }
    }

    public String getValue() {
        return value;
    }

    /**
     * An empty or null error hides the error line.
     */
    public void setError(CharSequence error) {
        mErrorTextView.setText(error);
        mErrorTextView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    /**
     * The error shown, or null when none is.
     */
    public CharSequence getError() {
        // Visibility is checked rather than the text, since setError hides the line for empty
        // text; an error set to "" reads back as null.
        return mErrorTextView.getVisibility() == VISIBLE ? mErrorTextView.getText() : null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the value and label follow the enabled state; the error line keeps its look.
        super.setEnabled(enabled);
        mValueTextView.setEnabled(enabled);
        mLabelTextView.setEnabled(enabled);
    }

    /**
     * onSelectionClicked comes from taps on the whole view; onInputValueChanged comes from
     * setValue when the value differs from the previous one.
     */
    public interface Callback {
        void onSelectionClicked(SelectionTextView selectionTextView);

        void onInputValueChanged(SelectionTextView selectionTextView, String inputValue);
    }

    /**
     * Callback for fields that only open a picker.
     */
    public abstract static class SelectionCallback implements Callback {
        /**
         * Left empty so a subclass only has to implement onSelectionClicked.
         */
        @Override
        public void onInputValueChanged(SelectionTextView selectionTextView, String inputValue) {
        }
    }
}
