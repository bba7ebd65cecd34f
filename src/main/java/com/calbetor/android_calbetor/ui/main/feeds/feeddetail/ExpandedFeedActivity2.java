/*
 * Opens the detail screen for one feed item. onCreate reads the extras that createIntent writes,
 * or only a feed guid, and builds a FeedDetailFragment2 whose conversation id is formed from that
 * guid. It then places the fragment in the container on first creation. When a full item was
 * parcelled, the fragment gets it directly; otherwise it gets just the guid and its presenter
 * fetches the item.
 */
package com.calbetor.android_calbetor.ui.main.feeds.feeddetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

@AppDeepLink("feed/item/{feedguid}")
public class ExpandedFeedActivity2 extends AuthenticatedActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_no_toolbar);

        FeedDetailFragment2 feedDetailFragment;

        String feedGuid = null;

        BaseFeedItem feedItem = null;

        boolean scrollLastComment = false;
        boolean writeComment = false;
        if (getIntent().getExtras() != null) {
            feedGuid = getIntent().getExtras().getString("feedguid");
            feedItem = getIntent().getExtras().getParcelable("feed");
            scrollLastComment = getIntent().getExtras().getBoolean("scroll_last_comment", false);
            writeComment = getIntent().getExtras().getBoolean("write_comment", false);
        }

        // With no parcelled item, only the guid is passed on. Either way the conversation id is
        // the fixed prefix plus the item guid, e.g. guid abc gives conversation:GENERICFEED:abc.
        if (feedItem == null) {
            feedDetailFragment =
                FeedDetailFragment2.newInstance("conversation:GENERICFEED:" + feedGuid, feedGuid, scrollLastComment, writeComment);
        } else {
            feedDetailFragment = FeedDetailFragment2.newInstance("conversation:GENERICFEED:" + feedItem.getGuid(), feedItem, scrollLastComment,
                writeComment);
        }

        // After recreation the fragment manager brings back the earlier fragment, so the new one
        // is only added on first creation; replacing again would drop the restored instance and
        // its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, feedDetailFragment, FeedDetailFragment2.TAG).commit();
        }
    }

    public static Intent createIntent(Activity activity, BaseFeedItem feedItem, boolean scrollLastComment, boolean writeComment) {
        Intent intent = new Intent(activity, ExpandedFeedActivity2.class);
        intent.putExtra("feed", feedItem);
        intent.putExtra("feedguid", feedItem.getGuid());
        intent.putExtra("scroll_last_comment", scrollLastComment);
        intent.putExtra("write_comment", writeComment);
        return intent;
    }
}
