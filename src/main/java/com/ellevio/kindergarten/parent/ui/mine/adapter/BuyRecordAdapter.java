/*
 * Fills one purchase-record row per BuyRecordModel: service type, start and end dates, record
 * time, price with a yuan sign, payment channel and order number.
 */
package com.ellevio.kindergarten.parent.ui.mine.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ellevio.kindergarten.parent.R;
import com.ellevio.kindergarten.parent.model.BuyRecordModel;

import java.util.List;

public class BuyRecordAdapter extends BaseQuickAdapter<BuyRecordModel, BaseViewHolder> {

  public BuyRecordAdapter(int layoutResId, @Nullable List<BuyRecordModel> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, BuyRecordModel item) {
    // Types 1 and 2 pick one of two fixed service labels; any other value sets nothing on tvType.
    if (item.getVip_type() == 1)
      holder.setText(R.id.tvType, "包月服务");
    else if (item.getVip_type() == 2)
      holder.setText(R.id.tvType, "包学期服务");
    holder.setText(R.id.tvTime1, item.getVip_start());
    holder.setText(R.id.tvTime2, item.getVip_end());
    holder.setText(R.id.tvRecordTime, item.getPtime());
    holder.setText(R.id.tvPrice, "￥" + item.getMoney());
    // Pay-method codes 1 and 2 map to two fixed payment-channel labels; any other code writes no
    // text to tvPayment.
    if (item.getPay_method() == 1)
      holder.setText(R.id.tvPayment, "微信");
    else if (item.getPay_method() == 2)
      holder.setText(R.id.tvPayment, "支付宝");
    holder.setText(R.id.tvOrderNum, item.getOrder_num());
  }
}
