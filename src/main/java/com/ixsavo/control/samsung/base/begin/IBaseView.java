/*
 * Common view contract: progress display, short messages, layout resource id, dialog
 * cancelability.
 */
package com.ixsavo.control.samsung.base.begin;

public interface IBaseView {
    void showProgress();

    void hideProgress();

    void showMessage(String msg);

    int getLayoutMain();

    void cancelProgress(boolean isCancelable);
}
