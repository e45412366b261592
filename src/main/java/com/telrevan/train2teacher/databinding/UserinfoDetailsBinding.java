/*
 * Binds the userinfo_details layout to three inputs: a show-other flag, a StudentDetail and a
 * phone string. Each setter stores its value, sets its own bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose inputs changed. The flag swaps which of two containers is visible, the
 * StudentDetail fills twelve text views, and the phone fills one more. The static inflate and bind
 * methods build an instance over a view tree.
 */
package com.telrevan.train2teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telrevan.train2teacher.BR;
import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.data.bean.StudentDetail;
import com.telrevan.train2teacher.utils.StringUtils;
import com.telrevan.train2teacher.widgets.RatioFrameLayout;
import com.telrevan.train2teacher.widgets.TextViewEx;

public class UserinfoDetailsBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private boolean mShowOther;
    private StudentDetail mData;
    private String mPhone;
    public final LinearLayout userinfoDetails;
    public final TextViewEx textTag;
    private final ScrollView scrollOther;
    private final TextView tvOverall;
    private final TextView tvKnowledge;
    private final TextView tvChinese;
    private final TextView tvFication;
    private final TextView tvInterview;
    private final TextView tvMandarin;
    private final TextView tvPhone;
    private final RatioFrameLayout frameOther;
    private final TextView tvSchool;
    private final TextView tvSchooling;
    private final TextView tvIdCard;
    private final TextView tvStudentCard;
    private final TextView tvStudentId;
    private final TextView tvTicket;
    /**
     * Bit 1 is showOther, 2 is data, 4 is phone, and 8 forces every view to refresh.
     * executeBindings tests the masks 0x9, 0xa and 0xc, each pairing one input bit with bit 8. The
     * initial -1 is replaced with 8 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // textTag is the only view looked up by id, landing in slot 16; the other views reach
        // slots 0 to 15 through mapBindings without an entry here.
        sViewsWithIds.put(R.id.textTag, 16);
    }

    public UserinfoDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields: none of the three variables is watched for in-place changes, so
        // only setter calls lead to a rebind.
        super(bindingComponent, root, 0);
        // The array has 17 slots, indexed as in the casts below; its length must cover the highest
        // slot, 16.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.frameOther = (RatioFrameLayout) bindings[1];
        // Each bound view has its tag cleared once mapped; textTag, reached by id, keeps its tag.
        this.frameOther.setTag(null);
        this.tvOverall = (TextView) bindings[10];
        this.tvOverall.setTag(null);
        this.tvKnowledge = (TextView) bindings[11];
        this.tvKnowledge.setTag(null);
        this.tvChinese = (TextView) bindings[12];
        this.tvChinese.setTag(null);
        this.tvFication = (TextView) bindings[13];
        this.tvFication.setTag(null);
        this.tvInterview = (TextView) bindings[14];
        this.tvInterview.setTag(null);
        this.tvMandarin = (TextView) bindings[15];
        this.tvMandarin.setTag(null);
        this.tvPhone = (TextView) bindings[2];
        this.tvPhone.setTag(null);
        this.scrollOther = (ScrollView) bindings[3];
        this.scrollOther.setTag(null);
        this.tvSchool = (TextView) bindings[4];
        this.tvSchool.setTag(null);
        this.tvSchooling = (TextView) bindings[5];
        this.tvSchooling.setTag(null);
        this.tvIdCard = (TextView) bindings[6];
        this.tvIdCard.setTag(null);
        this.tvStudentCard = (TextView) bindings[7];
        this.tvStudentCard.setTag(null);
        this.tvStudentId = (TextView) bindings[8];
        this.tvStudentId.setTag(null);
        this.tvTicket = (TextView) bindings[9];
        this.tvTicket.setTag(null);
        this.textTag = (TextViewEx) bindings[16];
        this.userinfoDetails = (LinearLayout) bindings[0];
        this.userinfoDetails.setTag(null);
        // invalidateAll runs last, so the first executeBindings pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites rather than ORs, because bit 8 alone already selects all
            // three blocks in executeBindings.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings pass, and again after any
     * setter until the next pass clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Unknown ids return false and change nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The switch dispatches by BR id; a value of the wrong type for its id throws
        // ClassCastException.
        switch (variableId) {
            case BR.showOther:
                // Unboxing means a null showOther throws NullPointerException.
                setShowOther((Boolean) variable);
                break;
            case BR.data:
                setData((StudentDetail) variable);
                break;
            case BR.phone:
                setPhone((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setShowOther(boolean ShowOther) {
        // The field is written before the dirty bit is set, so the pass scheduled by requestRebind
        // reads the new value; setData and setPhone keep the same order.
        this.mShowOther = ShowOther;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.showOther);
        super.requestRebind();
    }

    public boolean getShowOther() {
        return this.mShowOther;
    }

    public void setData(StudentDetail Data) {
        // A null Data is accepted; the next pass then writes null text to the data views and
        // stageName(0) to tvStudentId.
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public StudentDetail getData() {
        return this.mData;
    }

    public void setPhone(String Phone) {
        // Only tvPhone depends on bit 4 (mask 0xc), so a phone change rewrites no other view.
        this.mPhone = Phone;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }

    public String getPhone() {
        return this.mPhone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered as observable, so there is never a field change to handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter running during this pass sets a
        // fresh bit, which is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String dataSchool = null;
        int DataLId = 0;
        boolean showOther = this.mShowOther;
        java.lang.String dataStudentId = null;
        java.lang.String dataSchooling = null;
        java.lang.String dataKnowledge = null;
        java.lang.String dataFication = null;
        java.lang.String dataMandarin = null;
        java.lang.String phone = this.mPhone;
        java.lang.String dataOverall = null;
        int frameOtherViewGONE = 0;
        java.lang.String dataChinese = null;
        java.lang.String dataIdCard = null;
        int scrollOtherVisible = 0;
        java.lang.String dataTicket = null;
        StudentDetail Data = this.mData;
        java.lang.String dataInterview = null;
        java.lang.String dataStudentCard = null;

        // Example: setShowOther(true) alone leaves flags at 0x1. Since 0x1 & 0x9 is nonzero,
        // frameOther gets GONE and scrollOther gets VISIBLE. Since 0x1 & 0xa and 0x1 & 0xc are
        // both 0, no text is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                if (showOther) {
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
            }


            // Both visibilities come from the same boolean and are applied in the same block, so
            // exactly one of frameOther and scrollOther is shown.
            frameOtherViewGONE = showOther ? android.view.View.GONE : android.view.View.VISIBLE;


            scrollOtherVisible = showOther ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: setData followed by setPhone before a pass leaves flags at 0x6. Since 0x6 & 0x9
        // is 0, visibility is untouched, while the data block and the phone block both run.
        if ((dirtyFlags & 0xaL) != 0) {


            // With Data null, every string stays null and DataLId stays 0.
            if (Data != null) {
                dataSchool = Data.getSchool();
                DataLId = Data.getL_id();
                dataSchooling = Data.getSchooling();
                dataKnowledge = Data.getKnowledge();
                dataFication = Data.getFication();
                dataMandarin = Data.getMandarin();
                dataOverall = Data.getOverall();
                dataChinese = Data.getChinese();
                dataIdCard = Data.getId_card();
                dataTicket = Data.getTicket();
                dataInterview = Data.getInterview();
                dataStudentCard = Data.getStudent_card();
            }

            // Runs even when Data is null, so stageName must accept 0.
            dataStudentId = StringUtils.stageName(DataLId);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.frameOther.setVisibility(frameOtherViewGONE);
            this.scrollOther.setVisibility(scrollOtherVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvOverall, dataOverall);
            TextViewBindingAdapter.setText(this.tvKnowledge, dataKnowledge);
            TextViewBindingAdapter.setText(this.tvChinese, dataChinese);
            TextViewBindingAdapter.setText(this.tvFication, dataFication);
            TextViewBindingAdapter.setText(this.tvInterview, dataInterview);
            TextViewBindingAdapter.setText(this.tvMandarin, dataMandarin);
            TextViewBindingAdapter.setText(this.tvSchool, dataSchool);
            TextViewBindingAdapter.setText(this.tvSchooling, dataSchooling);
            TextViewBindingAdapter.setText(this.tvIdCard, dataIdCard);
            TextViewBindingAdapter.setText(this.tvStudentCard, dataStudentCard);
            TextViewBindingAdapter.setText(this.tvStudentId, dataStudentId);
            TextViewBindingAdapter.setText(this.tvTicket, dataTicket);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvPhone, phone);
        }
    }

    /**
     * The overloads that take a root go through DataBindingUtil.inflate, which can attach to that
     * parent. The overloads without a root inflate a detached view and pass it to bind.
     */
    public static UserinfoDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UserinfoDetailsBinding>inflate(inflater, R.layout.userinfo_details, root, attachToRoot, bindingComponent);
    }

    public static UserinfoDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.userinfo_details, null, false), bindingComponent);
    }

    public static UserinfoDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserinfoDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag; any other tag, or none, throws
        // RuntimeException, and a null view throws NullPointerException from getTag.
        if (!"layout/userinfo_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserinfoDetailsBinding(bindingComponent, view);
    }
}
