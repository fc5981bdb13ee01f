/*
 * On start it reads an optional bookId extra and builds the tab pager. It shows an agreement
 * dialog until the user accepts, requests storage write permission, and may open a book detail
 * screen. If no user is stored, it starts a guest login. From setup until onDestroy it stays
 * registered on the event bus. It also takes over the back key: the first press shows a toast, and
 * a second press within two seconds finishes the activity.
 */
package com.bratevo.app.reader.yidu.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.bratevo.app.common.app.EventBusCore;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.message.MessageEvent;
import com.bratevo.app.common.model.message.MessageEventType;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.AppUtils;
import com.bratevo.app.common.view.AgreementDialog;
import com.bratevo.app.common.view.HQFViewPager;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.BookInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.yidu.adapter.MainFragmentPagerAdapter;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.core.HQFDataCore;
import com.bratevo.app.reader.yidu.fragment.base.HQFTabbarFragment;
import com.bratevo.app.reader.yidu.fragment.bookshelf.BookShelfFragment;
import com.bratevo.app.reader.yidu.fragment.mine.YDMineFragment;
import com.bratevo.app.reader.yidu.fragment.recommend.RecommendFragment;
import com.bratevo.app.reader.yidu.fragment.recommend.SentenceRecommendFragment;
import com.bratevo.app.reader.yidu.fragment.square.SquareFragment;
import com.bratevo.app.reader.yidu.http.UserAction;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts five tabs in a pager with swiping turned off and opens on the second tab. It listens for
 * MessageEvent to reload them.
 */
public class MainActivity extends SupportActivity {

    @BindView(R.id.viewpager)
    public HQFViewPager mViewPager;

    @BindView(R.id.zb_main_bbl)
    public BottomBarLayout mBottomBarLayout;

    /**
     * Tab fragments in pager order. onMessageEvent reloads each one, so this list must hold the
     * instances actually shown.
     */
    private List<HQFTabbarFragment> mFragmentList;

    private MainFragmentPagerAdapter mMainFragmentPagerAdapter;

    public final static int PERMISSIONS_REQUEST = 1;
    /**
     * Collects the permissions not yet granted; only checkPermission adds to it.
     */
    private List<String> mPermissionList = new ArrayList<>();

