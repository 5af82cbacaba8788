package com.ixsavo.control.samsung.base.mvp;

/**
 * The presenter type a view returns from MvpView.getPresenter.
 */
public interface BasePresenter {
}
