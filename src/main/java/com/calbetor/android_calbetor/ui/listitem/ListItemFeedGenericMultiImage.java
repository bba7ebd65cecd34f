/*
 * Shows up to three photos from a post's media list in fixed tiles, and a "+N" overlay at the
 * fourth position when the list is longer. setmItem stores the post and calls the inherited
 * updateViews. bindImage hides every tile, then walks the media list in order and uses each item's
 * position to choose a tile. Every media item takes a position whatever its type, so a video or
 * other item uses up a slot without filling it. The view fields are filled by the companion
 * binding class.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.ui.assets.MediaQueryHelper;

public class ListItemFeedGenericMultiImage extends ListItemFeedGeneric {

    @BindView(R.id.feed_image_video_2_area)
    View mImageVideo2Container;

    @BindView(R.id.feed_tag_photo_left)
    View mTagPhotosLeftButton;

    @BindView(R.id.feed_tag_photo_right)
    View mTagPhotosRightButton;

    @BindView(R.id.feed_image_1)
    ImageView mImage1;

    @BindView(R.id.feed_image_2)
    ImageView mImage2;

    @BindView(R.id.feed_image_3)
    ImageView mImage3;

    @BindView(R.id.feed_more_container)
    View mMoreContainer;

    @BindView(R.id.feed_more_number)
    TextView mMoreNumber;

    public ListItemFeedGenericMultiImage(Context context) {
        super(context);
    }

    public ListItemFeedGenericMultiImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemFeedGenericMultiImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListItemFeedGenericMultiImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onRecycle() {

    }

    @Override
    public void setmItem(GenericPost item) {
        this.post = item;
        this.updateViews();
    }

    @Override
    protected void bindImage() {
        // Everything is hidden first so nothing from an earlier bind stays visible. INVISIBLE
        // keeps the tiles' space. The tag buttons use GONE and are not shown again here.
        mImage1.setVisibility(INVISIBLE);
        mImage2.setVisibility(INVISIBLE);
        mImage3.setVisibility(INVISIBLE);
        mTagPhotosLeftButton.setVisibility(GONE);
        mTagPhotosRightButton.setVisibility(GONE);
        mMoreContainer.setVisibility(INVISIBLE);

        // The second area starts at weight 0.5. A photo at position 1 sets it to 0 and a photo at
        // position 2 sets it back to 0.5, so exactly two photos end at 0, while one, or three or
        // more, end at 0.5.
        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f));

        // counter is the position in the media list, not the number of photos: for [video, photo]
        // the photo goes into the second tile and the first tile stays hidden.
        int counter = 0;
        for (Media m : post.getMediaList()) {
            if ("photo".equals(m.getmMediaType())) {
                switch (counter) {
                    case 0:
                        mImage1.setVisibility(VISIBLE);
                        MediaQueryHelper.loadImage(SipApplication.getAppContext(), m.getmUrl(), mImage1);
                        break;
                    case 1:
                        mImage2.setVisibility(VISIBLE);
                        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0f));
                        MediaQueryHelper.loadImage(SipApplication.getAppContext(), m.getmUrl(), mImage2);
                        break;
                    case 2:
                        mImageVideo2Container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.5f));
                        mImage3.setVisibility(VISIBLE);
                        MediaQueryHelper.loadImage(SipApplication.getAppContext(), m.getmUrl(), mImage3);
                        break;
                    case 3:
                        mMoreContainer.setVisibility(VISIBLE);

                        // The fourth position shows the overlay instead of an image, so the count
                        // includes it and everything after it: six items give 6 - 3 = "+3".
                        int numberOfExtras = post.getMediaList().size() - 3;
                        mMoreNumber.setText("+" + String.valueOf(numberOfExtras));
                        break;
                    default:
                        break;
                }
            } else if("video".equals(m.getmMediaType())) {
                // A video fills no tile here. At position 3 it raises the same overlay a photo
                // would, while an item of any other type at that position leaves the overlay
                // hidden.
                if(counter == 3) {
                    mMoreContainer.setVisibility(VISIBLE);
                    int numberOfExtras = post.getMediaList().size() - 3;
                    mMoreNumber.setText("+" + String.valueOf(numberOfExtras));
                }
            }
            counter++;

            // The loop stops after four items. Later entries count only through the list size used
            // for the overlay.
            if (counter > 3) {
                break;
            }
        }
    }

    public ImageView getmImage1() {
        return mImage1;
    }

    public ImageView getmImage2() {
        return mImage2;
    }

    public ImageView getmImage3() {
        return mImage3;
    }
}
