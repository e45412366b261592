/*
 * Base fragment that relies on its host BaseActivity: onCreate takes the host as mContext, and
 * onActivityCreated borrows the host's wait dialog and fills rootView from getView unless a
 * subclass set it first. View lookup searches rootView, and every moveToNextPage overload ends in
 * the host's own method, so both depend on these two lifecycle steps having run. isPause records
 * whether the fragment is resumed.
 */
package com.telrevan.train2teacher.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.telrevan.train2teacher.R;
import com.trello.rxlifecycle.components.RxFragment;

public abstract class BaseFragment extends RxFragment {

    public BaseActivity mContext;
    public ProgressDialog waitDialog;
    public View rootView;
    protected boolean isPause = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException if the hosting activity is not a BaseActivity.
        mContext = (BaseActivity) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A rootView that a subclass assigned earlier is kept; otherwise the fragment's own view
        // is used.
        rootView = (rootView == null) ? getView() : rootView;
        waitDialog = mContext.waitDialog;
    }

    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike BaseActivity.setTitle, this only sets the text and does not wire the back button.
     */
    protected void setTitle(String title) {
        TextView mTitle = $(R.id.title);
        if (title != null) {
            mTitle.setText(title);
        }
    }

    protected void hideBack(boolean hide) {
        $(R.id.toBack).setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }

    public abstract void initViews();

    public abstract void refresh();



    public abstract void initToolbar();

    public void moveToNextPage(@NonNull Class<?> c, Bundle bundle) {
        moveToNextPage(c, bundle, 0);
    }

    public void moveToNextPage(@NonNull Class<?> c, Bundle bundle, int flags) {
        moveToNextPage(c, bundle, false, flags);
    }

    public void moveToNextPage(@NonNull Class<?> c, Bundle bundle, boolean reuseIntent, int flags) {
        // Navigation runs through the host, so reuseIntent true reuses the host activity's intent.
        mContext.moveToNextPage(c, bundle, reuseIntent, flags);
    }

    public void moveToNextPage(Class<?> c) {
        moveToNextPage(c, null);
    }

    public void moveToNextPage(Class<?> c, int flags) {
        moveToNextPage(c, null, flags);
    }


    public <T extends View> T $(int id) {
        // Unless a subclass has set rootView, it is null before onActivityCreated, so lookups made
        // earlier throw NullPointerException.
        return (T) rootView.findViewById(id);
    }

    public <T extends View> T getView(int id) {
        return $(id);
    }


    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroy() {
        isPause = true;
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
}
