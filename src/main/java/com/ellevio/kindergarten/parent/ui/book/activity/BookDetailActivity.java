/*
 * Shows one textbook's cover, name and grade/semester line, and lists its parts in a two-column
 * grid loaded from the server. The static go method packs the book's id and display fields into
 * the intent extras that initViews reads back. initViews must run before initData, because
 * loadBookDetails calls the view model that initViews obtains. The response fills bookDetails, the
 * same list object the adapter was given, and onItemClick reads that list by position. Only
 * position 0 opens the part's file; every other position offers to return to the main screen.
 */
package com.ellevio.kindergarten.parent.ui.book.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseActivity;
import com.ellevio.kindergarten.parent.app.ParentApplication;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.BookDetailModel;
import com.ellevio.kindergarten.parent.ui.MainActivity;
import com.ellevio.kindergarten.parent.ui.book.adapter.BookDetailAdapter;
import com.ellevio.kindergarten.parent.ui.book.viewmodel.BookViewModel;
import com.ellevio.kindergarten.parent.ui.webview.WebViewActivity;
import com.ellevio.kindergarten.parent.util.RecycleViewDivider;
import com.ellevio.kindergarten.parent.util.ToastUtils;
import com.ellevio.kindergarten.parent.widget.CommonDialog;
import com.ellevio.kindergarten.parent.widget.CompatToolbar;

import java.util.ArrayList;
import java.util.List;

public class BookDetailActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.compat_toolbar)
    CompatToolbar compatToolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_back)
    FrameLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_menu)
    TextView btnMenu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    /**
     * Id of the book whose parts are requested; it is 0 when the intent carries no "material_id"
     * extra.
     */
    private int materialId;

    private BookViewModel viewModel;

    private String bookName;

    private String grade;

    private String semester;

    private String coverPath;

    private BookDetailAdapter bookAdapter;

    /**
     * Shared with bookAdapter by reference, so it must be changed in place and never reassigned.
     */
    private  List<BookDetailModel> bookDetails = new ArrayList<>();


    /**
     * The extra keys written here must match the ones read in initViews. For example, go(ctx, 7,
     * name, path, grade, semester) leads to a request for material 7.
     */
    public static void go(Context context, int materialId, String name, String coverPath, String grade, String semester) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("material_id", materialId);
        intent.putExtra("name", name);
        intent.putExtra("cover_path", coverPath);
        intent.putExtra("grade", grade);
        intent.putExtra("semester", semester);
        context.startActivity(intent);
    }

    /**
     * Replaces the grid's contents with the server's list for materialId; a response with any
     * non-zero code leaves the current items in place and shows the message instead.
     */
    private void loadBookDetails(){
        viewModel.getBookDetail(materialId,new ResponseObserver<BaseModel<List<BookDetailModel>>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<List<BookDetailModel>> baseModel) {
                if (baseModel.getCode() == 0) {
                    // Clearing and refilling keeps the adapter's list reference valid, so
                    // notifyDataSetChanged redraws the new items.
                    bookDetails.clear();
                    bookDetails.addAll(baseModel.getData());
                    bookAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(baseModel.getMsg());
                }
            }
        });

    }

    @Override
    protected void initViews() {
        tvTitle.setText("教材详情");
        // Each value falls back to 0 or null when its extra is absent.
        materialId = getIntent().getIntExtra("material_id", 0);
        bookName = getIntent().getStringExtra("name");
        coverPath = getIntent().getStringExtra("cover_path");
        grade = getIntent().getStringExtra("grade");
        semester = getIntent().getStringExtra("semester");
        // The cover URL is the server_url string resource followed by the relative cover path
        // taken from the intent.
        Glide.with(getContext())
                .load(getString(R.string.server_url) + coverPath)
                .into(imgPic);
        // With grade "Grade 1" and semester "Spring", the line reads "Grade 1 Spring"; a missing
        // extra is concatenated as the text "null".
        tvDescription.setText(grade + " " + semester);
        tvName.setText(bookName);
        // Must be set before loadBookDetails runs from initData.
        viewModel = getViewModel(BookViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    /**
     * Position i indexes bookDetails directly. A tap on position 0 opens that part's file path,
     * while a tap on position 2 shows the dialog.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        // Only the first item opens here; the others point the user to the class page.
        switch (i) {
            case 0:
                WebViewActivity.goBook(getContext(),bookDetails.get(i).getFile_path());
                break;
            default:

                CommonDialog dialog = new CommonDialog(getContext());
                dialog.builder();
                dialog.setMessage("请前往班级查看");
                dialog.setPositiveButton("前往班级", view1 -> {
                    Intent intent = new Intent(ParentApplication.getContext(), MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required when starting from the application
                    // context. FLAG_ACTIVITY_CLEAR_TASK removes the activities already in that
                    // task, this one included, so MainActivity starts fresh.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ParentApplication.getContext().startActivity(intent);
                });
                dialog.setNegativeButton("关闭",view1 -> {

                });
                dialog.show();
                break;
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        // Two columns per row, with a white 20dp horizontal divider between items.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.HORIZONTAL, SmartUtil.dp2px(20), getColor(R.color.white)));
        bookAdapter = new BookDetailAdapter(R.layout.item_book_detail,bookDetails);
        // Each item fades in only the first time it appears, not again when scrolled back into
        // view.
        bookAdapter.setAnimationFirstOnly(true);
        bookAdapter.setAnimationEnable(true);
        bookAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        bookAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(bookAdapter);
        // Runs last, so the adapter already exists when the response calls notifyDataSetChanged.
        loadBookDetails();
    }
}
