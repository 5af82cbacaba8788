/*
 * Activity setup steps, which BaseActivity.onCreate calls in declared order.
 */
package com.ixsavo.control.samsung.base.begin;

public interface IBaseViewActivity extends IBaseView {
    void setViewRoot();

    void findViewByIds();

    void initComponents();

    void setEvents();
}
