/*
 * Hosts the posting screen in a layout without a toolbar. It reads the team guid, post, media
 * files and album from the launching intent, lets saved state override them on recreation, and
 * pushes all four into a SimplePostingFragment found by tag or newly added. The album decides the
 * analytics source, and back logs a cancel event unless the fragment reports that it is posting.
 * onRefresh and saved state share the same four keys, and newIntent writes three of them, which
 * leaves feedItem null.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

import java.util.ArrayList;
import java.util.List;

@AppDeepLink("post")
public class SimplePostingActivity extends AuthenticatedActivity
{
    public final static String LOG_TAG = SimplePostingActivity.class.getSimpleName();
    private SimplePostingFragment fragment;
    private GenericPost feedItem;
    private List<MediaFileEntry> mediaFiles;
    private Album album;
    private String teamGuid;
    /**
     * Chosen in onCreate from whether an album is present, and used as the event category when
     * back is pressed.
     */
    private String analyticsSource;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_no_toolbar);
        ButterKnife.bind(this);
        // Intent extras are read first so that the saved-state block below can overwrite them.
        onRefresh();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = (SimplePostingFragment) fragmentManager.findFragmentByTag("simple_posting");
        // After recreation the fragment manager has already restored the fragment under this tag,
        // so it is created and added only once.
        if (fragment == null)
        {
            fragment = SimplePostingFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, "simple_posting").commit();
        }

        if (savedInstanceState != null)
        {
            teamGuid = savedInstanceState.getString("teamGuid");
            feedItem = savedInstanceState.getParcelable("feedItem");
            mediaFiles = savedInstanceState.getParcelableArrayList("image");
            album = savedInstanceState.getParcelable("album");
        }

        // A null album gives "UGC.feed" and any album gives "UGC.team"; for example, newIntent
        // with a null album yields UGC.feed.
        if (album == null)
            analyticsSource = "UGC.feed";
        else
            analyticsSource = "UGC.team";

        // The data is pushed on every onCreate, including recreation, so the restored fragment
        // receives it again.
        fragment.setTeamGuid(teamGuid);
        fragment.setPost(feedItem);
        fragment.dispatchMedia(mediaFiles);
        fragment.setAlbum(album);
    }

    private void onRefresh()
    {
        Bundle b = getIntent().getExtras();

        if (b != null)
        {
            teamGuid = b.getString("teamGuid");
            feedItem = b.getParcelable("feedItem");
            mediaFiles = b.getParcelableArrayList("image");
            album = b.getParcelable("album");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("teamGuid", teamGuid);
        outState.putParcelable("feedItem", feedItem);
        outState.putParcelableArrayList("image", (ArrayList<? extends Parcelable>) mediaFiles);
        outState.putParcelable("album", album);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        // Any exception from the framework's restore is logged and swallowed, so the screen
        // carries on with the values already applied in onCreate.
        try
        {
            super.onRestoreInstanceState(savedInstanceState);
        }
        catch (Exception e)
        {
            Log.e(LOG_TAG, "", e);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Cancel is tracked only when no post is in progress, and isPosting is checked before
        // super finishes the activity.
        if (!fragment.isPosting())
            SipApplication.getInstance().getDomainManager().trackEventWithValue(analyticsSource,"cancel","",null,null);

        super.onBackPressed();
        // Set after super so the exit uses a fade-in with a slide to the bottom instead of the
        // default animation.
        overridePendingTransition(android.R.anim.fade_in, R.anim.hide_to_bottom);
    }

    /**
     * Builds the launch intent. No feed item is set, so onRefresh reads null for it.
     */
    public static Intent newIntent (Context context, String teamGuid, ArrayList<? extends Parcelable> mediaList, Album album)
    {
        Intent intent = new Intent (context, SimplePostingActivity.class);
        intent.putExtra("teamGuid", teamGuid);
        intent.putParcelableArrayListExtra("image", mediaList);
        intent.putExtra("album", album);

        return intent;
    }
}
