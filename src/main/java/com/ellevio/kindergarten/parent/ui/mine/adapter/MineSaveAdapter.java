/*
 * Shows a list of strings as titled image tiles, sizing each tile's image from the screen width so
 * that three fit across a row.
 */
package com.ellevio.kindergarten.parent.ui.mine.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.util.AppManager;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.List;

public class MineSaveAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public MineSaveAdapter(int layoutResId, @Nullable List<String> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, String s) {
    // The cast requires the image's parent to be a RelativeLayout; any other parent throws
    // ClassCastException here.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getView(R.id.image)
      .getLayoutParams();
    // three items per row, each 4:5 (width:height)
    params.width = (AppManager.getScreenWidth(getContext()) - SmartUtil.dp2px(60.0F)) / 3;
    // Example: on a 1080 px screen at density 3, 60dp is 180 px, so width is (1080 - 180) / 3 =
    // 300 and height is 300 * 5 / 4 = 375; both divisions truncate.
    params.height = params.width * 5 / 4;
    holder.getView(R.id.image).setLayoutParams(params);
    holder.setText(R.id.textTitle, s);

  }
}
