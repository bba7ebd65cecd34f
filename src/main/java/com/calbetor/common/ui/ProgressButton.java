/*
 * Button that swaps itself for a loading indicator. init reads the button text, progress text and
 * a mini flag from XML, inflates the mini or full layout, loads four slide animations and routes
 * button clicks to the listener given to setOnProgressButtonClicked. showLoader slides the button
 * out to the left and the loader in from the right, and hideLoader reverses this. The animating
 * flag is set by showLoader and cleared only when the loader has finished hiding, so showLoader
 * cannot restart in between. The texts, mini mode and main color are saved and restored through
 * SavedState.
 */
package com.calbetor.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;

public class ProgressButton extends RelativeLayout implements View.OnClickListener {

  @BindView(R.id.probutton_progresswheel) ProgressWheel mProgressWheel;

  @BindView(R.id.probutton_btn) Button mButton;

  @BindView(R.id.probutton_text) TextView mText;

  @BindView(R.id.probutton_loader_layout) View mLoader;

  /**
   * Loaded once in init and reused, so each showLoader or hideLoader call replaces the listener on
   * the same Animation object.
   */
  private Animation hideToLeftAnim;
  private Animation hideToRightAnim;
  private Animation showFromRightAnim;
  private Animation showFromLeftAnim;

  /**
   * Both start empty, but init overwrites them with TypedArray.getString, which gives null when
   * the attribute is absent.
   */
  private String progressText = "";
  private String buttonText = "";

  private OnProgressButtonClickListener clickListener;

  /**
   * Not part of SavedState, so it is false again after a restore.
   */
  private boolean animating;
  /**
   * Picks the layout once in init. Restoring a different value later changes only which texts
   * refreshView applies, not the inflated layout.
   */
  private boolean miniView;

  /**
   * The color an enabled full-size button returns to; every setBackgroundColor call updates it.
   */
  private int mainColor;

  public ProgressButton(Context context) {
    super(context);
    init(context, null);
  }

  public ProgressButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // Android restores this state only for views that have an id. animating and the click listener
    // are not saved.
    Parcelable superState = super.onSaveInstanceState();
    SavedState ss = new SavedState(superState);
    ss.miniView = miniView;
    ss.progressText = progressText;
    ss.buttonText = buttonText;
    ss.mainColor = mainColor;

