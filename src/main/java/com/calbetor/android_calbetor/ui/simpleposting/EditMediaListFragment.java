/*
 * Shows the media items passed in as a vertical list and lets the user tag, open full screen or
 * delete each one; the edited list is what the hosting activity returns. onCreate fills the media
 * and team lists from the arguments, and onActivityCreated builds and fills the adapter. Results
 * from the tagging screen (request 102) and the full-screen screen (request 301) then update or
 * remove items in that adapter. Teams arrive either as objects or as id strings, and whichever
 * list is present picks the intent variant. Saved state reuses the argument keys, so both sources
 * are read the same way.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.ui.adapter.MediaAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.tagging.FullScreenTaggingMediaActivity;
import com.calbetor.android_calbetor.ui.tagging.TagPostActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditMediaListFragment extends BaseFragment
{
    public static final String FRAGMENT_TAG = EditMediaListFragment.class.getSimpleName();

    @BindView(R.id.fragment_edit_media_list_recycler_view)
    protected RecyclerView mRecyclerView;

    /**
     * Filled by injection in onCreate; its flow name becomes the screen id used for analytics.
     */
    @Inject
    UgcFlowStore screenIdProvider;

    private MediaAdapter adapter;
    /**
     * Media items as last read from the arguments or saved state. Once the adapter exists, the
     * adapter's own list is the live copy.
     */
    private ArrayList<MediaWrapper> mediaWrappers;
    private ArrayList<Team> teams;
    private ArrayList<String> teamIds;
    /**
     * Set at the end of onActivityCreated and passed as the analytics screen name when tagging
     * opens.
     */
    private String screenId;

    public static EditMediaListFragment newInstance(ArrayList<MediaWrapper> mediaWrapperList, ArrayList<Team> teamList, ArrayList<String> teamIdList)
    {
        EditMediaListFragment fragment = new EditMediaListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("BUNDLE_MEDIA_WRAPPER_LIST", mediaWrapperList);
        args.putParcelableArrayList("BUNDLE_TEAM", teamList);
        args.putStringArrayList("BUNDLE_TEAM_IDS", teamIdList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Halts any fling so the list does not keep scrolling while the fragment is paused.
        mRecyclerView.stopScroll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The arguments are read before injection. If none were set, all three lists stay null.
        if (getArguments() != null)
        {
            mediaWrappers = getArguments().getParcelableArrayList("BUNDLE_MEDIA_WRAPPER_LIST");
            teams = getArguments().getParcelableArrayList("BUNDLE_TEAM");
            teamIds = getArguments().getStringArrayList("BUNDLE_TEAM_IDS");
        }

        ((SipApplication) getActivity().getApplication()).createComponent().inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Snapshots the adapter's items so on-screen edits such as tags and deletions survive
        // recreation. Before the adapter exists, the argument list is saved unchanged.
        if (adapter != null)
            mediaWrappers = new ArrayList<>(adapter.getMediaItems());
        outState.putParcelableArrayList("BUNDLE_MEDIA_WRAPPER_LIST", mediaWrappers);
        outState.putParcelableArrayList("BUNDLE_TEAM", teams);
        outState.putStringArrayList("BUNDLE_TEAM_IDS", teamIds);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);

        // Runs after onActivityCreated, so the adapter has already been filled by then.
        // The restored lists feed later tagging and editing intents.
        if (savedInstanceState != null)
        {
            mediaWrappers = savedInstanceState.getParcelableArrayList("BUNDLE_MEDIA_WRAPPER_LIST");
            teams = savedInstanceState.getParcelableArrayList("BUNDLE_TEAM");
            teamIds = savedInstanceState.getStringArrayList("BUNDLE_TEAM_IDS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_edit_media_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The adapter is subclassed inline so its callbacks reach this fragment's tagging,
        // deletion and full-screen logic.
        adapter = new MediaAdapter(getContext())
        {
            @Override
            public void onTagRequested(MediaWrapper mediaWrapper)
            {
                openTagging(mediaWrapper);
            }

            @Override
            public void onDeleteRequested(MediaWrapper mediaWrapper)
            {
                // The base implementation removes the item first, so the count below already
                // excludes it. For example, deleting the only item gives 0, which closes the
                // screen and returns an empty list through the activity's back handling.
                super.onDeleteRequested(mediaWrapper);

                // Nothing left to edit: leave the screen
                if (adapter.getItemCount() == 0)
                {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onImageRequested(MediaWrapper mediaWrapper)
            {
                // Team objects take precedence, and the id list is sent only when they are null.
                // An empty but non-null team list still takes the objects route.
                if (teams==null)
                    startActivityForResult(FullScreenTaggingMediaActivity.createIntentWithTeamIds(getActivity(),mediaWrapper,teamIds), 301);
                else
                    startActivityForResult(FullScreenTaggingMediaActivity.createIntentWithTeams(getActivity(),mediaWrapper,teams), 301);
            }
        };

        // On recreation the saved list, which already holds earlier edits, replaces the argument
        // list before the adapter is filled.
        if (savedInstanceState != null)
            mediaWrappers = savedInstanceState.getParcelableArrayList("BUNDLE_MEDIA_WRAPPER_LIST");

        // The adapter is new here, so prepending fills it from empty.
        adapter.prependMedia(mediaWrappers);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // Relies on screenIdProvider having been injected, which onCreate does earlier in the
        // lifecycle.
        screenId = screenIdProvider.getFlowName();
    }

    /**
     * Returns the adapter's items directly. The activity calls this on back, so onActivityCreated
     * must already have run.
     */
    public List<MediaWrapper> getMediaWrappers()
    {
        return adapter.getMediaItems();
    }

    private void openTagging(MediaWrapper mediaWrapper)
    {
        // The event is logged before the checks, so it is recorded even when no teams or ids exist
        // and no screen opens.
        SipApplication.getInstance().getDomainManager().trackEventWithValue(screenId, "open.tagging", "", null, null);

        // Non-empty team objects win over ids. If both lists are null or empty, nothing is
        // launched.
        if (teams != null && !teams.isEmpty())
        {
            Intent intent = TagPostActivity.newIntentWithTeams(getActivity(), mediaWrapper, teams);
            startActivityForResult(intent, 102);
        }
        else if (teamIds != null && !teamIds.isEmpty())
        {
            Intent intent = TagPostActivity.newIntentWithTeamGuids(getActivity(), mediaWrapper, teamIds);
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so the item stays as it was.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 102:
                {
                    // The tagging screen returns the tagged item under "media", and it replaces
                    // the matching entry.
                    MediaWrapper tag = (MediaWrapper) data.getParcelableExtra("media");
                    adapter.updateMedia(tag);
                }
                break;

                case 301:
                {
                    // The full-screen screen returns either an edited item under "media" or a
                    // removed one under "delete"; "media" is checked first.
                    MediaWrapper editedMediaWrapper = data.getParcelableExtra("media");

                    if (editedMediaWrapper != null)
                        adapter.updateMedia(editedMediaWrapper);
                    else
                    {
                        MediaWrapper deletedMediaWrapper = data.getParcelableExtra("delete");

                        // This goes through the adapter's overridden delete callback, so removing
                        // the last item here also closes the screen.
                        if (deletedMediaWrapper != null)
                            adapter.onDeleteRequested(deletedMediaWrapper);
                    }
                }
                break;

                default:
                    break;
            }
        }
    }
}
