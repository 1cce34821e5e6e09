/*
 * Shows the detail of one exercise in three parts, each a text with a tappable image: the book
 * part, the zhid part with an optional video, and the expansion part. initViews reads the title,
 * child id and exercise id from the intent and creates the view model. initData then fetches the
 * detail, fills the texts and covers, and stores the three paths that the click handler later
 * hands to the web view or video player screens. The zhid image is hidden when the response has no
 * video path.
 */
package com.ellevio.kindergarten.parent.ui.classes.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.ExpansionDetailModel;
import com.ellevio.kindergarten.parent.ui.VideoPlayerActivity;
import com.ellevio.kindergarten.parent.ui.classes.viewmodel.ClassesExpansionViewModel;
import com.ellevio.kindergarten.parent.ui.webview.WebViewActivity;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

public class ExpansionDetailActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_book_title)
    TextView tvBookTitle;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.tv_zhid_title)
    TextView tvZhidTitle;
    @BindView(R.id.tv_zhid)
    TextView tvZhid;
    @BindView(R.id.img_zhid)
    ImageView imgZhid;
    @BindView(R.id.tv_expansion_title)
    TextView tvExpansionTitle;
    @BindView(R.id.tv_expansion)
    TextView tvExpansion;
    @BindView(R.id.img_expansion)
    ImageView imgExpansion;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_book_title_hint)
    TextView tvBookTitleHint;
    @BindView(R.id.tv_book_hint)
    TextView tvBookHint;
    @BindView(R.id.tv_zhid_title_hint)
    TextView tvZhidTitleHint;
    @BindView(R.id.tv_zhid_hint)
    TextView tvZhidHint;
    @BindView(R.id.ly_img_zhid)
    FrameLayout lyImgZhid;
    @BindView(R.id.tv_expansion_title_hint)
    TextView tvExpansionTitleHint;
    @BindView(R.id.tv_expansion_hint)
    TextView tvExpansionHint;
    @BindView(R.id.compat_toolbar)
    CompatToolbar compatToolbar;

    /**
     * Set from the "title" extra and shown as the toolbar title; the fetched detail does not
     * change it.
     */
    private String title;
    /**
     * These three paths start null and are filled only by a successful fetch, so a tap before then
     * passes null to the target screen.
     */
    private String videoPath;
    private String bookPath;
    private String expansionPath;

    private int exerciseId;
    private int childId;
    private ClassesExpansionViewModel viewModel;

    /**
     * The arguments come exercise id before child id, while the extras are written in the other
     * order; each still lands under its own key.
     */
    public static void go(Context from, String title, int exerciseId, int childId) {
        Intent intent = new Intent(from, ExpansionDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("child_id", childId);
        intent.putExtra("exercise_id", exerciseId);
        from.startActivity(intent);
    }

    @OnClick({R.id.btn_back, R.id.img_book, R.id.img_zhid, R.id.img_expansion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_book:
                // bookPath and expansionPath are passed as the server returned them, without the
                // server_url prefix that the cover loads add.
                WebViewActivity.goBook(getContext(), bookPath);
                break;
            case R.id.img_zhid:
                // The video path also goes to the player unprefixed.
                VideoPlayerActivity.go(getContext(), videoPath, "");
                break;
            case R.id.img_expansion:
                // The expansion screen also receives childId and exerciseId from this screen's
                // intent.
                WebViewActivity.goExpansion(getContext(), expansionPath, childId, exerciseId);
                break;
        }
    }

    @Override
    protected void initData() {
        viewModel.getExpansionDetail(exerciseId, new ResponseObserver<BaseModel<ExpansionDetailModel>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<ExpansionDetailModel> model) {
                // A non-zero code toasts the server message and leaves every text, image and path
                // as it was.
                if (model.getCode() == 0) {
                    expansionPath = model.getData().getH_file_path();
                    videoPath = model.getData().getVideo_path();
                    bookPath = model.getData().getTb_file_path();
                    tvBook.setText(model.getData().getTb_name());
                    // Relative cover paths become full addresses by prefixing the server_url
                    // string resource.
                    Glide.with(getContext())
                            .load(getString(R.string.server_url) + model.getData().getTb_cover_path())
                            .into(imgBook);
                    tvZhid.setText(model.getData().getDescription());
                    // Only the zhid part depends on the response. When video_path is empty its
                    // hint and image frame are hidden, while the book and expansion parts are
                    // always shown.
                    if (TextUtils.isEmpty(model.getData().getVideo_path())) {
                        tvZhidHint.setVisibility(View.GONE);
                        lyImgZhid.setVisibility(View.GONE);
                    } else {
                        // The video path itself is loaded into imgZhid as its picture.
                        Glide.with(getContext())
                                .load(getString(R.string.server_url) + model.getData().getVideo_path())
                                .into(imgZhid);
                        tvZhidHint.setVisibility(View.VISIBLE);
                        lyImgZhid.setVisibility(View.VISIBLE);
                    }
                    tvExpansion.setText(model.getData().getH_name());
                    Glide.with(getContext())
                            .load(getString(R.string.server_url) + model.getData().getH_cover_path())
                            .into(imgExpansion);
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        title = getIntent().getStringExtra("title");
        childId = getIntent().getIntExtra("child_id", 0);
        exerciseId = getIntent().getIntExtra("exercise_id", 0);
        tvTitle.setText(title);

        // initData uses this view model together with exerciseId, so it can run only after
        // initViews.
        viewModel = getViewModel(ClassesExpansionViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expansion_detail;
    }
}
