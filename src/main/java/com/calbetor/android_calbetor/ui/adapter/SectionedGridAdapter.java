package com.calbetor.android_calbetor.ui.adapter;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * Adapter that lays out its items in sections, each section preceded by a header position.
 *
 * @param <VH> the view holder subclass.
 */
public abstract class SectionedGridAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Maps starting position of each section to section index
     */
    private final ArrayMap<Integer, Integer> sectionStarts = new ArrayMap<>();

    /**
     * When true, sections without items still get a header position
     */
    private boolean includeEmpty;

    /**
     * Grid layout manager is required to set span sizes.
     */
    private GridLayoutManager layoutManager;
    /**
     * Total number of positions, headers included. It changes only in updateSections, so
     * subclasses must call that after their data changes.
     */
    int itemCount;

    /**
     * @param position
     * @return True if position corresponds to the section header, false otherwise.
     */
    public final boolean isHeaderPosition(int position) {
        // Header positions are exactly the keys of sectionStarts.
        return sectionStarts.get(position) != null;
    }

    public final void attachLayoutManager(GridLayoutManager glm) {

        this.layoutManager = glm;

        // A null manager installs no lookup. The field is still cleared.
        if (glm == null) {
            return;
        }

        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take the whole row. For an item, indexInSection is position minus
                // (section index + 1). With section sizes 2 and 3, position 5 is section 1, offset
                // 1, index 3.
                if (isFullSpan(position)) {
                    return layoutManager.getSpanCount();
                } else {
                    int[] secPosition = getSectionPosition(position);
                    int indexInSection = position - (secPosition[0] + 1);
                    return getItemSpanSize(layoutManager.getSpanCount(), secPosition[0], secPosition[1], indexInSection);
                }
            }
        });
    }

    /**
     * Returns section/positionInSection array given position in adapter.
     *
     * @param position Position in underlying list adapter.
     * @return [sectionIndex, positionInSection] array.
     */
    protected int[] getSectionPosition(int position) {
        // Relies on ArrayMap ordering keys by hash code, which for Integer is the value itself, so
        // starts are visited in ascending order. The loop keeps the last start below position. For
        // example, with starts {0, 3}, position 5 gives [1, 1] and position 1 gives [0, 0]. The
        // position must not be a header and must lie after some section start.
        synchronized (sectionStarts) {
            Integer offset = -1;
            for (Integer start : sectionStarts.keySet()) {
                if (position <= start) {
                    break;
                }
                offset = start;
            }
            return new int[]{sectionStarts.get(offset), position - offset - 1};
        }
    }

    /**
     * Length of underlying list adapter.
     *
     * @return Length of underlying list adapter.
     */
    @Override
    public final int getItemCount() {
        return itemCount;
    }

    /**
     * Recomputes the start position of each section and the total item count from
     * getSectionCount() and getItemCountInSection().
     */
    protected void updateSections() {
        // Each kept section uses sectionSize + 1 positions. With sizes 2, 0, 3 and empty sections
        // skipped, the starts are {0:0, 3:2} and the count is 7. With empty sections included,
        // they are {0:0, 3:1, 4:2} and the count is 8.
        int posLength = 0;
        sectionStarts.clear();
        for (int section = 0; section < getSectionCount(); section++) {
            // get section size
            int sectionSize = getItemCountInSection(section);
            // add position
            if (includeEmpty || sectionSize > 0) {
                sectionStarts.put(posLength, section);
                // update position
                posLength += sectionSize + 1;
            }
        }
        itemCount = posLength;
    }

    /**
     * Returns the view type for given position of the one big adapter.
     *
     * @param position Position in adapter.
     * @return The header view type of the section if this is a header, the item view type otherwise.
     */
    @Override
    @Deprecated
    public final int getItemViewType(int position) {
        // Subclasses choose types through getHeaderViewType and getSectionItemViewType. The
        // defaults, -2 and -1, keep headers and items apart.
        if (isHeaderPosition(position)) {
            return getHeaderViewType(sectionStarts.get(position));
        } else {
            int[] ar = getSectionPosition(position);
            return getSectionItemViewType(ar[0], ar[1], position - (ar[0] + 1));
        }
    }

    /**
     * Binds the header or item at a position, making headers span the full width in staggered grids.
     *
     * @param holder View holder.
     * @param position Position in adapter.
     */
    @Override
    @Deprecated
    public final void onBindViewHolder(VH holder, int position) {

        StaggeredGridLayoutManager.LayoutParams lp;
        // Grid params are replaced with new staggered params that are full width and wrap their
        // content. Existing staggered params are reused, and any other params are left untouched.
        if (holder.itemView.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            lp = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        } else if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams){
            lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        } else {
            lp = null;
        }

        if (isHeaderPosition(position)) {
            if (lp != null) {
                lp.setFullSpan(true);
            }
            bindHeaderViewHolder(holder, sectionStarts.get(position));
        } else {
            if (lp != null) {
                lp.setFullSpan(false);
            }
            int[] ar = getSectionPosition(position);
            bindItemViewHolder(holder, ar[0], ar[1], position - (ar[0] + 1));
        }

        // Params are written back so the full-span flag set above takes effect.
        if (lp != null) {
            holder.itemView.setLayoutParams(lp);
        }
    }

    @Override
    @Deprecated
    public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // Super forwards to the two-argument bind, so payloads are ignored and every bind is a
        // full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Returns true when position requires full span.
     *
     * @param position Position of item.
     * @return True if position requires full span.
     */
    public boolean isFullSpan(int position) {
        // Subclasses may widen this. Positions that are not full span get their width from
        // getItemSpanSize.
        return isHeaderPosition(position);
    }

    /**
     * Return number of sections.
     *
     * @return Number of sections.
     */
    public abstract int getSectionCount();

    /**
     * Return number of items in a section.
     *
     * @param section Section for which to compute item count.
     * @return Number of items in section.
     */
    public abstract int getItemCountInSection(int section);

    /**
     * Return view type for an item in a section. The default is -1.
     * @param section       Section index.
     * @param sectionOffset Position in section (does not take header into account).
     * @param itemIndex     Adapter position minus (section index + 1).
     * @return View type.
     */
    public int getSectionItemViewType(int section, int sectionOffset, int itemIndex) {
        return -1;
    }


    /**
     * Return span size for an item in a section. The default is 1.
     * @param spanCount The grid span count. Provide it to make calculations based on the current
     *                  span count.
     * @param section       Section index.
     * @param sectionOffset Position in section (does not take header into account).
     * @param itemIndex     Adapter position minus (section index + 1).
     * @return Return the number of spans the item uses.
     */
    protected int getItemSpanSize(int spanCount, int section, int sectionOffset, int itemIndex) {
        return 1;
    }

    /**
     * Return view type for given section header. The default is -2.
     *
     * @param section Section index.
     * @return View type.
     */
    public int getHeaderViewType(int section) {
        return -2;
    }

    /**
     * Bind data to header view holder.
     *
     * @param holder  Header view holder.
     * @param section Section index.
     */
    public abstract void bindHeaderViewHolder(VH holder, int section);

    /**
     * Bind data to item view holder.
     *
     * @param holder        View holder.
     * @param section       Section index.
     * @param sectionOffset Position in section (does not take header into account).
     * @param itemIndex     Adapter position minus (section index + 1).
     */
    public abstract void bindItemViewHolder(VH holder, int section, int sectionOffset, int itemIndex);
}
