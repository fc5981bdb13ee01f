/*
 * Inflates the subclass layout given by setLayoutId() for a fragment and binds its ButterKnife
 * fields. It also gives the same HUD and activity-start shortcuts as BaseActivity. Extras come
 * from BaseActivity.intentOf, so both bases store map values the same way.
 */
package com.bratevo.app.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.app.HUDCore;

import java.util.Map;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates setLayoutId() and binds it.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set true after the first onCreateView and never reset here, so subclasses can check it
     * before they touch bound views.
     */
    protected boolean isFinshCreateView = false;

    public BaseFragment() {
    }

    protected abstract int setLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        isFinshCreateView = true;
        return view;
    }

    public void HUDLoading() {
        // getActivity() is null while the fragment is detached, so this shows the HUD only on an
        // attached fragment.
        HUDCore.sharedCore().showActivity(getActivity());
    }

    public void HUDDismiss() {
        HUDCore.sharedCore().dismissActivity();
    }

    public void pushActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void pushActivity(Class<?> cls, Map<String, ?> params) {
        startActivity(BaseActivity.intentOf(getActivity(), cls, params));
    }
}
