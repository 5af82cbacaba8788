package com.torvato.admoblibrary.rate;

/**
 * Called when the rating dialog's "later" button is tapped.
 */
public interface MaybeLaterCallback {
    void onClick();
}
