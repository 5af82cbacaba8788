/*
 * Fragment setup steps, each receiving the inflated root view, plus a reload taking a bundle.
 */
package com.ixsavo.control.samsung.base.begin;

import android.os.Bundle;
import android.view.View;

public interface IBaseViewFragment extends IBaseView {
    void findViewByIds(View view);

    void initComponents(View view);

    void setEvents(View view);

    void reload(Bundle bundle);
}
