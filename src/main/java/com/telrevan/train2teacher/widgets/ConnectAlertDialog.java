/*
 * A bottom-anchored dialog with three actions: cancel, open a chat URI built from connectQQ, or
 * view a tel: URI built from connectPhone. The private constructor inflates the view and attaches
 * every click handler. build creates an instance, the setters store the contact values and fill
 * their labels while returning this for chaining, and show displays the dialog.
 */
package com.telrevan.train2teacher.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.utils.DeviceUtils;

public class ConnectAlertDialog {
    Activity mContext = null;
    Dialog dialog = null;
    LinearLayout rootView = null;
    String connectQQ="";
    String connectPhone="";
    /**
     * Private, so instances come only from build.
     */
    private ConnectAlertDialog(Activity context){
        mContext = context;
        rootView = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.dialog_connect_us,null);
        dialog = new Dialog(mContext,R.style.ResetAlertDialogTheme);
        // The width comes from DeviceUtils.getScreenWidth() with wrap-content height; together
        // with the BOTTOM gravity set below, this places the dialog at the bottom edge.
        dialog.setContentView(rootView,new ViewGroup.LayoutParams(DeviceUtils.getScreenWidth(),ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity= Gravity.BOTTOM;
        dialog.getWindow().setAttributes(lp);
        rootView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rootView.findViewById(R.id.btnConnectQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URI is built at click time from the current field, so setConnectQQ may run
                // any time before the tap; if it never runs, the number part stays empty.
                String url="mqqwpa://im/chat?chat_type=wpa&uin="+connectQQ;
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                dialog.dismiss();
            }
        });
        rootView.findViewById(R.id.btnConnectPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern with a tel: URI, and connectPhone is likewise read only when
                // tapped.
                String url="tel:"+connectPhone;
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                dialog.dismiss();
            }
        });

    }
    public static ConnectAlertDialog build(Activity context){
        return new ConnectAlertDialog(context);
    }
    /**
     * The value is stored for the click handler and shown in tvPhone, so the label and the URI
     * always match.
     */
    public ConnectAlertDialog setConnectPhone(String phone){
        connectPhone = phone;
        ((TextView)rootView.findViewById(R.id.tvPhone)).setText(phone);
        return this;
    }
    public ConnectAlertDialog setConnectQQ(String qq){
        connectQQ = qq;
        ((TextView)rootView.findViewById(R.id.tvQQ)).setText(qq);
        return this;
    }
    public void show(){
        dialog.show();
    }
}
