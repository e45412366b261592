/*
 * A centered, non-cancelable error dialog whose content comes from data binding. The constructor
 * binds dialog_error to an ObservableInt type and a null error text, so later setType and
 * setErrorText calls update the bound views, even after show. Confirm runs the optional listener
 * and then dismisses the dialog. Callers go through build, then the chained setters, then show.
 */
package com.telrevan.train2teacher.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.ObservableInt;
import android.support.annotation.IntDef;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.databinding.DialogErrorBinding;
import com.telrevan.train2teacher.utils.DeviceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ErrorAlertDialog {
    Activity mContext = null;
    Dialog dialog = null;
    /**
     * Starts as PERMISSION_DENIED; setting the ObservableInt notifies the binding, so the layout
     * switches without a rebind.
     */
    @DialogType ObservableInt type = new ObservableInt(PERMISSION_DENIED);
    ConfirmClickListener listener = null;
    DialogErrorBinding binding;
    private ErrorAlertDialog(Activity context){
        mContext = context;
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_error,null);
        binding = DialogErrorBinding.bind(rootView);
        binding.setType(type);
        binding.setErrText(null);
        dialog = new Dialog(mContext,R.style.ResetAlertDialogTheme);
        // Back presses and outside taps do not close it; the confirm handler dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(rootView,new ViewGroup.LayoutParams(DeviceUtils.getScreenWidth(),ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity= Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        rootView.findViewById(R.id.btnConfim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, and the dialog dismisses after it either way.
                if(listener != null){
                    listener.onClick();
                }
                dialog.dismiss();
            }
        });
    }
    public static ErrorAlertDialog build(Activity context){
        return new ErrorAlertDialog(context);
    }
    public ErrorAlertDialog setType(@DialogType int type){
        this.type.set(type);
        return this;
    }
    public ErrorAlertDialog setConfirmClickListener(ConfirmClickListener listener){
        this.listener = listener;
        return this;
    }
    public ErrorAlertDialog setErrorText(String text){
        binding.setErrText(text);
        return this;
    }
    public void show(){
        dialog.show();
    }
    /**
     * Source retention means only lint checks that setType receives one of these three values; at
     * runtime any int passes.
     */
    @Retention( RetentionPolicy.SOURCE)
    @IntDef({ PERMISSION_DENIED, BOTH_LOGIN, WAIT_MAKE })
    public @interface DialogType{};
    /**
     * These values must stay in step with the IntDef list above.
     */
    public static final int PERMISSION_DENIED = 0,BOTH_LOGIN = 1,WAIT_MAKE = 2;
    public interface ConfirmClickListener{
        void onClick();
    }
}
