/*
 * Fragment setup steps on the MVP contract, each receiving the root view, plus bundle reload.
 */
package com.ixsavo.control.samsung.base.mvp;

import android.os.Bundle;
import android.view.View;

public interface MvpViewFragment extends MvpView {

    void findViewByIds(View view);

    void initComponents(View view);

    void setEvents(View view);

    void reload(Bundle bundle);
}
