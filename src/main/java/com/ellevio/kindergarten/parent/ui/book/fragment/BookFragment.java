/*
 * Shows three grade sections under a top banner, each a three-column grid of at most three book
 * previews. initViews builds one FragmentBookAdapter per section over a preview list. loadBookList
 * refills those lists and the matching full lists from BookViewModel on every resume and whenever
 * the fragment is shown again. Tapping a preview opens BookDetailActivity with that book's fields,
 * and tapping a section's button opens BookMoreActivity with the section's full list. loadBookList
 * uses viewModel and the adapters, so initViews must have run before it.
 */
package com.ellevio.kindergarten.parent.ui.book.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.aac.BaseFragment;
import com.ellevio.kindergarten.parent.observer.ResponseObserver;
import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.BookModel;
import com.ellevio.kindergarten.parent.ui.book.activity.BookDetailActivity;
import com.ellevio.kindergarten.parent.ui.book.activity.BookMoreActivity;
import com.ellevio.kindergarten.parent.ui.book.adapter.FragmentBookAdapter;
import com.ellevio.kindergarten.parent.ui.book.viewmodel.BookViewModel;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.ellevio.kindergarten.parent.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookFragment extends BaseFragment {

    @BindView(R.id.rv_book_1)
    RecyclerView recyclerViewBook1;
    @BindView(R.id.rv_book_2)
    RecyclerView recyclerViewBook2;
    @BindView(R.id.rv_book_3)
    RecyclerView recyclerViewBook3;
    @BindView(R.id.iv_top)
    ImageView imgTop;
    @BindView(R.id.fl_btn_book_1)
    FrameLayout flBtnBook1;
    @BindView(R.id.fl_btn_book_2)
    FrameLayout flBtnBook2;
    @BindView(R.id.fl_btn_book_3)
    FrameLayout flBtnBook3;

    private FragmentBookAdapter adapterBook1;
    private FragmentBookAdapter adapterBook2;
    private FragmentBookAdapter adapterBook3;
    private BookViewModel viewModel;
    /**
     * The preview lists are handed to the adapters in initViews, so they are changed in place
     * (clear then addAll) and must never be reassigned, or the grids would keep showing the old
     * list.
     */
    private ArrayList<BookModel.ListBean> previewBook1 = new ArrayList<>();
    private ArrayList<BookModel.ListBean> previewBook2 = new ArrayList<>();
    private ArrayList<BookModel.ListBean> previewBook3 = new ArrayList<>();
    /**
     * The full lists hold every book of a section from the last successful load and go to
     * BookMoreActivity; before any load they are empty.
     */
    private ArrayList<BookModel.ListBean> fullListBook1 = new ArrayList<>();
    private ArrayList<BookModel.ListBean> fullListBook2 = new ArrayList<>();
    private ArrayList<BookModel.ListBean> fullListBook3 = new ArrayList<>();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again through show/hide gets no onResume, so the list is reloaded here
        // too.
        if (!hidden) loadBookList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the sections refresh whenever the host comes back to the
        // foreground.
        loadBookList();
    }

    @OnClick({R.id.fl_btn_book_1, R.id.fl_btn_book_2, R.id.fl_btn_book_3})
    public void onViewClicked(View view) {
        // Each button passes its section's grade label and full list; the list is whatever the
        // last load left, or empty if none has finished.
        switch (view.getId()) {
            case R.id.fl_btn_book_1: {
                BookMoreActivity.go(getContext(), "小班", fullListBook1);
                break;
            }
            case R.id.fl_btn_book_2: {
                BookMoreActivity.go(getContext(), "中班", fullListBook2);
                break;
            }
            case R.id.fl_btn_book_3: {
                BookMoreActivity.go(getContext(), "大班", fullListBook3);
                break;
            }
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_book, container, false);
    }

    @Override
    protected void initViews(View view) {
        // Must run before any loadBookList call, which reads viewModel and the three adapters.
        viewModel = getViewModel(BookViewModel.class);
        // Three columns match the three-book cap in loadBookList, so each section fills one row.
        recyclerViewBook1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Passes a 15dp size and a white colour to RecycleViewDivider for the horizontal
        // orientation.
        recyclerViewBook1.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager
                .HORIZONTAL, SmartUtil.dp2px(15.0F), getResources().getColor(R.color.white, null)));
        adapterBook1 = new FragmentBookAdapter(R.layout.item_book, previewBook1);
        // AlphaIn fades rows in; with first-only set, the fade does not replay for items already
        // shown.
        adapterBook1.setAnimationFirstOnly(true);
        adapterBook1.setAnimationEnable(true);
        adapterBook1.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // position indexes previewBook1 directly because that is the adapter's own data list; the
        // book's id, name, cover path, grade and semester go on to the detail page.
        adapterBook1.setOnItemClickListener((adapter, view1, position) -> {
            BookDetailActivity.go(getContext(), previewBook1.get(position).getId(), previewBook1.get
                    (position).getName(), previewBook1.get(position).getCover_path(), previewBook1
                    .get(position).getGrade(), previewBook1.get(position).getSemester());
        });
        recyclerViewBook1.setAdapter(adapterBook1);
        // Sections two and three repeat the same setup over their own preview lists.
        recyclerViewBook2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewBook2.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager
                .HORIZONTAL, SmartUtil.dp2px(15.0F), getResources().getColor(R.color.white, null)));
        adapterBook2 = new FragmentBookAdapter(R.layout.item_book, previewBook2);
        adapterBook2.setAnimationFirstOnly(true);
        adapterBook2.setAnimationEnable(true);
        adapterBook2.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapterBook2.setOnItemClickListener((adapter, view1, position) -> {
            BookDetailActivity.go(getContext(), previewBook2.get(position).getId(), previewBook2.get
                    (position).getName(), previewBook2.get(position).getCover_path(), previewBook2
                    .get(position).getGrade(), previewBook2.get(position).getSemester());
        });
        recyclerViewBook2.setAdapter(adapterBook2);
        recyclerViewBook3.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewBook3.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager
                .HORIZONTAL, SmartUtil.dp2px(15.0F), getResources().getColor(R.color.white, null)));
        adapterBook3 = new FragmentBookAdapter(R.layout.item_book, previewBook3);
        adapterBook3.setAnimationFirstOnly(true);
        adapterBook3.setAnimationEnable(true);
        adapterBook3.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        adapterBook3.setOnItemClickListener((adapter, view1, position) -> {
            BookDetailActivity.go(getContext(), previewBook3.get(position).getId(), previewBook3.get
                    (position).getName(), previewBook3.get(position).getCover_path(), previewBook3
                    .get(position).getGrade(), previewBook3.get(position).getSemester());
        });
        recyclerViewBook3.setAdapter(adapterBook3);
    }

    private void loadBookList() {
        // The observer is registered with getDisposableList(); each onNext rebuilds all three
        // sections from one response.
        viewModel.getBookList(new ResponseObserver<BaseModel<List<BookModel>>>(getDisposableList()) {
            @Override
            public void onNext(BaseModel<List<BookModel>> model) {
                // Each grade shows at most three books; the full lists back the "more" pages.
                previewBook1.clear();
                fullListBook1.clear();
                // The response must hold at least three entries, with indexes 0, 1 and 2 mapping
                // to sections one to three; a shorter list makes get throw.
                fullListBook1.addAll(model.getData().get(0).getList());
                // subList gives a view, and addAll copies its elements into the preview. With five
                // books the preview gets the first three and the full list gets all five; with two
                // books, both get the same two.
                if (model.getData().get(0).getList().size() > 3) previewBook1.addAll(model.getData
                        ().get(0).getList().subList(0, 3));
                else previewBook1.addAll(model.getData().get(0).getList());
                // notifyDataSetChanged is required because the list was changed in place rather
                // than through the adapter.
                adapterBook1.notifyDataSetChanged();
                previewBook2.clear();
                fullListBook2.clear();
                fullListBook2.addAll(model.getData().get(1).getList());
                if (model.getData().get(1).getList().size() > 3) previewBook2.addAll(model.getData
                        ().get(1).getList().subList(0, 3));
                else previewBook2.addAll(model.getData().get(1).getList());
                adapterBook2.notifyDataSetChanged();
                previewBook3.clear();
                fullListBook3.clear();
                fullListBook3.addAll(model.getData().get(2).getList());
                if (model.getData().get(2).getList().size() > 3) previewBook3.addAll(model.getData
                        ().get(2).getList().subList(0, 3));
                else previewBook3.addAll(model.getData().get(2).getList());
                adapterBook3.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgTop.getLayoutParams();
        // requireNonNull throws if the fragment has no context.
        params.width = AppManager.getScreenWidth(Objects.requireNonNull(getContext()));
        // Keeps the banner at a 1125:525 shape: a 1080 width gives 1080 * 525 / 1125 = 504,
        // multiplying first so the integer division loses nothing here.
        params.height = params.width * 525 / 1125;
        imgTop.setLayoutParams(params);
        Glide.with(Objects.requireNonNull(getActivity())).load(R.mipmap.ic_top).into(imgTop);
    }
}
