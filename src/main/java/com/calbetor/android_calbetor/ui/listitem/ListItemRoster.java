/*
 * A roster row built on ListItemGenericRoster, which supplies item, mNumber, mProfileImage, paint,
 * greyCardsIfNotInApp, updateIndicators and updateProfileImage. bind stores the Rosterable and the
 * highlight flag. refreshViews then clears the old profile image, applies the grayscale layer,
 * sets the background and redraws the indicators, text and image, in that order. Every constructor
 * prepares the inherited paint as a zero-saturation colour filter. When the inherited flag is set,
 * that paint is applied to the whole container for members not in the app.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Rosterable;

public class ListItemRoster extends ListItemGenericRoster {

  @BindView(R.id.container)
  View mContainer;
  @BindView(R.id.full_name)
  TextView mFullName;
  @BindView(R.id.background)
  View mBackground;
  @BindView(R.id.list_item_roster_role)
  TextView mRoleText;

  /**
   * Chooses a light grey background over white when the row is drawn.
   */
  private boolean highlighted;

  @Override
  protected void refreshContent() {
    mFullName.setText(item.getFullName());

    //Show number
    if (TextUtils.isEmpty(item.getNumber())) {
      // GONE also frees the space, so an empty or null number leaves no gap.
      mNumber.setVisibility(GONE);
    } else {
      // For example, a number "7" is shown as "#7".
      mNumber.setText("#" + item.getNumber());
      mNumber.setVisibility(VISIBLE);
    }

    mRoleText.setText(item.getRoleCode());
  }

  /**
   * All four constructors set up the grayscale paint after the superclass has initialised its own
   * state.
   */
  public ListItemRoster(Context context) {
    super(context);
    setupGrayscaleFilter();
  }

  public ListItemRoster(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupGrayscaleFilter();
  }

  public ListItemRoster(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupGrayscaleFilter();
  }

  public ListItemRoster(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setupGrayscaleFilter();
  }

  /**
   * Stores the item and the flag, then redraws. A null item leaves the views unchanged.
   */
  public void bind(Rosterable item, boolean highlighted) {
    this.item = item;
    this.highlighted = highlighted;
    refreshViews();
  }

  @Override
  protected void refreshDetails() {
    //If the player is not in the app, show the grey profile pics
    if (greyCardsIfNotInApp) {
      // When greyCardsIfNotInApp is false, the container's layer type is left as it was.
      if (item.isInApp()) {
        //If the player is in the app, we don't show B&W
        mContainer.setLayerType(View.LAYER_TYPE_NONE, null);
      } else {
        // A hardware layer drawn with the grayscale paint greys out the container and all of its
        // children together.
        mContainer.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
      }
    }
  }

  private void setupGrayscaleFilter() {
    //Add filter for grayscale images
    ColorMatrix matrix = new ColorMatrix();
    // A saturation of 0 makes a matrix that maps every colour to grey.
    matrix.setSaturation(0);
    paint.setColorFilter(new ColorMatrixColorFilter(matrix));
  }

  /**
   * Runs only when an item is set, and clears the old profile image before the details and content
   * are redrawn.
   */
  private void refreshViews() {
    if (item != null) {
      com.bumptech.glide.Glide.with(SipApplication.getAppContext())
              .clear(mProfileImage);

      refreshDetails();

      //Set background
      if (highlighted) {
        mBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_grey_background));
      } else {
        mBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
      }

      // updateProfileImage runs last, after the text and indicators are set.
      updateIndicators();
      refreshContent();
      updateProfileImage();
    }
  }
}
