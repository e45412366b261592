/*
 * Sets up process-wide services when the application starts and shares a single location fix with
 * the rest of the app. onCreate registers crash reporting, social-platform keys, Stetho, a
 * database session and an activity lifecycle helper, then creates the static LocationClient and
 * registers MyLocationListener on it. getLocation either answers at once from the cached fix or
 * queues the callback, and in both cases starts the client. MyLocationListener caches the first
 * usable fix, calls the queued callbacks and stops the client. onSlideBack moves the previous
 * activity's content view to follow a swipe-back gesture.
 */
package com.telrevan.train2teacher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.telrevan.train2teacher.data.dao.DaoMaster;
import com.telrevan.train2teacher.data.dao.DaoSession;
import com.telrevan.train2teacher.widgets.ActivityLifecycleHelper;
import com.facebook.stetho.Stetho;
import com.pgyersdk.crash.PgyCrashManager;
import com.umeng.socialize.PlatformConfig;

import java.util.HashSet;
import java.util.Iterator;

public class App extends Application {

    /**
     * Created in onCreate, so getLocation must not run before the application has been created.
     */
    public static LocationClient mLocationClient = null;

    /**
     * Drops null fixes and the network, criteria and offline failure types, so callbacks stay
     * queued until a usable fix arrives. A usable fix is cached in savedLocation, and from then on
     * getLocation answers immediately.
     */
    static class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null == location || location.getLocType() == BDLocation.TypeNetWorkException || location.getLocType
                    () ==
                    BDLocation
                            .TypeCriteriaException || location.getLocType() == BDLocation.TypeOffLineLocationFail) {
                return;
            }
            savedLocation = location;
            // Each callback is called once and dropped; the client stops until the next request.
            Iterator<LocationCallBack> iterator = callBackHashSet.iterator();
            while (iterator.hasNext()) {
                LocationCallBack callBack = iterator.next();
                if (null == callBack) {
                    callBackHashSet.remove(callBack);
                    continue;
                }
                if (callBack != null) {
                    callBack.onCallBack(location);
                }
                iterator.remove();
            }
            // Stopping here means a later getLocation call has to start the client again, which it
            // always does.
            mLocationClient.stop();
        }
    }

    public static HashSet<LocationCallBack> callBackHashSet = new HashSet<>();//回调函数集合
    private static BDLocation savedLocation = null;//全局共享定位结果,不用每次请求定位

    private static Context mContext;
    private DaoSession daoSession;
    private ActivityLifecycleHelper mActivityLifecycleHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // The helper is kept in a field because onSlideBack asks it for the previous activity.
        registerActivityLifecycleCallbacks(mActivityLifecycleHelper = new ActivityLifecycleHelper());
        PgyCrashManager.register(this);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
        Stetho.initializeWithDefaults(this);
        // Opens the database file "train2teacher.db" and keeps one writable session for the whole
        // process, which getDaoSession hands out.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "train2teacher.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        mContext = getApplicationContext();
        //初始化定位
        callBackHashSet.clear();
        mLocationClient = new LocationClient(getApplicationContext());
        initLocation();
    }

    public static Context getContext() {
        return mContext;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 初始化定位配置参数
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        mLocationClient.setLocOption(option);
        // One listener serves every request, and the per-caller callbacks are held in
        // callBackHashSet.
        mLocationClient.registerLocationListener(new MyLocationListener());
    }

    public interface LocationCallBack {
        void onCallBack(BDLocation location);
    }

    /**
     * @param callBack 定位结果回调,已有定位结果时立即回调,否则等待定位完成后回调
     */
    public static void getLocation(LocationCallBack callBack) {
        // A null callback is ignored and does not start the client. With a cached fix, the
        // callback runs synchronously on the caller's thread and is not queued, so it fires only
        // once; the client is still started afterwards.
        if (null == callBack) {
            return;
        }
        if (savedLocation != null) {
            callBack.onCallBack(savedLocation);
        } else {
            callBackHashSet.add(callBack);
        }
        mLocationClient.start();
    }

    public ActivityLifecycleHelper getActivityLifecycleHelper() {
        return mActivityLifecycleHelper;
    }

    /**
     * While swiping, the previous page is shifted left by a third of the screen and moves toward 0
     * as progress grows. With a 1080-pixel screen, progress 0 puts it at x = -360 and progress 540
     * puts it at -180. The integer division of screenWidth runs before the float progress / 3 is
     * added. When animateToStart is true, x is reset to the view's left edge.
     */
    public void onSlideBack(boolean animateToStart, float progress) {
        if (null == mActivityLifecycleHelper) {
            return;
        }
        Activity lastActivity = mActivityLifecycleHelper.getPreActivity();
        if (lastActivity != null) {
            View contentView = lastActivity.findViewById(android.R.id.content);
            if (animateToStart) {
                contentView.setX(contentView.getLeft());
            } else {
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                contentView.setX(-screenWidth / 3 + progress / 3);
            }
        }
    }
}
