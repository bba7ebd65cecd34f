/*
 * Edits the headline and body of a post and shows a link preview card for the first URL in the
 * body. Each text change is copied into the GenericPost held in item and passed to an optional
 * listener. Body changes also restart a one-second delayed task. That task takes the first URL in
 * the body, hands it to previewLoader, and in the callback shows or hides the card with a title, a
 * description and the first image. Every constructor inflates and binds the views, and setmItem
 * swaps in a post and copies its text into the fields.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.helper.RichTextHelper;

public class ListItemSimplePostingContent extends RelativeLayout {

    @BindView(R.id.headline) EditText mHeadline;
    @BindView(R.id.body) EditText mBody;
    @BindView(R.id.web_preview_container)View mWebPreviewContainer;
    @BindView(R.id.web_preview_title)TextView mWebPreviewTitle;
    @BindView(R.id.web_preview_description)TextView mWebPreviewDescription;
    @BindView(R.id.web_preview_image)ImageView mWebPreviewImage;

    private PostingContentListener textListener;
    /**
     * Starts as an empty post, so the text callbacks have something to write into before setmItem
     * is called.
     */
    GenericPost item = new GenericPost();
    private com.b.a.a.a.e_2 previewLoader = new com.b.a.a.a.e_2();
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that built this
     * view, and the preview task runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Runs only after the body has been left unchanged for one second; see onBodyTextChanged.
     */
    Runnable urlPreviewTask = new Runnable() {
        @Override
        public void run() {
            String url = RichTextHelper.firstUrl(mBody.getText().toString());
            if(!url.startsWith("http")){
                url = "http://"+url;
            }
            // If URLUtil rejects the result, the card is hidden and no load starts.
            if(URLUtil.isValidUrl(url)){
                previewLoader.a(new com.b.a.a.a.a_2() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void a(com.b.a.a.a.d_2 webPreview, boolean detect) {
                        // The card stays visible only when a preview arrives and webPreview.b() is
                        // non-empty. In every other case it is hidden, so a card left over from an
                        // earlier link goes away.
                        if(webPreview != null){
                            if(!TextUtils.isEmpty(webPreview.b())){
                                mWebPreviewContainer.setVisibility(View.VISIBLE);
                                mWebPreviewTitle.setText(webPreview.c());
                                mWebPreviewDescription.setText(webPreview.d());
                                // With no entries in webPreview.f(), the image view is hidden.
                                // Otherwise the first entry, cast to String, is loaded into it as
                                // a bitmap.
                                if(webPreview.f().size() == 0){
                                    mWebPreviewImage.setVisibility(View.GONE);
                                }else{
                                    mWebPreviewImage.setVisibility(View.VISIBLE);
                                    // An IllegalArgumentException from the Glide call is caught
                                    // and ignored, so the title and description still show.
                                    try{
                                        com.bumptech.glide.Glide.with(getContext()).asBitmap().load((String) webPreview.f().get(0)).into(mWebPreviewImage);
                                    }catch (IllegalArgumentException e){

                                    }
                                }
                            }else{
                                mWebPreviewContainer.setVisibility(View.GONE);
                            }
                        }else{
                            mWebPreviewContainer.setVisibility(View.GONE);
                        }
                    }
                },url,1);
            }else{
                mWebPreviewContainer.setVisibility(View.GONE);
            }
        }
    };

    public ListItemSimplePostingContent(Context context) {
        super(context);
        initViews(context);
    }

    public ListItemSimplePostingContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ListItemSimplePostingContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ListItemSimplePostingContent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // With attachToRoot true, the layout's views become children of this view and inflate
        // returns this view itself. ButterKnife.bind then applies
        // ListItemSimplePostingContent_ViewBinding, which also attaches the text watchers that
        // call the two handlers below.
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_simple_posting_content, this, true);
        ButterKnife.bind(this, v);
        mWebPreviewContainer.setVisibility(View.GONE);
        hideWebPreview();
    }

    @OnTextChanged(value = {R.id.headline}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onHeadlineTextChanged(Editable text){
        item.setHeadline(text.toString());
        if(textListener != null){
            textListener.onHeadlineChanged(text.toString());
        }
    }

    @OnTextChanged(value = {R.id.body}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onBodyTextChanged(Editable text){
        item.setBody(text.toString());
        // Removing the pending run before posting again spreads nothing: with edits at 0, 400 and
        // 900 ms, only one preview run happens, at 1900 ms.
        handler.removeCallbacks(urlPreviewTask);
        handler.postDelayed(urlPreviewTask,1000);
        if(textListener != null){
            textListener.onBodyChanged(text.toString());
        }
    }

    public void hideWebPreview(){
        mWebPreviewContainer.setVisibility(View.GONE);
    }

    public void setmTextListener(PostingContentListener contentListener) {
        textListener = contentListener;
    }

    public String getHeadlineError() {
        return mHeadline.getError().toString();
    }

    /**
     * Trimmed, unlike the text the change callbacks write into item.
     */
    public String getHeadLine() {
        return mHeadline.getText().toString().trim();
    }

    public String getBody(){
        return mBody.getText().toString().trim();
    }

    public EditText getBodyView(){
        return mBody;
    }

    public EditText getHeadlineView(){
        return mHeadline;
    }

    public void setmItem(GenericPost item){
        this.item = item;
        // Text is copied only when the views are bound and the post is non-null. setText then
        // fires the change callbacks, which write the same text back into the new item, notify the
        // listener and schedule a preview run for the body.
        if(mBody != null && item != null){
            mHeadline.setText(item.getHeadline());
            mBody.setText(item.getBody());
        }
    }

    public String getUrl(){
        return RichTextHelper.firstUrl(mBody.getText().toString());
    }

    public interface PostingContentListener {
        void onHeadlineChanged(String headLine);
        void onBodyChanged(String body);
    }
}
