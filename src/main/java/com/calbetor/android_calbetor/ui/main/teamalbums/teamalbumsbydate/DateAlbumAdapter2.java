/*
 * Shows assets in a sectioned grid, with one header per distinct DateUtils.formatWeekdayMonthDay
 * label, newest group first. setAssets clears the groups and rebuilds them, while groupByDate on
 * its own adds groups for the given assets to the existing ones. Both end by sorting all groups,
 * calling updateSections and refreshing the grid. Section i maps to groups.get(i), and items
 * within a section map to that group's asset list, so binding depends on the group order set by
 * the last sort. A photo click is traced back to the group that holds the asset, and the listener
 * gets that group and the asset's index within it.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.ui.adapter.SectionedGridAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements a RecyclerView.Adapter for displaying photos.
 */
public class DateAlbumAdapter2 extends SectionedGridAdapter implements ListItemPhoto2.PhotoClickListener {

    private final LayoutInflater inflater;
    private final DateAlbumAdapter2.DateGroupPhotoClickListener listener;

    /**
     * Sorted newest first at the end of each groupByDate call; section index i always refers to
     * this list's element i.
     */
    private List<DateGroup> groups = new ArrayList<>();

    public DateAlbumAdapter2(Context context, DateAlbumAdapter2.DateGroupPhotoClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public void onPhotoClick(Asset asset, ListItemPhoto2 view) {
        // Linear search through the groups in section order; the first group that contains the
        // asset is used.
        DateGroup group = null;
        for (DateGroup g : groups) {
            if (g.getAssets().contains(asset)) {
                group = g;
                break;
            }
        }
        // The index is within the group's own asset list, not the whole grid, which matches the
        // list the listener receives.
        listener.onPhotoClick(group, asset, view, group.getAssets().indexOf(asset));
    }

    public interface DateGroupPhotoClickListener {
        void onPhotoClick(DateGroup g, Asset asset, ListItemPhoto2 photoView, int index);
    }

    public void setAssets(List<Asset> assets) {
        // Clearing first makes this a full replace; groupByDate alone would add new groups next to
        // the old ones.
        groups.clear();
        groupByDate(assets);
    }

    public void groupByDate(List<Asset> assets) {
        // The keys are formatted date labels, so two assets share a group exactly when their
        // labels are equal, and within a group they keep their input order.
        Map<String, List<Asset>> groupedAssets = new HashMap<>();

        for (Asset asset : assets) {
            String monthDate = DateUtils.formatWeekdayMonthDay(asset.getParsedDate());
            if (groupedAssets.containsKey(monthDate)) {
                List<Asset> dateAssets = groupedAssets.get(monthDate);
                dateAssets.add(asset);
                groupedAssets.put(monthDate, dateAssets);
            } else {
                List<Asset> dateAssets = new ArrayList<>();
                dateAssets.add(asset);
                groupedAssets.put(monthDate, dateAssets);
            }
        }

        // HashMap iteration order is arbitrary, so the sort below is what fixes the order of the
        // sections.
        for (List<Asset> dateAssets : groupedAssets.values()) {
            // The group's date comes from its first asset; every asset in a bucket has the same
            // label, so the header text is the same whichever asset is used.
            DateGroup dateGroup = new DateGroup(dateAssets.get(0).getParsedDate(), dateAssets);
            groups.add(dateGroup);
        }

        // The sort covers every group, including ones kept from earlier calls, so an appending
        // call can place new days between existing sections.
        Collections.sort(this.groups, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareDateGroups((DateGroup) lhs, (DateGroup) rhs);
            }

            public int compareDateGroups(DateGroup lhs, DateGroup rhs) {
                // Returns 1 when lhs is earlier, which moves it back; a group dated the 5th
                // therefore comes before one dated the 3rd.
                return lhs.getDate().before(rhs.getDate()) ? 1 : -1;
            }
        });
        // Runs after the sort so that the section data is rebuilt from the final group order
        // before the grid refreshes.
        updateSections();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return groups.isEmpty();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Both view types are built as DateAlbumViewHolder, so this cast holds for every holder
        // this adapter creates.
        unbindHolder((DateAlbumViewHolder) holder);
    }

    public void unbindHolder(DateAlbumViewHolder holder) {
        super.onViewRecycled(holder);
        // clearImage checks the view type itself, so header cells, whose item view is not a
        // ListItemPhoto2, are skipped.
        holder.clearImage();
    }

    @Override
    public int getSectionCount() {
        return groups.size();
    }

    @Override
    public int getItemCountInSection(int section) {
        return groups.get(section).getAssets().size();
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroupHeader((DateAlbumViewHolder) holder, position);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position, int childPosition) {
        bindChild((DateAlbumViewHolder) holder, section, position, childPosition);
    }

    public void bindGroupHeader(DateAlbumViewHolder holder, int section) {
        final DateGroup group = groups.get(section);

        String dateString = DateUtils.formatWeekdayMonthDay(group.getDate());
        holder.setTitle(dateString);
    }

    public void bindChild(DateAlbumViewHolder holder, int section, int position, int childPosition) {
        // Picks the group by section, then the asset by position within that group's list.
        holder.bindPhoto(groups.get(section).getAssets().get(position), this);
    }

    public DateAlbumViewHolder createHolder(ViewGroup container, int viewType) {
        View view;
        // -2 is the header view type and -1 the photo view type; any other value throws.
        switch (viewType) {
            // section header
            case -2:
                // The header layout's root must be a TextView, because setTitle casts itemView to
                // one.
                view = inflater.inflate(R.layout.list_item_photo_header2, container, false);
                return new DateAlbumViewHolder(view);
            // photo item
            case -1:
                view = inflater.inflate(R.layout.list_item_photo2, container, false);
                return new DateAlbumViewHolder((ListItemPhoto2) view);
            default:
                throw new RuntimeException("Unknown view type!");
        }
    }

    @Override
    public DateAlbumViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        return createHolder(container, viewType);
    }

    public static class DateAlbumViewHolder extends RecyclerView.ViewHolder {

        public DateAlbumViewHolder(View view) {
            super(view);
            ButterKnife.bind(view, view);
        }

        /**
         * Valid only for photo cells; calling it on a header throws ClassCastException.
         */
        public ListItemPhoto2 getPhotoView() {
            return (ListItemPhoto2) itemView;
        }

        /**
         * Valid only for header cells; calling it on a photo cell throws ClassCastException.
         */
        public TextView getHeaderView() {
            return (TextView) itemView;
        }

        public void setTitle(String date) {
            getHeaderView().setText(date);
        }

        public void bindPhoto(Asset asset, ListItemPhoto2.PhotoClickListener listener) {
            getPhotoView().bindAsset(asset, listener);
        }

        public void clearImage() {
            if (itemView instanceof ListItemPhoto2) {
                getPhotoView().clearImage();
            }
        }
    }

    /**
     * One section: the date used for its header text and the asset list shown under it. The list
     * is stored as given, so changes made through the getter affect the section.
     */
    public static class DateGroup {
        private final Date date;
        private final List<Asset> assets;

        public DateGroup(Date date, List<Asset> assets) {
            this.date = date;
            this.assets = assets;
        }

        public Date getDate() {
            return date;
        }

        public List<Asset> getAssets() {
            return assets;
        }
    }
}