    /**
     * Kept apart from the list so events that change only the mine tab can refresh it without
     * reloading the others.
     */
    private YDMineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setup();
    }

    private void setup() {
        // The extra is a string, so Integer.valueOf throws NumberFormatException for a non-numeric
        // value such as "abc". An absent or empty extra leaves bookId null.
        String bookIdExtra = getIntent().getStringExtra("bookId");
        if (bookIdExtra != null && bookIdExtra.length() > 0) {
            bookId = Integer.valueOf(bookIdExtra);
        }
        // From here until onDestroy, every posted MessageEvent reaches onMessageEvent.
        EventBusCore.sharedCore().register(this);
        // Binding must come before the next line, which would otherwise use a null mViewPager.
        ButterKnife.bind(this);
        mViewPager.setPagingEnabled(false);// 禁止滑动
        initData();

        // 是否同意协议
        if (!HQFDataCore.sharedCore().getIsAgreeAgreement()){
            AgreementDialog agreementDialog = new AgreementDialog(this);
            agreementDialog.setOnClickListener(new AgreementDialog.OnClickListener() {
                @Override
                public void onCheck(boolean refused) {
                    // A refusal saves false and finishes the activity, so the dialog appears again
                    // at the next launch. Acceptance saves true, so later launches skip it.
                    if (refused) {
                        HQFDataCore.sharedCore().saveIsAgreeAgreement(false);
                        finish();
                    } else {
                        HQFDataCore.sharedCore().saveIsAgreeAgreement(true);
                        agreementDialog.dismiss();
                    }
                }
            });

            // show returns at once, so the permission check, tab selection, book screen and guest
            // login below all run while the dialog is still open.
            agreementDialog.show();
        }

        checkPermission();

        // Index 1 selects the SentenceRecommendFragment, the second fragment added in initData.
        mViewPager.setCurrentItem(1);

        // An absent or zero showType opens BookInfoActivity, and any other value opens
        // NovelInfoActivity. For example, showType 2 opens NovelInfoActivity with the same bookId.
        if (bookId != null && bookId > 0) {
            int showType = getIntent().getIntExtra("showType", 0);
            if (showType == 0) {
                Intent intent = new Intent(this, BookInfoActivity.class);
                intent.putExtra("bookId", bookId);
                this.startActivity(intent);
            } else {
                Intent intent = new Intent(this, NovelInfoActivity.class);
                intent.putExtra("bookId", bookId);
                this.startActivity(intent);
            }
        }

        // 如果没有登录，先进行游客登录
        if (HQFCore.sharedCore().getUserResponse() == null) {
            String deviceId = AppUtils.getDeviceId(this);
            System.out.println("DeviceID:" + deviceId);
            // The login request carries only the spread user model; the device id above is printed
            // and nothing more.
            UserAction.touristLogin(HQFCore.sharedCore().getSpreadUserModel(), new HttpResponseHandler<UserResponse>() {

                @Override
                public void onResponse(UserResponse res, String errMsg) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to, and holding on to, a destroyed
        // activity.
        EventBusCore.sharedCore().unregister(this);
    }

    /**
     * Runs on the main thread because the fragments touch views. UserLogin and UserLogout reload
     * every tab, UserInfoUploadUI and SentenceTop refresh only the mine tab, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == MessageEventType.UserLogin || event.getType() == MessageEventType.UserLogout) {
            for (HQFTabbarFragment f : mFragmentList) {
                f.reload();
            }
        } else if (event.getType() == MessageEventType.UserInfoUploadUI) {
            mineFragment.reloadUI();
        } else if (event.getType() == MessageEventType.SentenceTop) {
            mineFragment.reloadUI();
        }
    }

    /**
     * The add order fixes the tab positions: 0 square, 1 recommend, 2 mine, 3 book store,
     * 4 bookshelf. setCurrentItem(1) and the bottom bar items depend on this order.
     */
    private void initData() {
        mFragmentList = new ArrayList<>();
        SquareFragment squareFragment = new SquareFragment();
        mFragmentList.add(squareFragment);
        SentenceRecommendFragment sentenceRecommendFragment = new SentenceRecommendFragment();
        mFragmentList.add(sentenceRecommendFragment);
        mineFragment = new YDMineFragment();
        mFragmentList.add(mineFragment);
        mFragmentList.add(new RecommendFragment());
        mFragmentList.add(new BookShelfFragment());
        // After the system re-created this screen, the pager shows the tabs it restored: they take
        // the new ones' places, so the events reach the tabs on screen.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            for (int i = 0; i < mFragmentList.size(); i++) {
                // Matching is by exact class, and each class appears once in the list, so a
                // restored fragment replaces at most one entry. The cast cannot fail because the
                // class equals that of a list entry.
                if (mFragmentList.get(i).getClass() == restored.getClass()) mFragmentList.set(i, (HQFTabbarFragment) restored);
            }
        }
        // The field is read again after the loop so that it points at the restored mine tab if one
        // replaced the new one.
        mineFragment = (YDMineFragment) mFragmentList.get(2);
        mMainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mMainFragmentPagerAdapter);
        // All tabs keep their views, so switching tabs does not rebuild them and load them again.
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        // Bar items map to pager pages by position, so the number of bar items in the layout must
        // match the fragment list.
        mBottomBarLayout.setViewPager(mViewPager);
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
            }
        });

    }

    private void checkPermission() {
        boolean permissionGranted = true;
        // Only storage write access is checked. The request below is made only when it is missing,
        // and setup goes on without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionGranted = false;
        }

        if (!permissionGranted) {
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), PERMISSIONS_REQUEST);
        }
    }

    /**
     * Null unless a non-empty bookId extra was given; setup opens a detail screen only when it is
     * positive.
     */
    private Integer bookId;

    /**
     * Time of the last back press that showed the toast. Its start value of 0 makes the first
     * press always show the toast, since current time minus 0 exceeds 2000.
     */
    private long exitTime = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            // Only the first ACTION_DOWN counts, so holding the key does not act as a second
            // press. Returning true for every back event, ACTION_UP included, keeps the default
            // back handling from ever running.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exitApp();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void exitApp() {
        // Example: presses at 10000 ms and 11500 ms differ by 1500, which is not over 2000, so the
        // activity finishes. Presses at 10000 ms and 12500 ms show the toast again and reset
        // exitTime to 12500.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            this.finish();
        }
    }
}
