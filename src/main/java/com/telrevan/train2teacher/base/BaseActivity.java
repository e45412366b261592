/*
 * Base activity for the app's screens: it records each instance with ActivityUtil's manager, keeps
 * mContext and a non-cancelable wait dialog, and sends every setContentView call through one
 * override so that rootView holds the content view. While resumed, it listens for the loginError
 * local broadcast, refetches the recruit information cached in UserInfo and registers the update
 * manager; onPause removes the listener and the registration. It also offers view lookup,
 * navigation helpers that build and start intents, a map of named Rx subscriptions that can be
 * cancelled by key or all together, and swipe-back through SwipeWindowHelper.
 */
package com.telrevan.train2teacher.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevan.train2teacher.App;
import com.telrevan.train2teacher.MainActivity;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.account.LoginPage;
import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.data.bean.HttpResult;
import com.telrevan.train2teacher.data.bean.InformationRecruitGeneral;
import com.telrevan.train2teacher.utils.ActivityUtil;
import com.telrevan.train2teacher.utils.DialogHelp;
import com.telrevan.train2teacher.widgets.ErrorAlertDialog;
import com.telrevan.train2teacher.widgets.SwipeWindowHelper;
import com.pgyersdk.update.PgyUpdateManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Reassigned in onResume and set to null by finish and onDestroy, so it can be null once the
     * activity is finishing.
     */
    public BaseActivity mContext;

    private SwipeWindowHelper mSwipeWindowHelper;

    public ProgressDialog waitDialog;

    protected View rootView;
    protected boolean isPause = true;
    /**
     * Named subscriptions kept by subclasses; unSubscribe and unSubscribeAll cancel entries and
     * drop them from the map.
     */
    public Map<String, Subscription> subscriptions = new HashMap<>();

    /**
     * Registered only between onResume and onPause, so the activity in front is the one that shows
     * the loginError dialog. A status extra of 0, or no status extra, gives the dialog a null
     * error text; any other status shows the msg extra.
     */
    protected BroadcastReceiver mBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ErrorAlertDialog.build(mContext)
                    .setType(1)
                    .setErrorText(intent.getIntExtra("status", 0) == 0 ? null : intent.getStringExtra("msg"))
                    .setConfirmClickListener(new ErrorAlertDialog.ConfirmClickListener() {
                        @Override
                        public void onClick() {
                            ((App) getApplicationContext()).getDaoSession().getExamTagDao().deleteAll();
                            ((App) getApplicationContext()).getDaoSession().getExamQuestionDao().deleteAll();
                            UserInfo.isLogin.set(false);
                            Intent mainPage = new Intent(mContext, MainActivity.class);
                            mainPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // MainActivity is started first with CLEAR_TOP and LoginPage on top of
                            // it, so leaving the login page lands on the main page.
                            startActivities(new Intent[]{mainPage, new Intent(mContext, LoginPage.class)});
                        }
                    })
                    .show();
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityUtil.getAppManager().addActivity(this);
        waitDialog = DialogHelp.getWaitDialog(mContext, "正在提交...");
        waitDialog.setCancelable(false);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The layout is inflated with no parent and passed on, so every overload ends in the
        // three-argument one that records rootView.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        rootView = view;
        super.setContentView(view, params);
    }

    /**
     * 设置title，并让返回键执行返回
     */
    protected void setTitle(String title) {
        // The layout must contain R.id.title and R.id.toBack; a null title keeps the existing
        // text, but the back button is still wired to onBackPressed.
        TextView mTitle = $(R.id.title);
        if (title != null) {
            mTitle.setText(title);
        }

        $(R.id.toBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 隐藏返回键
     */
    protected void hideBack(boolean hide) {
        $(R.id.toBack).setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginError");
        // Paired with unregisterReceiver in onPause, so each resume registers the receiver once
        // and each pause removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadCast, intentFilter);

        // Reassigns mContext, which finish and onDestroy set to null, and refetches the recruit
        // information on every resume.
        mContext = this;
        isPause = false;
        checkInformation();
        PgyUpdateManager.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadCast);
        isPause = true;
        PgyUpdateManager.unregister();
    }

    @Override
    public void startActivity(Intent intent) {
        // A failure to start, such as no matching activity, is printed rather than thrown, so
        // callers get no sign that the navigation failed.
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        mContext = null;
        isPause = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        isPause = true;
        super.onDestroy();
        mContext = null;
        ActivityUtil.getAppManager().finishActivity(this);
    }


    public void moveToNextPage(@NonNull Class<?> c, Bundle bundle) {
        moveToNextPage(c, bundle, 0);
    }

    public void moveToNextPage(@NonNull Class<?> c, Bundle bundle, int flags) {
        moveToNextPage(c, bundle, false, flags);
    }

    /**
     * With reuseIntent true, this activity's own intent is reused, so its extras carry over to the
     * next page. Flags of 0 or less leave the intent flags unchanged.
     */
    public void moveToNextPage(@NonNull Class<?> c, Bundle bundle, boolean reuseIntent, int flags) {
        // The overloads chain to here: moveToNextPage(c) becomes (c, null, false, 0), which gives
        // a fresh intent with no extras and default flags.
        Intent intent = null;
        if (reuseIntent == false)
            intent = new Intent();
        else
            intent = getIntent();
        intent.setClass(mContext, c);
        if (bundle != null)
            intent.putExtras(bundle);
        if (flags > 0) {
            // setFlags replaces any flags already on the intent, including a reused one, rather
            // than adding to them.
            intent.setFlags(flags);
        }
        startActivity(intent);
    }

    public void moveToNextPage(Class<?> c) {
        moveToNextPage(c, null);
    }

    public void moveToNextPage(Class<?> c, int flags) {
        moveToNextPage(c, null, flags);
    }


    /**
     * Unchecked cast to the caller's type; asking for the wrong view type fails with
     * ClassCastException where the result is assigned.
     */
    public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    public <T extends View> T getView(int id) {
        return $(id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home behaves like the back key, and returning false leaves the item unconsumed.
            onBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void unSubscribeAll() {
        // An explicit iterator lets entries be removed during the loop; entries that are already
        // unsubscribed stay in the map.
        Iterator<Map.Entry<String, Subscription>> iterator = subscriptions.entrySet().iterator();
        while (iterator.hasNext()) {
            Subscription tmpSubscription = iterator.next().getValue();
            if (!tmpSubscription.isUnsubscribed()) {
                tmpSubscription.unsubscribe();
                iterator.remove();
            }
        }
    }

    protected void unSubscribe(String... keys) {
        Iterator<Map.Entry<String, Subscription>> iterator = subscriptions.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Subscription> entry = iterator.next();
            Subscription tmpSubscription = entry.getValue();
            // Only entries whose key is among keys and whose subscription is still active are
            // cancelled and removed; with no keys, nothing changes.
            if (Arrays.asList(keys).contains(entry.getKey()) && !tmpSubscription.isUnsubscribed()) {
                tmpSubscription.unsubscribe();
                iterator.remove();
            }
        }
    }

    public void checkInformation() {
        ApiRetrofit.getInstance().loadRecruitGeneral()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<List<InformationRecruitGeneral>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpResult<List<InformationRecruitGeneral>> listHttpResult) {
                        // With status 1, a single item fills both slots, and two or more items
                        // fill them with the first and second items. An empty list, another status
                        // or a request error leaves them unchanged.
                        if (listHttpResult.getStatus() == 1) {
                            if(listHttpResult.getData().size()>0) {
                                UserInfo.showsInformation = listHttpResult.getData().get(0);
                                UserInfo.showsInformation2 = listHttpResult.getData().get(0);
                            }
                            if(listHttpResult.getData().size()>1){
                                UserInfo.showsInformation2 = listHttpResult.getData().get(1);
                            }

                        }
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Subclasses return false from supportSlideBack to turn off swipe-back. The helper is
        // created on the first touch, and when it consumes an event the normal dispatch is
        // skipped.
        if (!supportSlideBack()) {
            return super.dispatchTouchEvent(ev);
        }
        if (mSwipeWindowHelper == null) {
            mSwipeWindowHelper = new SwipeWindowHelper(getWindow());
        }
        return mSwipeWindowHelper.processTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    protected boolean supportSlideBack() {
        return true;
    }

    /**
     * Hooks that each subclass supplies; this class never calls them itself.
     */
    public abstract void initViews();

    public abstract void initToolbar();

    public abstract void refresh();

}
