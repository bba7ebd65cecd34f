/*
 * Compound view that inflates an icon-plus-title layout into itself and sets both texts once, from
 * the iconText and titleText XML attributes.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;

/**
 * Custom view displaying an icon font glyph together with a title.
 */

public class IconFontView extends RelativeLayout {
    @BindView(R.id.icon) TextView mIconView;
    @BindView(R.id.title) TextView mTitleView;

    private String iconText;
    private String titleText;

    /**
     * This is the only constructor, so the view can only be created with an AttributeSet, as
     * during XML inflation.
     */
    public IconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // layout settings
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true adds the inflated children directly to this RelativeLayout, which is
        // why the binding below searches this view itself.
        inflater.inflate(R.layout.icon_font_button, this, true);

        // the outer component is View (or ViewGroup)
        ButterKnife.bind(this, this);

        // text settings
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconFont, 0, 0);
        // A missing attribute yields null, and setText(null) leaves that TextView empty.
        iconText = a.getString(R.styleable.IconFont_iconText);
        titleText = a.getString(R.styleable.IconFont_titleText);
        a.recycle();

        updateText();
    }

    private void updateText() {
        mIconView.setText(iconText);
        mTitleView.setText(titleText);
    }
}
