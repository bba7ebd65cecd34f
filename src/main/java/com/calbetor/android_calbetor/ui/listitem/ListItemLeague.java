/*
 * Row for one League that shows its name in upper case, an initials icon, an optional checkbox and
 * a highlighted or white background. Taps on the row or on the checkbox are reported to a
 * SelectionListener. setItem stores the league and the highlight flag and then redraws.
 * setmSelected and setmSelectable only change fields, so their values take effect at the next
 * setItem.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.helper.TeamUtils;

import java.util.Locale;

public class ListItemLeague  extends RelativeLayout {

    public interface SelectionListener {
        void onLeagueSelected(League league);
    }

    private League league;
    private boolean highlighted = false;

    private SelectionListener listener;
    /**
     * Shown in the checkbox when the row is selectable. Neither click handler changes it; it
     * changes only through setmSelected.
     */
    private boolean itemSelected;
    private boolean selectable = false;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.icon_empty_image)
    ImageView mIconEmpty;

    @BindView(R.id.container)
    View mContainer;

    @BindView(R.id.checkbox)
    CheckBox mCheckbox;

    public ListItemLeague(Context context) {
        super(context);
    }

    public ListItemLeague(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(League league, boolean highlight) {
        this.league = league;
        this.highlighted = highlight;
        render();
    }

    private void render() {
        // Skips drawing until the @BindView fields are populated and a league is set.
        if (mName == null || league == null) return;

        if (selectable) {
            mCheckbox.setVisibility(View.VISIBLE);
            mCheckbox.setChecked(itemSelected);
        }else {
            mCheckbox.setVisibility(View.GONE);
        }

        // Locale.US keeps the upper-casing independent of the device language, so "spring cup"
        // becomes "SPRING CUP" on every device.
        mName.setText(league.getName().toUpperCase(Locale.US));
        mIconEmpty.setVisibility(View.VISIBLE);
        com.a.a.a_2 drawable = com.a.a.a_2.a()
                .b()
                .b(4)
                .a(Typeface.DEFAULT)
                .a()
                .c()
                .e()
                .b(TeamUtils.getInitials(league.getName()), getResources().
                        getColor(R.color.feed_game_added));
        mIconEmpty.setImageDrawable(drawable);

        if (highlighted) {
            mContainer.setBackgroundColor(getResources().getColor(R.color.light_grey_background));
        } else {
            mContainer.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick(R.id.touchable)
    void onItemSelected() {
        // Row taps and checkbox taps report the same league. A clicked checkbox may toggle its own
        // checked state, but itemSelected is left for the listener's owner to update.
        if (listener != null) listener.onLeagueSelected(league);
    }

  @OnClick(R.id.checkbox)
    void onCheckboxClicked() {
      if (listener != null) listener.onLeagueSelected(league);
  }

    public void setmActionsListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setmSelected(boolean itemSelected){
        this.itemSelected = itemSelected;
    }

    /**
     * Returns the stored flag, not the checkbox's current checked state.
     */
    public boolean isItemSelected(){
        return itemSelected;
    }

    public void setmSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
