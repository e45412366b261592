package com.telrevan.train2teacher;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telrevan.train2teacher.data.ApiRetrofit;
import com.telrevan.train2teacher.data.NetworkApi;
import com.telrevan.train2teacher.data.UserInfo;
import com.telrevan.train2teacher.data.bean.LoginData;
import com.telrevan.train2teacher.questionbank.SwitchExamKind;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Server;

import static org.robolectric.Shadows.shadowOf;

/** Steps the rule tests share (a helper, not a test: its signatures may name Android types). */
public class Steps {
    public static String newPhone() {
        return "177" + String.format("%08d", System.nanoTime() / 1000 % 100_000_000);
    }

    /** Registers a new phone with the code the server sent it and sets its stage (0: none chosen). */
    public static String newAccount(int lId) throws Exception {
        String phone = newPhone();
        NetworkApi api = ApiRetrofit.getInstance();
        api.getVerifyCode(phone).toBlocking().single();
        api.register(phone, "123456", AppCase.<Map<String, String>>serverState("codes").get(phone)).toBlocking().single();
        if (lId != 0) api.setClassType(phone, lId).toBlocking().single();
        return phone;
    }

    /** A new account logged in, its session kept as LoginPage keeps it. */
    public static String login(int lId) throws Exception {
        String phone = newAccount(lId);
        LoginData data = ApiRetrofit.getInstance().login(phone, "123456").toBlocking().single().getData();
        UserInfo.classType = data.getL_id();
        UserInfo.studentType = data.getStatus();
        UserInfo.phone = phone;
        UserInfo.token = data.getToken();
        UserInfo.isLogin.set(lId != 0);
        return phone;
    }

    /** From the main page: the question bank tab, then its daily practice entry. */
    public static SwitchExamKind openDailyPractice(MainActivity main) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.container).getParent()).getChildAt(1)).getChildAt(1).performClick();
        main.getFragmentManager().executePendingTransactions();
        Fragment bank = main.getFragments()[1];
        bank.getView().findViewById(R.id.toDailyPractice).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SwitchExamKind.class, next).setup().get();
    }

    /** A finger put down and lifted at the middle of the parent's child. */
    public static void tap(ViewGroup parent, View child) {
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger event at x (y fixed), given to the activity as the window gives it. */
    public static void touch(Activity activity, int action, float x) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 200, 0));
    }

    public static BooleanSupplier startsNext(Activity activity) {
        return () -> shadowOf(activity).peekNextStartedActivity() != null;
    }

    /** The row's first image shows a picture Glide loaded (not its error art). */
    public static BooleanSupplier showsLoadedImage(View row) {
        return () -> row instanceof ImageView ? ((ImageView) row).getDrawable() instanceof GlideBitmapDrawable
                : row instanceof ViewGroup && showsLoadedImage(((ViewGroup) row).getChildAt(0)).getAsBoolean();
    }

    public static BooleanSupplier childCount(ViewGroup view, int count) {
        return () -> view.getChildCount() == count;
    }

    public static BooleanSupplier shows(TextView view, String text) {
        return () -> view.isShown() && text.equals(view.getText().toString());
    }

    /** Closes the server's port (the network gone); closing the result opens it again with the same state. */
    public static AutoCloseable offline(Server server) {
        int port = server.port();
        server.stop();
        return () -> {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            Method handle = Server.class.getDeclaredMethod("handle", HttpExchange.class);
            handle.setAccessible(true);
            http.createContext("/", exchange -> {
                try {
                    handle.invoke(server, exchange);
                } catch (ReflectiveOperationException e) {
                    throw new IOException(e);
                }
            });
            http.start();
            Field field = Server.class.getDeclaredField("http");
            field.setAccessible(true);
            field.set(server, http);
        };
    }
}
