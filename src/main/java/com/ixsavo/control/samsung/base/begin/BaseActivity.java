/*
 * Base activity that runs a fixed setup sequence in onCreate and owns the progress dialog that its
 * fragments share. When the activity is recreated from saved state, beforeInit marks it so that no
 * layout or views are set up. Subclasses supply the layout id, view lookup, component setup, event
 * wiring and the remaining MvpView methods.
 */
package com.ixsavo.control.samsung.base.begin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsavo.control.samsung.R;
import com.ixsavo.control.samsung.base.mvp.MvpViewActivity;

public abstract class BaseActivity extends AppCompatActivity implements MvpViewActivity, IBaseViewActivity {
    private ProgressDialog mProgress;
    /**
     * Set by beforeInit when savedInstanceState is non-null; while true, onCreate skips the whole
     * view setup.
     */
    protected boolean mIsClearMemoryActivity;
    protected boolean mIsStartAnimationFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before beforeInit so that a restored activity, which skips the block below,
        // still has a dialog.
        if (hasProgress()) {
            mProgress = new ProgressDialog(this);
            mProgress.setTitle(null);
            mProgress.setMessage(getString(R.string.app_name));
        }
        beforeInit(savedInstanceState);
        // Order matters: setViewRoot sets the content view, which findViewByIds needs before any
        // lookup.
        if (!mIsClearMemoryActivity) {
            setViewRoot();
            findViewByIds();
            initComponents();
            setEvents();
            // Replaces the dialog created above with a new one once the views exist.
            if (hasProgress()) {
                mProgress = new ProgressDialog(this);
                mProgress.setTitle(null);
                mProgress.setMessage(getString(R.string.app_name));
            }
        }
    }

    protected void openActivity(Class cls, boolean isFinish) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    protected void openActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * An override that does not call super keeps the full setup even on restore.
     */
    protected void beforeInit(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mIsClearMemoryActivity = true;
        }
    }

    /**
     * Return false to have no dialog; the progress methods then do nothing.
     */
    protected boolean hasProgress() {
        return true;
    }

    @Override
    public void setViewRoot() {
        setContentView(getLayoutMain());
    }

    @Override
    public void hideProgress() {
        if (mProgress != null) {
            mProgress.cancel();
        }
    }

    @Override
    public void showProgress() {
        if (mProgress != null) {
            mProgress.show();
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancelProgress(boolean isCancelable) {
        if (mProgress != null) {
            mProgress.setCancelable(isCancelable);
            mProgress.setCanceledOnTouchOutside(isCancelable);
        }
    }

    public void setIsStartAnimationFragment(boolean mIsStartAnimationFragment) {
        this.mIsStartAnimationFragment = mIsStartAnimationFragment;
    }

    /**
     * The focused view is also made non-focusable, which lasts until code makes it focusable
     * again.
     */
    public void hideKeyBoard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            view.setFocusable(false);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