    return ss;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    if (!(state instanceof SavedState)) {
      // State not created by this class goes straight to the superclass.
      super.onRestoreInstanceState(state);
    } else {
      SavedState ss = (SavedState) state;
      super.onRestoreInstanceState(ss.getSuperState());
      miniView = ss.miniView;
      progressText = ss.progressText;
      buttonText = ss.buttonText;
      mainColor = ss.mainColor;
      // Reapplies the restored texts. mainColor is restored but reaches the button only on the
      // next setEnabled(true) or setBackgroundColor.
      refreshView();

    }
  }

  private void init(Context context, AttributeSet attrs) {
    final TypedArray a =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0);
    try {
      buttonText = a.getString(R.styleable.ProgressButton_buttonText);
      progressText = a.getString(R.styleable.ProgressButton_progressText);
      miniView = a.getBoolean(R.styleable.ProgressButton_miniView, false);
    } finally {
      a.recycle();
    }

    // miniView must be read before inflation because it selects the layout. The mini layout may
    // lack the progress text view, which the binding treats as optional.
    LayoutInflater.from(context)
        .inflate(miniView ? R.layout.progress_button_mini : R.layout.progress_button, this, true);
    // Turns on ButterKnife's debug logging for the whole process, not just for this view.
    ButterKnife.setDebug(true);
    ButterKnife.bind(this);

    mainColor = getResources().getColor(R.color.progress_button_main_color);

    hideToLeftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pb_hide_to_left);
    hideToRightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pb_hide_to_right);
    showFromRightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pb_show_from_right);
    showFromLeftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pb_show_from_left);

    // The layout itself handles clicks so that onClick can check its own enabled state before
    // calling the listener.
    mButton.setOnClickListener(this);
    refreshView();
  }

  private void refreshView() {
    // Mini mode leaves mText alone, since that view may be absent in the mini layout.
    if (miniView) {
      applyMiniText();
    } else {
      applyNormalText();
    }
  }

  private void applyMiniText() {
    mButton.setText(buttonText);
  }

  private void applyNormalText() {
    mButton.setText(buttonText);
    mText.setText(progressText);
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Enables both the layout and the inner button, then recolors according to the mode.
    super.setEnabled(enabled);
    mButton.setEnabled(enabled);
    if (!miniView) {
      setEnabledNormalView(enabled);
    } else {
      setEnabledMiniView(enabled);
    }
  }

  private void setEnabledMiniView(boolean enabled) {
    if (enabled) {
      mButton.setTextColor(getResources().getColor(R.color.white));
    } else {
      mButton.setTextColor(getResources().getColor(R.color.grey_light_2));
    }
  }

  /**
   * Disabling paints the button directly, so mainColor keeps the enabled color, and enabling goes
   * through setBackgroundColor to bring it back. Example: after setBackgroundColor(red),
   * setEnabled(false) shows grey and setEnabled(true) shows red again.
   */
  private void setEnabledNormalView(boolean enabled) {
    if (enabled) {
      setBackgroundColor(mainColor);
    } else {
      mButton.setBackgroundColor(getResources().getColor(R.color.grey_light_2));
    }
  }

  /**
   * Colors only the inner button, not this layout, and records the color as mainColor.
   */
  @Override
  public void setBackgroundColor(int color) {
    mainColor = color;
    mButton.setBackgroundColor(color);
  }

  @Override
  public void onClick(View view) {
    // The listener fires only while this layout is enabled; with no listener set, a click does
    // nothing.
    if (isEnabled() && this.clickListener != null) {
      this.clickListener.onClicked(this);
    }
  }

  public void showLoader() {
    // Skipped while the loader is visible or a show/hide cycle is still running.
    if (mLoader.getVisibility() == View.VISIBLE || animating) {
      return;
    }
    animating = true;
    mButton.startAnimation(hideToLeftAnim);
    hideToLeftAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {}

      @Override
      public void onAnimationEnd(Animation animation) {
        // The button becomes invisible only when the slide-out ends, so it stays drawn during the
        // animation.
        mButton.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {}
    });

    // The loader is made visible before its slide-in so the animation can be seen.
    mLoader.setVisibility(View.VISIBLE);
    mLoader.startAnimation(showFromRightAnim);
  }

  public void hideLoader() {
    // Only INVISIBLE returns early; a loader that is GONE still runs the hide animation.
    if (mLoader.getVisibility() == View.INVISIBLE) {
      return;
    }

    mLoader.startAnimation(hideToRightAnim);
    hideToRightAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {}

      @Override
      public void onAnimationEnd(Animation animation) {
        mLoader.setVisibility(View.INVISIBLE);
        // Clearing animating here, not in hideLoader, blocks showLoader until the loader has fully
        // slid out.
        animating = false;
      }

      @Override
      public void onAnimationRepeat(Animation animation) {}
    });

    mButton.setVisibility(View.VISIBLE);
    // Re-enables only the inner button; the layout's enabled state, which onClick checks, is left
    // as it is.
    mButton.setEnabled(true);
    mButton.startAnimation(showFromLeftAnim);
  }

  /**
   * Text set directly on the returned button bypasses buttonText, so refreshView after a restore
   * writes buttonText back over it.
   */
  public Button getButton() {
    return mButton;
  }

  /**
   * The field is updated as well, so the text is saved and survives a restore.
   */
  public void setButtonText(String buttonText) {
    this.buttonText = buttonText;
    this.mButton.setText(this.buttonText);
  }

  /**
   * The field is updated as well, so the text is saved and survives a restore.
   */
  public void setProgressText(String progressText) {
    this.progressText = progressText;
    this.mText.setText(this.progressText);
  }

  public void setOnProgressButtonClicked(OnProgressButtonClickListener listener) {
    this.clickListener = listener;
  }

  /**
   * The Parcel constructor and writeToParcel must keep the same order: progressText, buttonText,
   * miniView as one byte, then mainColor.
   */
  static class SavedState extends BaseSavedState {
    String progressText;
    String buttonText;
    boolean miniView;
    int mainColor;

    SavedState(Parcelable superState) {

      super(superState);
    }

    private SavedState(Parcel in) {
      super(in);
      this.progressText = in.readString();
      this.buttonText = in.readString();
      this.miniView = in.readByte() != 0;
      this.mainColor = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeString(this.progressText);
      out.writeString(this.buttonText);
      // The boolean travels as a byte, 1 for true and 0 for false; any nonzero byte reads back as
      // true.
      out.writeByte(this.miniView ? (byte) 1 : (byte) 0);
      out.writeInt(this.mainColor);
    }

    /**
     * Parcelable requires this field to rebuild SavedState from a Parcel and to create arrays of
     * it.
     */
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      public SavedState createFromParcel(Parcel in) {

        return new SavedState(in);
      }

      public SavedState[] newArray(int size) {

        return new SavedState[size];
      }
    };
  }

  /**
   * Receives the ProgressButton itself, not the inner Button.
   */
  public interface OnProgressButtonClickListener {
    void onClicked(ProgressButton progressButton);
  }
}
