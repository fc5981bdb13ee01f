/*
 * Shows recharge packages in a three-column grid and sends the chosen package and payment type to
 * the server. setup first requires a logged-in user, shows that user's score and wires the payment
 * radio group, and then asks for the package list. The list arrives asynchronously and refreshes
 * the grid through the data-source callbacks. The bind callback preselects a default package, and
 * taps move the selection. The commit button checks the login, payment type and package, posts a
 * pay request, and passes the response to the WeChat or Alipay helper depending on selectIndex.
 */
package com.bratevo.app.reader.yidu.activity.recharge;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.recharge.cell.RechargeCenterCell;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.dto.PayRequest;
import com.bratevo.app.reader.yidu.dto.PayResponse;
import com.bratevo.app.reader.yidu.dto.RechargePackage;
import com.bratevo.app.reader.yidu.http.PayAction;
import com.bratevo.app.reader.yidu.http.UserAction;
import com.bratevo.app.reader.yidu.utils.PayUtils;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerItemDecoration;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeCenterActivity extends BaseActivity implements
        XYRecyclerViewDataSource,
        XYRecyclerViewDelegate {

    /**
     * Backing list for the grid; loadData replaces its contents in place, so the data source
     * always reads the latest set.
     */
    private List<RechargePackage> rechargePackages = new ArrayList<>();
    /**
     * Payment type, 1 when radio_weixin is checked and 2 for any other button; it is sent as the
     * request type and also picks the pay helper.
     */
    private Integer selectIndex = 1;
    private RechargePackage selectRechargePackage;
    /**
     * The cell that currently shows the checked background; it is unchecked when another row is
     * tapped.
     */
    private RechargeCenterCell selectCell;

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.shubi_text_view)
    TextView shubiTextView;

    @BindView(R.id.sb_text_view)
    TextView sbTextView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recharge_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        // With no logged-in user, the method returns before the grid is initialised and before
        // packages are requested, so the screen stays empty.
        if (userResponse == null) {
            Toast("用户未登录");
            return;
        }

        shubiTextView.setText("" + userResponse.getUser().getScore());

        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_weixin:
                        selectIndex = 1;
                        break;
                    default:
                        selectIndex = 2;
                        break;
                }
            }
        });
        recyclerView.init(this, this);
        recyclerView.addItemDecoration(new XYRecyclerItemDecoration(5, 3));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Renders the grid while the list is still empty; the rows appear once loadData's response
        // triggers a second reload.
        recyclerView.reloadData();

        loadData();
    }

    private void loadData() {
        UserAction.rechargePackage(null, new HttpResponseListHandler<RechargePackage>() {
            @Override
            public void onResponse(List<RechargePackage> rechargePackages,
                                   int arrayCount,
                                   String message) {
                // A null list, as on a failed request, leaves the current packages and grid
                // unchanged.
                if (rechargePackages != null) {
                    RechargeCenterActivity.this.rechargePackages.clear();
                    RechargeCenterActivity.this.rechargePackages.addAll(rechargePackages);
                    recyclerView.reloadData();
                }
            }
        });
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        // The grid has a single section, so its row count is the size of the package list.
        return rechargePackages.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup viewGroup, XYIndexPath indexPath) {
        return RechargeCenterCell.init(viewGroup);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell baseViewHolder, XYIndexPath indexPath) {
        RechargeCenterCell cell = (RechargeCenterCell) baseViewHolder;
        cell.setRechargePackage(rechargePackages.get(indexPath.row));
        // The default is applied only while nothing is selected yet. It uses row 2, the third
        // package, so with fewer than three packages nothing is preselected and commit asks for a
        // package.
        if (selectCell == null) {
            if (indexPath.row == 2) {
                cell.setIsCheck(true);
                selectCell = cell;
                selectRechargePackage = rechargePackages.get(indexPath.row);

                sbTextView.setText("" + selectRechargePackage.getCoin());
            }
        }
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell baseViewHolder, XYIndexPath indexPath) {
        if (selectCell != null) {
            selectCell.setIsCheck(false);
        }
        RechargeCenterCell cell = (RechargeCenterCell) baseViewHolder;
        cell.setIsCheck(true);
        selectCell = cell;
        selectRechargePackage = rechargePackages.get(indexPath.row);

        sbTextView.setText("" + selectRechargePackage.getCoin());
    }

    @OnClick(R.id.commit_layout)
    void commit_layout_check(View view) {
        // A user who logged out after the screen opened is stopped here, before getUser() is
        // called further down.
        if (HQFCore.sharedCore().getUserResponse() == null) {
            Toast("请先注册或登录APP");
            return;
        }

        if (selectIndex == -1) {
            Toast("请选择支付方式");
            return;
        }
        if (selectRechargePackage == null) {
            Toast("请选择套餐");
            return;
        }

        PayRequest payRequest = new PayRequest();
        payRequest.setId(this.selectRechargePackage.getId());
        payRequest.setType(this.selectIndex);
        payRequest.setUserId(HQFCore.sharedCore().getUserResponse().getUser().getId());
        // Shows a loading indicator; the response callback dismisses it before any branching, so
        // it closes on success and on failure.
        HUDLoading();

        PayAction.payQimi(payRequest, new HttpResponseHandler<PayResponse>() {
            @Override
            public void onResponse(PayResponse payResponse, String message) {
                HUDDismiss();
                // A non-null response carries the order id and the payment data for the chosen
                // channel. For type 1 the data is converted into a map for the WeChat helper, and
                // otherwise it goes unchanged to the Alipay helper.
                if (payResponse != null) {
                    PayUtils payUtils = new PayUtils();
                    if (selectIndex == 1) {
                        HashMap<String, Object> map = DataVOUtils.mapValue(payResponse.getData());
                        payUtils.wxPay(RechargeCenterActivity.this, payResponse.getOrderId(), map);
                    } else {
                        payUtils.alipay(RechargeCenterActivity.this, payResponse.getOrderId(), payResponse.getData(), new PayUtils.OnPayListener() {
                            @Override
                            public void onPay(boolean success, String message, String orderId) {
                            }
                        });
                    }
                } else {
                    // On failure the server's message is shown as a toast.
                    Toast(message);
                }
            }
        });
    }
}
