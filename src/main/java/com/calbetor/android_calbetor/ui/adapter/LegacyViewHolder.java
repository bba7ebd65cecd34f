/*
 * Base RecyclerView holder that binds the holder's ButterKnife-annotated fields to views in its
 * row.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

@Deprecated
public class LegacyViewHolder  extends RecyclerView.ViewHolder {

    public LegacyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
