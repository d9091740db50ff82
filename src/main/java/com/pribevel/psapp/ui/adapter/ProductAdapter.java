/*
 * Shows purchasable products as selectable cards in a RecyclerView, with at most one card
 * highlighted at a time. setDatas supplies the list and redraws it. A tap on a card clears the
 * checked flag on every item, marks the tapped item and stores it in checkedProduct, then redraws
 * all cards. onBindViewHolder styles each card only from that item's own checked flag, and fills
 * in a price and a feature summary built by getProductFeatureStr.
 */
package com.pribevel.psapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.network.Linq;
import com.sl.network.common.vo.ProductVO;
import com.pribevel.psapp.R;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final PayAdapterListener payAdapterListener;
    /**
     * Set by a card tap or by setCheckedProduct. It is kept apart from the items' checked flags,
     * so setting it alone does not change which card is highlighted.
     */
    private ProductVO checkedProduct;
    private List<ProductVO> datas;

    public ProductAdapter(Context context, PayAdapterListener callback) {
        this.context = context;
        this.payAdapterListener = callback;
    }

    public ProductVO getCheckedProduct() {
        return checkedProduct;
    }

    public ProductAdapter setCheckedProduct(ProductVO checkedProduct) {
        this.checkedProduct = checkedProduct;
        return this;
    }

    /**
     * Keeps the caller's list reference, so the checked flags that taps clear and set are changed
     * on the caller's items too.
     */
    public ProductAdapter setDatas(List<ProductVO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
        return this;
    }

    public List<ProductVO> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        ProductVO item = datas.get(position);
        // Every style choice here depends on isChecked, so a recycled view is fully restyled for
        // either state.
        h.itemRoot.setBackgroundResource(item.isChecked() ? R.drawable.item_pay_selected : R.drawable.item_pay_default);
        h.tvMoney.setTextColor(item.isChecked() ? Color.parseColor("#483507") : Color.parseColor("#FFFFFF"));
        h.tvUnit.setTextColor(item.isChecked() ? Color.parseColor("#483507") : Color.parseColor("#FFFFFF"));
        h.tvTime.setTextColor(item.isChecked() ? Color.parseColor("#483507") : Color.parseColor("#FFFFFF"));
        h.tvTip.setTextColor(item.isChecked() ? Color.parseColor("#483507") : Color.parseColor("#FFFFFF"));
        h.ivCheck.setImageResource(item.isChecked() ? R.drawable.pay_item_check : R.drawable.pay_item_uncheck);

        h.tvTime.setText("购买" + getProductFeatureStr(item));
        // stripTrailingZeros with toPlainString drops trailing decimal zeros without scientific
        // notation: 19.90 shows as 19.9, and 30.00 shows as 30 rather than 3E+1.
        h.tvMoney.setText(item.getPrice().stripTrailingZeros().toPlainString());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no card is bound before setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    /**
     * 获取商品特征描述
     *
     * @param product 商品VO
     * @return 包含商品特征文字描述的字符串
     */
    private String getProductFeatureStr(ProductVO product) {
        // Each feature becomes one line, and the lines are joined with newlines. A feature limited
        // by both count and time gives both parts with no separator: amount 10 and length 30 give
        // 10次 followed by 30 and the unit's text.
        return Linq.of(product.getProductFeatures())
                .map(productFeature -> {
                    StringBuilder sb = new StringBuilder();
                    if (productFeature.isLimitAmount()) {
                        sb.append(productFeature.getAmountDesc() + "次");
                    }
                    if (productFeature.isLimitExpireTime()) {
                        sb.append(productFeature.getExpireLength() + productFeature.getExpireUnit().getDesc());
                    }
                    // Only a feature with neither limit gets the permanent-membership label.
                    if (!productFeature.isLimitAmount() && !productFeature.isLimitExpireTime()) {
                        sb.append("永久会员");
                    }
                    return sb.toString();
                }).join("\n");
    }

    /**
     * Resets every item so that at most one stays checked after a tap. It does nothing before data
     * is set.
     */
    private void clearChecked() {
        if (datas != null) {
            for (ProductVO data : datas) {
                data.setChecked(false);
            }
        }
    }

    public interface PayAdapterListener {
        void onCheckMoney(String money);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View itemRoot;
        private final TextView tvTime;
        private final TextView tvMoney;
        private final TextView tvUnit;
        private final ImageView ivCheck;
        private final TextView tvTip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.itemRoot);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvUnit = itemView.findViewById(R.id.tvUnit);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvTip = itemView.findViewById(R.id.tvTip);
            // The holder sets itself as the click handler only if the inflated view has no
            // listener yet.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Clears first and then marks the tapped position. The full redraw is needed so that
            // the previously checked card, wherever it is, is repainted as unchecked.
            clearChecked();
            checkedProduct = datas.get(getAdapterPosition());
            checkedProduct.setChecked(true);
            notifyDataSetChanged();
        }
    }
}
