/*
 * MVP view contract: progress dialog control, its message and cancelability, layout id, and the
 * presenter.
 */
package com.ixsavo.control.samsung.base.mvp;

public interface MvpView {
    void showProgress();
    void hideProgress();
    void setProcessMessage(String message);

    void setCancelableLoading(boolean value);
    int getLayoutMain();

    void cancelProgress(boolean isCancelable);
    BasePresenter getPresenter();
}
