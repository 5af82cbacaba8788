/*
 * Base fragment that inflates its layout, then runs view lookup, component setup and event wiring
 * on the new view. Progress and message calls go to the host activity's shared dialog and toast,
 * and show or hide animations keep the activity's animation-running flag current.
 */
package com.ixsavo.control.samsung.base.begin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

/**
 * The host activity must be a BaseActivity, since progress, messages and animation state are
 * all delegated to it.
 */
public abstract class BaseFragment extends Fragment implements IBaseViewFragment, Animation.AnimationListener {
    private static final String TAG = "BaseFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutMain(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewByIds(view);
        initComponents(view);
        setEvents(view);
    }

    @Override
    public void showProgress() {
        getBaseActivity().showProgress();
    }

    @Override
    public void hideProgress() {
        getBaseActivity().hideProgress();
    }

    @Override
    public void showMessage(String msg) {
        getBaseActivity().showMessage(msg);
    }

    @Override
    public void cancelProgress(boolean isCancelable) {
        getBaseActivity().cancelProgress(isCancelable);
    }

    /**
     * Runs on show or hide: if the view has an animation, this fragment becomes its listener so
     * that start and end set and clear the flag; without one, the flag is cleared at once.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // No view yet means there is nothing to animate.
        if (getView() == null)
            return;
        if (getView().getAnimation() != null) {
            getView().getAnimation().setAnimationListener(this);
        } else {
            getBaseActivity().setIsStartAnimationFragment(false);
        }
    }

    public BaseActivity getBaseActivity() {
        // Cast of the host activity; the delegating methods above all go through it.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy name: " + getClass().getSimpleName());
        super.onDestroy();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        getBaseActivity().setIsStartAnimationFragment(true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        getBaseActivity().setIsStartAnimationFragment(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void reload(Bundle bundle) {
        // Empty implementation for sub-fragments
    }

    protected void openActivity(Class cls) {
        Intent intent = new Intent(getContext(), cls);
        startActivity(intent);
    }

    /**
     * Defaults to false for every fragment that does not override it.
     */
    public boolean isGroupFragment(){
        return false;
    }
}
