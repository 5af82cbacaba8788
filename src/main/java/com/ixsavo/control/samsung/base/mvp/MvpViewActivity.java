/*
 * Activity setup steps layered on the MVP view contract.
 */
package com.ixsavo.control.samsung.base.mvp;

public interface MvpViewActivity extends MvpView {
    void setViewRoot();

    void findViewByIds();

    void initComponents();

    void setEvents();

}
