/*
 * Lists what fragments may ask of the screen hosting them: the toolbar title, icons and badge,
 * short messages, in-app purchase and restore, and a billing listener. It also covers navigation
 * by fragment class, either pushed onto the back stack or set as the only screen. In MainActivity
 * a negative title padding selects the default padding.
 */
package ru.veltelor.lang2.ui;

import android.os.Bundle;

import ru.veltelor.lang2.ui.component.MyBillingListener;
import ru.veltelor.lang2.ui.fragment.BaseFragment;

public interface UIConfigurable {
    void showMessage(String message);

    void showMessage(int resId);

    void setupLeftIcon(boolean visible, int resourceId);

    void setupLeftIcon(boolean visible);

    void setupRightIcon(boolean visible, int resourceId);
    void setupRightIcon(boolean visible);

    void title(String title);
    void title(String title, int padding);
    void title(int title, int padding);

    void restorePurchases();

    void buy();

    void setBillingListener(MyBillingListener billingListener);

    void finishToDefault();

    void addFragment(Class<? extends BaseFragment> fragmentClass);

    void setToTopFragment(Class<? extends BaseFragment> fragmentClass);

    void addFragment(Class<? extends BaseFragment> fragmentClass, Bundle bundle);

    void popBack();

    void setToTopFragment(Class<? extends BaseFragment> fragmentClass, Bundle bundle);

    void leftBadgeCount(int count);
}
