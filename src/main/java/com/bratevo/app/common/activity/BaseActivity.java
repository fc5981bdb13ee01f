/*
 * Wraps every screen in one base layout, with a top bar above a refresh container, and inflates
 * the subclass layout from setLayoutId() into that container. onCreate builds the frame, turns
 * refreshing off and wires the back button before ButterKnife binds the subclass fields.
 * Subclasses should use bound views only after super.onCreate returns. The remaining methods are
 * shortcuts for the shared HUD, toasts and starting or finishing activities. intentOf is static so
 * that fragments can build the same extras from a map.
 */
package com.bratevo.app.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bratevo.app.common.R;
import com.bratevo.app.common.app.HUDCore;
import com.xllyll.library.view.bar.XYToolBar;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.io.Serializable;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: a top bar and a refresh center holding the screen's setLayoutId() layout.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Taken from the base layout in onCreate; it stays null until then.
     */
    private XYToolBar topBar;
    /**
     * The container that holds the subclass layout, exposed through getCenter() so a screen can
     * turn refresh or load-more back on.
     */
    private XYRefreshLayout center;

    protected abstract int setLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hqf_activity_base);
        topBar = findViewById(R.id.hqf_top_bar);
        center = findViewById(R.id.hqf_center);
        // Inflation attaches the subclass views to center, and it must run before ButterKnife.bind
        // below, or @BindView lookups would not find them.
        LayoutInflater.from(this).inflate(setLayoutId(), center, true);
        // Pull-to-refresh and load-more start off; a subclass that wants them enables them on
        // getCenter().
        center.setEnableRefresh(false);
        center.setEnableLoadMore(false);
        topBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves like popActivity, so a subclass that overrides
                // popActivity also changes the back arrow.
                popActivity();
            }
        });
        // Binds after both layouts are in place, so subclass fields can come from either of them.
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        topBar.setTitle(title);
    }

    public void hideTopBar(boolean hide) {
        topBar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public XYToolBar getTopBar() {
        return topBar;
    }

    public XYRefreshLayout getCenter() {
        return center;
    }

    public void HUDLoading() {
        // Goes through the single HUDCore, so HUDDismiss from any screen closes whatever HUD is
        // showing.
        HUDCore.sharedCore().showActivity(this);
    }

    public void HUDDismiss() {
        HUDCore.sharedCore().dismissActivity();
    }

    public void Toast(String msg) {
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void pushActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void pushActivity(Class<?> cls, Map<String, ?> params) {
        // The map goes through intentOf; see there how each value type is stored.
        startActivity(intentOf(this, cls, params));
    }

    public void popActivity() {
        finish();
    }

    /**
     * An intent for cls with params as extras: String, Integer and Boolean as such, anything else as Serializable.
     */
    public static Intent intentOf(Context context, Class<?> cls, Map<String, ?> params) {
        Intent intent = new Intent(context, cls);
        // A null map gives a plain intent with no extras.
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String) {
                    intent.putExtra(entry.getKey(), (String) value);
                } else if (value instanceof Integer) {
                    // Integers are stored as int extras, so {"workId": 5} is read back with
                    // getIntExtra("workId", 0) and gives 5.
                    intent.putExtra(entry.getKey(), (int) (Integer) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(entry.getKey(), (boolean) (Boolean) value);
                } else {
                    // Every other value, and a null value too, goes through the Serializable
                    // overload; a value that is not Serializable throws ClassCastException here.
                    intent.putExtra(entry.getKey(), (Serializable) value);
                }
            }
        }
        return intent;
    }
}
