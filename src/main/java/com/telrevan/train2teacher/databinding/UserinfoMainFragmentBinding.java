/*
 * Binds the userinfo_main_fragment layout to one ObservableBoolean login flag. setIsLogin
 * registers a listener on the flag at local slot 0. After that, both a new flag and a later set()
 * on the flag mark bit 1 dirty and request a rebind. executeBindings reads the flag and from it
 * chooses the login button's text, background and text colour and the head image. The background
 * image is loaded only on a full invalidation.
 */
package com.telrevan.train2teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.utils.DataBindUtils;
import com.telrevan.train2teacher.widgets.BadgeView;
import com.telrevan.train2teacher.widgets.RatioImageView;
import com.telrevan.train2teacher.widgets.RatioLinearLayout;

public class UserinfoMainFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private ObservableBoolean mIsLogin;
    public final AppCompatButton btnLoginState;
    public final RatioImageView ivUserHead;
    public final LinearLayout llTopShow;
    public final BadgeView mBadgeView;
    private final LinearLayout llRoot;
    private final ImageView ivBackground;
    public final RatioImageView tag0;
    public final RatioLinearLayout toAboutUs;
    public final RatioLinearLayout toCommentList;
    public final RatioLinearLayout toExamLog;
    public final RatioLinearLayout toFeelBack;
    public final RatioLinearLayout toMessageList;
    public final RatioLinearLayout toMineCollcet;
    public final RatioLinearLayout toRecruit;
    public final RatioLinearLayout toStudentBook;
    public final RatioLinearLayout toUserInfoDetails;
    public final TextView tvPhone;
    public final TextView tvUserName;
    /**
     * Bit 1 marks the login flag and bit 2 a full refresh; masks 0x3 and 0x2 in executeBindings
     * select the work. The initial -1 is replaced with 2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Fourteen views are looked up by id into slots 4 to 17; slots 0 to 3 hold the root, the
        // background, the head image and the button, which are bound below.
        sViewsWithIds.put(R.id.llTopShow, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.tvPhone, 6);
        sViewsWithIds.put(R.id.toUserInfoDetails, 7);
        sViewsWithIds.put(R.id.toMineCollcet, 8);
        sViewsWithIds.put(R.id.toCommentList, 9);
        sViewsWithIds.put(R.id.toMessageList, 10);
        sViewsWithIds.put(R.id.tag0, 11);
        sViewsWithIds.put(R.id.mBadgeView, 12);
        sViewsWithIds.put(R.id.toExamLog, 13);
        sViewsWithIds.put(R.id.toStudentBook, 14);
        sViewsWithIds.put(R.id.toFeelBack, 15);
        sViewsWithIds.put(R.id.toAboutUs, 16);
        sViewsWithIds.put(R.id.toRecruit, 17);
    }

    public UserinfoMainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field slot, which mIsLogin occupies through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // The array has 18 slots, and the highest index used is 17.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnLoginState = (AppCompatButton) bindings[3];
        this.btnLoginState.setTag(null);
        this.ivUserHead = (RatioImageView) bindings[2];
        this.ivUserHead.setTag(null);
        this.llTopShow = (LinearLayout) bindings[4];
        this.mBadgeView = (BadgeView) bindings[12];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivBackground = (ImageView) bindings[1];
        this.ivBackground.setTag(null);
        this.tag0 = (RatioImageView) bindings[11];
        this.toAboutUs = (RatioLinearLayout) bindings[16];
        this.toCommentList = (RatioLinearLayout) bindings[9];
        this.toExamLog = (RatioLinearLayout) bindings[13];
        this.toFeelBack = (RatioLinearLayout) bindings[15];
        this.toMessageList = (RatioLinearLayout) bindings[10];
        this.toMineCollcet = (RatioLinearLayout) bindings[8];
        this.toRecruit = (RatioLinearLayout) bindings[17];
        this.toStudentBook = (RatioLinearLayout) bindings[14];
        this.toUserInfoDetails = (RatioLinearLayout) bindings[7];
        this.tvPhone = (TextView) bindings[6];
        this.tvUserName = (TextView) bindings[5];
        setRootTag(root);
        // invalidateAll sets bit 2, so the first pass both applies the login state (mask 0x3) and
        // loads the background (mask 0x2).
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites rather than ORs, because bit 2 lies inside both masks.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Any id other than BR.isLogin returns false and leaves the binding unchanged; a value that is
     * not an ObservableBoolean throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.isLogin:
                setIsLogin((ObservableBoolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsLogin(ObservableBoolean IsLogin) {
        // Registration comes first: it moves the listener from any earlier flag to this one, so
        // set() calls on the old flag stop reaching this binding.
        updateRegistration(0, IsLogin);
        this.mIsLogin = IsLogin;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.isLogin);
        super.requestRebind();
    }

    public ObservableBoolean getIsLogin() {
        return this.mIsLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeIsLogin((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLogin(ObservableBoolean IsLogin, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean.set reports its change with BR._all. Returning true marks the
            // binding dirty and schedules a rebind.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
        }
        // Any other property id reported by the flag returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps a change that arrives during this pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String loginStateText = null;
        Drawable loginStateBackground = null;
        boolean isLoginValue = false;
        ObservableBoolean IsLogin = this.mIsLogin;
        Drawable userHeadDrawable = null;
        int loginStateTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null flag leaves isLoginValue false, so the views get the logged-out text,
            // drawables and colour.
            if (IsLogin != null) {
                isLoginValue = IsLogin.get();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isLoginValue) {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L;
                }
            }


            // All four values come from the same boolean and are applied in the same block, so the
            // button text, background, text colour and head image switch together.
            loginStateText = isLoginValue ? "退出登录" : "点击登录";
            // Each drawable is resolved through the given view's resources on every pass in which
            // mask 0x3 matches.
            userHeadDrawable = isLoginValue
                    ? DynamicUtil.getDrawableFromResource(ivUserHead, R.drawable.img_user_header_online)
                    : DynamicUtil.getDrawableFromResource(ivUserHead, R.drawable.img_user_header_offline);

            loginStateBackground = isLoginValue
                    ? DynamicUtil.getDrawableFromResource(btnLoginState, R.drawable.btn_logout_background)
                    : DynamicUtil.getDrawableFromResource(btnLoginState, R.drawable.btn_login_background);
            // dark grey (0xFF4C4C4C) when logged in, white otherwise
            loginStateTextColor = isLoginValue ? -11776948 : -1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.btnLoginState, loginStateBackground);
            TextViewBindingAdapter.setText(this.btnLoginState, loginStateText);
            this.btnLoginState.setTextColor(loginStateTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.ivUserHead, userHeadDrawable);
        }
        // Only a full invalidation sets bit 2. A later IsLogin.set(true) leaves flags at 0x1,
        // which runs the 0x3 block but not this one, so the background image is not reloaded.
        if ((dirtyFlags & 0x2L) != 0) {

            DataBindUtils.imageUrl(this.ivBackground, R.drawable.img_mine_background);
        }
    }


    /**
     * The overloads that take a root go through DataBindingUtil.inflate with that parent. The
     * overloads without a root inflate a detached view and pass it to bind.
     */
    public static UserinfoMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UserinfoMainFragmentBinding>inflate(inflater, R.layout.userinfo_main_fragment, root, attachToRoot, bindingComponent);
    }

    public static UserinfoMainFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoMainFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.userinfo_main_fragment, null, false), bindingComponent);
    }

    public static UserinfoMainFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoMainFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag; any other tag, or none, throws
        // RuntimeException, and a null view throws NullPointerException from getTag.
        if (!"layout/userinfo_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserinfoMainFragmentBinding(bindingComponent, view);
    }
}
