/*
 * Polls the server to confirm that the stored login token is still valid, and reports a rejected
 * token to the app over a local broadcast. onStartCommand cancels any pending check or wait and
 * starts checkLogin, which sends the token and phone on an IO thread. Back on the main thread, a
 * status of 1 schedules the next check after 20 seconds, a failed request schedules it after 120
 * seconds, and any other status broadcasts loginError and ends the loop. waitAgain sleeps on an IO
 * thread and then calls checkLogin again, so the two alternate until the service is destroyed or
 * the token is rejected.
 */
package com.telrevan.train2teacher.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.data.bean.HttpResult;
import com.telrevan.train2teacher.utils.StringUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CheckLoginStatusService extends Service {
    boolean isRunning = false;
    Subscription subscription = null;
    Subscription waitSubscription = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both subscriptions are cancelled first, so repeated start commands do not leave two
        // polling loops running side by side.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (waitSubscription != null && !waitSubscription.isUnsubscribed()) {
            waitSubscription.unsubscribe();
        }

        checkLogin();
        return super.onStartCommand(intent, flags, startId);
    }

    private void checkLogin() {
        isRunning = true;
        // With no token or no phone, nothing is sent and no wait is scheduled, so polling stops
        // until the service is started again.
        if (!StringUtils.isEmpty(UserInfo.token) && !StringUtils.isEmpty(UserInfo.phone)) {
            subscription = ApiRetrofit.getInstance().checkToken(UserInfo.token, UserInfo.phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<HttpResult>() {
                        @Override
                        public void call(HttpResult httpResult) {
                            if (httpResult.getStatus() == 1) {
                                waitAgain(20);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction("loginError");
                                // Status 1 makes the receiver in BaseActivity show the server
                                // message; without this extra the receiver would read 0 and show
                                // no text.
                                intent.putExtra("status", 1);
                                intent.putExtra("msg", httpResult.getMsg());
                                LocalBroadcastManager.getInstance(CheckLoginStatusService.this).sendBroadcast(intent);
                                isRunning = false;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable t) {
                            waitAgain(120);
                        }
                    });

        }
    }

    private void waitAgain(int time) {
        waitSubscription = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    // The delay is given in seconds, so waitAgain(20) sleeps 20000 ms on an IO
                    // thread; if the sleep is interrupted, the trace is printed and completion is
                    // still signalled.
                    Thread.sleep(time * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        checkLogin();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (waitSubscription != null && !waitSubscription.isUnsubscribed()) {
            waitSubscription.unsubscribe();
        }
        super.onDestroy();
        isRunning = false;
    }
}
