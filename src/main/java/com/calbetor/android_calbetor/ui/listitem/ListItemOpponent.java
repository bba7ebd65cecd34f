/*
 * List row for one Opponent. setmItem stores it, and updateView shows its team name, revealing an
 * add button only for the CREATE_NEW entry. A tap on the row and a tap on the add button both pass
 * the stored opponent to OnOpponentSelectedListener.onOpponentSelected, so the listener tells them
 * apart by the opponent, not by the view.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Opponent;

public class ListItemOpponent extends LinearLayout {
    private Opponent opponent;

    @BindView(R.id.list_item_opponent_name)
    TextView mName;

    @BindView(R.id.add_opponent_button)
    View mAddOpponentButton;

    private OnOpponentSelectedListener callback;

    public ListItemOpponent(Context context) {
        super(context);
    }

    public ListItemOpponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmItem(Opponent item) {
        this.opponent = item;
        updateView();
    }

    private void updateView() {
        // If the views are not bound or there is no opponent, nothing is drawn; the opponent is
        // only stored.
        if (mName == null || opponent == null) return;
        // The row shows the team name, not the id.
        mName.setText(opponent.getTeamName());
        // getTeamId() must not be null here, since equals is called on it. A team id of CREATE_NEW
        // shows the button; any other id hides it with GONE.
        if(opponent.getTeamId().equals("CREATE_NEW")){
            mAddOpponentButton.setVisibility(View.VISIBLE);
        }else{
            mAddOpponentButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.container)
    void onItemSelected() {
        // setmActionsListener must have run first, because callback is used without a check.
        callback.onOpponentSelected(opponent);
    }

    @OnClick(R.id.add_opponent_button)
    void onAddOpponentClicked(){
        // Makes the same call as a tap on the row.
        callback.onOpponentSelected(opponent);
    }

    public void setmActionsListener(OnOpponentSelectedListener callback) {
        this.callback = callback;
    }

    public interface OnOpponentSelectedListener {
        void onOpponentSelected(Opponent opponent);
    }
}
