/*
 * Holds one tile of the recharge grid: it shows a package's price and, for type 1, its coin count
 * and bonus, or for the other types a membership label. The constructor sizes the tile from the
 * screen width so each of the three columns gets an even share. The list screen calls
 * setRechargePackage whenever a row is bound and setIsCheck when the selection changes.
 */
package com.bratevo.app.reader.yidu.activity.recharge.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.common.app.HQFApplication;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.dto.RechargePackage;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ViewUtils;

import java.math.BigDecimal;

public class RechargeCenterCell extends XYRecyclerViewCell {

    @BindView(R.id.money_text_view)
    TextView moneyTextView;

    @BindView(R.id.center_layout)
    LinearLayout centerLayout;

    @BindView(R.id.dw_text_view)
    TextView dwTextView;

    @BindView(R.id.desc_tv)
    TextView descTextView;

    @BindView(R.id.top_text_view)
    TextView topTextView;

    @BindView(R.id.shubi_text_view)
    TextView shubiTextView;

    /**
     * Inflates with attachToRoot false, so the grid, not the inflater, adds the view to the
     * parent.
     */
    public static RechargeCenterCell init(ViewGroup parent) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_recharge_center, parent, false);
        return new RechargeCenterCell(convertView);
    }

    public RechargeCenterCell(View itemView) {
        super(itemView);
        // Needs centerLayout to be bound already, which the superclass constructor is expected to
        // do; otherwise getLayoutParams fails.
        setup();
    }

    private RechargePackage rechargePackage;
    private boolean isCheck = false;

    /**
     * Only swaps the background drawable, so the tile's look reflects the flag.
     */
    public void setIsCheck(boolean check) {
        this.isCheck = check;
        if (this.isCheck) {
            centerLayout.setBackground(getContext().getResources().getDrawable(R.drawable.hqf_recharge_center_bg2));
        } else {
            centerLayout.setBackground(getContext().getResources().getDrawable(R.drawable.hqf_recharge_center_bg1));
        }
    }

    private void setup() {
        // The cast assumes centerLayout sits inside a RelativeLayout in cell_recharge_center.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) centerLayout.getLayoutParams();
        // Takes the screen width minus 40 dp, splits it into three columns and scales by 1.2. For
        // a 1080 px screen where 40 dp is 120 px, that is (1080 − 120) / 3 = 320, and 320 × 1.2 =
        // 384 px.
        int height = (int) ((HQFApplication.screenWidth - ViewUtils.dp2px(getContext(), 40.0F)) / 3 * 1.2);
        layoutParams.height = height;
        centerLayout.setLayoutParams(layoutParams);
    }

    public void setRechargePackage(RechargePackage rechargePackage) {
        this.rechargePackage = rechargePackage;
        updateUI();
    }

    private void updateUI() {
        if (rechargePackage != null) {
            // The money value is divided by 100.0 for display; for example 1800 becomes 18.0, and
            // the BigDecimal text is "18.0".
            BigDecimal bigDecimal = BigDecimal.valueOf(rechargePackage.getMoney().intValue() / 100.0);
            moneyTextView.setText("" + bigDecimal);
            Integer score = rechargePackage.getGiveCoin();

            // Cleared first, so a recycled tile never keeps the previous package's description.
            descTextView.setText("");
            // Type 1 shows the coin count with its unit view and a bonus line. Every other type
            // hides the unit view and shows a membership label with a shared description.
            if (rechargePackage.getType() == 1) {
                dwTextView.setVisibility(View.VISIBLE);
                shubiTextView.setText("" + rechargePackage.getCoin());

                descTextView.setText("赠送" + score + "书币");
            } else {
                dwTextView.setVisibility(View.GONE);
                if (rechargePackage.getType() == 2) {
                    shubiTextView.setText("包月会员");
                }
                // These checks are separate ifs. For type 3, both assignments run and the second
                // one is what remains, while types outside 2–6 keep the tile's previous label.
                if (rechargePackage.getType() == 3) {
                    shubiTextView.setText("包月会员");
                }
                if (rechargePackage.getType() == 3) {
                    shubiTextView.setText("季度会员");
                }
                if (rechargePackage.getType() == 4) {
                    shubiTextView.setText("半年会员");
                }
                if (rechargePackage.getType() == 5) {
                    shubiTextView.setText("包年会员");
                }
                if (rechargePackage.getType() == 6) {
                    shubiTextView.setText("天数会员");
                }
                descTextView.setText("全场书籍免费阅读");
            }
        }
    }
}
