/*
 * Lists a player's phones under a single header row. The phones are read live from the
 * PhoneEditor's player, not held as a copy. Position 0 is the header (type 100) and position n is
 * phone n-1 (type 200), so every insert, remove and bind adjusts by one. The adapter passes itself
 * to the header and the rows as their listener. A header add click is forwarded to
 * PhoneEditListener, and a row remove click deletes the phone through the editor and animates its
 * removal. addPhone both updates the editor and notifies the list.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Phone;
import com.calbetor.android_calbetor.ui.editplayer.createphone.PhoneEditor;
import com.calbetor.android_calbetor.ui.listitem.ListItemPhoneHeader;
import com.calbetor.android_calbetor.ui.listitem.ListItemPhoneRow;

public class PhoneAdapter extends RecyclerView.Adapter
        implements ListItemPhoneHeader.OnAddClickListener,
        ListItemPhoneRow.OnPhoneRemoveListener {
    private final LayoutInflater inflater;
    private final PhoneEditListener listener;
    private PhoneEditor editor;

    public PhoneAdapter(Context context, PhoneEditListener listener, PhoneEditor editor) {
        this.editor = editor;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhoneViewHolder(parent, viewType);
    }

    public void addPhone(Phone phone){
        editor.addPhone(phone);
        // After the add, the new phone is last, at index size-1, and the header shifts it to
        // adapter position size. With two phones, the third one lands at position 3.
        notifyItemInserted(editor.getPlayer().getPhones().size());
    }

    public PhoneViewHolder createPhoneViewHolder(ViewGroup parent, int viewType) {
        PhoneViewHolder holder;
        //noinspection ResourceType
        switch (viewType){
            case 100:
                // Header ViewPhone
                ListItemPhoneHeader header = (ListItemPhoneHeader) inflater.inflate(R.layout.list_item_phone_header, parent, false);
                holder = new PhoneViewHolder(header);
                break;

            case 200:
                // Row ViewPhone
                ListItemPhoneRow row = (ListItemPhoneRow) inflater.inflate(R.layout.list_item_phone_row, parent, false);
                holder = new PhoneViewHolder(row);
                break;

            default:
                // Only the two types from getItemViewType are expected; any other value fails
                // immediately.
                throw new RuntimeException("ViewType not found");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoneViewHolder((PhoneViewHolder) holder, position);
    }

    public void bindPhoneViewHolder(PhoneViewHolder holder, int position) {
        //noinspection ResourceType
        switch (getItemViewType(position)){
            case 100:
                // Header Phone
                holder.bindHeader(this);
                break;

            case 200:
                // Subtracting one skips the header, so position 1 binds the first phone.
                holder.bindRow(this, editor.getPlayer().getPhones().get(position - 1));
                break;

            default:
                break;
        }
    }

    /**
     * A null phone list counts as empty, which leaves only the header.
     */
    @Override
    public int getItemCount() {
        //There is one more for the header.  So Header plus number of Phones.
        return ((editor.getPlayer().getPhones() != null) ? editor.getPlayer().getPhones().size() : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 100 : 200;
    }

    @Override
    public void onAddClick() {
        listener.onAddPhoneClicked();
    }

    @Override
    public void onPhoneRemove(Phone phone) {
        // The phone is found with indexOf, so the first phone equal to it is removed. The editor
        // is updated before notifying, so the item count already reflects the removal.
        int position = editor.getPlayer().getPhones().indexOf(phone);
        editor.removePhone(position);
        //We need to increase the position because we have to consider the header.
        notifyItemRemoved(position + 1);
    }

    public interface PhoneEditListener {
        void onAddPhoneClicked();
    }

    public static class PhoneViewHolder extends RecyclerView.ViewHolder {

        public PhoneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView, itemView);
        }

        public void bindHeader(ListItemPhoneHeader.OnAddClickListener listener) {
            getHeaderView().setCallback(listener);
        }

        public ListItemPhoneHeader getHeaderView() {
            return (ListItemPhoneHeader) this.itemView;
        }

        public void bindRow(ListItemPhoneRow.OnPhoneRemoveListener listener, Phone item) {
            getRowView().bind(listener, item);
        }

        public ListItemPhoneRow getRowView() {
            return (ListItemPhoneRow) this.itemView;
        }
    }


}
