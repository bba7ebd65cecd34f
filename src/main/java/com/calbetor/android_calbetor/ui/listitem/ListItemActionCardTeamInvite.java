/*
 * Renders a team-invite task card. refresh always writes the team name. For tasks in the
 * team_invites group it also fills a header template with the accepted-invite count and drives a
 * progress bar of accepted against sent invites, drawn in the team's saved colour. The template
 * comes from setmDefaultHeaderText and is read only inside refresh, so it must be set before the
 * refresh that should show it. Taps on the two buttons hand the current task to actionsListener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.TaskTeamInvite;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.widget.InviteProgressView;

public class ListItemActionCardTeamInvite extends TaskListItem {

  @BindView(R.id.team_name) TextView mTeamName;
  @BindView(R.id.first_line_desc) TextView mFirstLineDesc;
  @BindView(R.id.second_line_desc) TextView mSecondLineDesc;
  @BindView(R.id.negative_button) Button mNegativeButton;
  @BindView(R.id.positive_button) Button mPositiveButton;
  @BindView(R.id.roster_progress) InviteProgressView mRosterProgress;
  private String defaultHeaderText = "";

  public ListItemActionCardTeamInvite(Context context) {
    super(context);
  }

  public ListItemActionCardTeamInvite(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void refresh() {
    // Does nothing until a task is set and the views are bound; mTeamName is null before binding
    // and after unbind.
    if (task != null && mTeamName != null) {
      // Display the team name
      mTeamName.setText(task.getTeamName());

      // The cast to TaskTeamInvite happens only inside this branch; tasks from other groups show
      // just the team name.
      if ("team_invites".equals(task.getGroupSlug())) {
        // Update description
        int invitesAccepted =((TaskTeamInvite) task).getInvitesAccepted();
        // String.replace swaps every occurrence of the placeholder. For example, with 4 invites
        // accepted, each {numberOfPlayers} in the template becomes 4.
        String headerText = defaultHeaderText.replace("{numberOfPlayers}", String.valueOf(invitesAccepted));

        // Paragraph tags are stripped before Html.fromHtml, so the parsed text gets no paragraph
        // breaks in the single description line.
        headerText = RichTextHelper.stripParagraphTags(headerText);
        mFirstLineDesc.setText(Html.fromHtml(headerText));

        // Progress is the number of invites accepted. With 10 sent and 4 accepted, it shows 4
        // of 10.
        int progressValue = ((TaskTeamInvite) task).getInvitesAccepted();
        mRosterProgress.setmProgress(progressValue);
        // With 10 sent and 4 accepted, max is 10 and progress is 4.
        mRosterProgress.setmMax(((TaskTeamInvite) task).getInvitesSent());
        mRosterProgress.setmBackgroundColor(getResources().getColor(R.color.invite_card_progress_background));
        mRosterProgress.setTeamColor(task.getTeamId(), TeamUtils.getSavedTeamColor(
            getContext(), task.getTeamId()));
      }
    }
  }

  /**
   * Only stores the template; the placeholder is filled on the next refresh, not now.
   */
  public void setmDefaultHeaderText(String mDefaultHeaderText) {
    this.defaultHeaderText = mDefaultHeaderText;
  }

  @OnClick(R.id.positive_button)
  void onPositiveClicked() {
    // actionsListener is called without a null check, so it must be set before the buttons can be
    // tapped.
    actionsListener.onPositive(task);
  }

  @OnClick(R.id.negative_button)
  void onNegativeClicked() {
    actionsListener.onNegative(task);
  }
}
