/*
 * Base RecyclerView adapter that remembers, for each model, the ItemActionListener view object
 * last assigned to it. Subclasses still supply the usual adapter methods. The map uses model
 * equals and hashCode, so equal models share one entry.
 */
package com.calbetor.android_calbetor.helper;

import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.ui.adapter.ItemActionListener;

import java.util.HashMap;
import java.util.Map;

public abstract class ModelViewMapAdapter<MODEL, VIEWTYPE extends ItemActionListener<MODEL, VIEWTYPE>, VIEWHOLDER extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VIEWHOLDER> {

    private Map<MODEL, VIEWTYPE> viewsByModel;

    public ModelViewMapAdapter() {
        this.viewsByModel = new HashMap<>();
    }

    public VIEWTYPE getView(MODEL model) {
        return viewsByModel.get(model);
    }

    /**
     * Returns the view previously mapped to the model, or null both when the model is new and when
     * it was mapped to null.
     */
    public VIEWTYPE swapView(MODEL model, VIEWTYPE view) {
        if (viewsByModel.containsKey(model)) {
            VIEWTYPE replacedData = viewsByModel.get(model);
            viewsByModel.put(model, view);
            return replacedData;
        } else {
            viewsByModel.put(model, view);
            return null;
        }
    }

    public void removeView(MODEL model) {
        viewsByModel.remove(model);
    }

    /**
     * swapView runs first so that oldViewData holds the model's previous view. Then the listener
     * callbacks are called in a fixed order, and which branch runs depends on whether a previous
     * view existed.
     */
    public void updateView(MODEL modelObject, VIEWTYPE viewObject) {
        VIEWTYPE oldViewData = swapView(modelObject, viewObject);
        viewObject.onItemLongClicked(modelObject);
        viewObject.onItemClicked(modelObject, oldViewData);
        if (oldViewData == null) {
            viewObject.onItemClicked(modelObject);
        } else {
            viewObject.onItemLongClicked(modelObject, oldViewData);
        }
    }
}
