/*
 * Shows the detail page for one information item, with collect, like, comment and share actions.
 * onCreate sets the layout and calls initToolbar, which reads the intent extras, adds the two
 * toolbar buttons and then calls initViews, which wires the list, the share data and the button
 * listeners before calling refresh. refresh loads the detail, hands its URL to the LifeCycle
 * holder, syncs the button states and, when comments are allowed, loads the comment list that the
 * adapter shares with this class. Collect, like and comment update the screen before the server
 * answers and undo the change if the request fails.
 */
package com.telrevan.train2teacher.information

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.app.ProgressDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.account.LoginPage
import com.telrevan.train2teacher.base.BaseRecyclerViewActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.HttpErrorAction
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.InformationComment
import com.telrevan.train2teacher.data.bean.InformationItem
import com.telrevan.train2teacher.databinding.BaseRecyclerviewBinding
import com.telrevan.train2teacher.databinding.InformationItemBinding
import com.telrevan.train2teacher.utils.DeviceUtils
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.StringUtils
import com.telrevan.train2teacher.utils.ToastUtil
import com.telrevan.train2teacher.widgets.RatioFrameLayout
import com.telrevan.train2teacher.widgets.RatioImageView
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import com.umeng.socialize.Config
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InformationDetails : BaseRecyclerViewActivity() {
    /**
     * Bound to the inflated root in initViews; its status field is the same pageStatus the base
     * class uses.
     */
    var databinding: BaseRecyclerviewBinding? = null
    /**
     * Receives the article URL and the activity's resume, pause and destroy calls; every call uses
     * ?. and is skipped while it is null.
     */
    var mLifeCycle: LifeCycle? = null
    /**
     * Starts from the intent extra and is replaced by the server's canComment flag once the detail
     * loads.
     */
    var showComments: Boolean = false
    /**
     * One share action kept for the whole activity, so the media, text and URL set in initViews
     * and refresh are still present when share runs.
     */
    var mShare = ShareAction(this)
    /**
     * The defaults for id and type are replaced in initToolbar, where a missing extra gives 0.
     */
    var id: Int = 1
    var type: Int = 2
    var commentsList = arrayListOf<InformationComment>()
    /**
     * The adapter holds this same list object, so every change to commentsList below is followed
     * by a notify call on the adapter.
     */
    var adapter: InformationDetailsCommentAdapter = InformationDetailsCommentAdapter(commentsList)
    var titleStr = ""
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_recyclerview)
        initToolbar()
    }

    override fun initViews() {
        super.initViews()
        // Copies the intent's flag for now; refresh overwrites it with the server's value.
        adapter.showComments = showComments
        databinding = BaseRecyclerviewBinding.bind(rootView)
        databinding?.status = pageStatus//用于基类控制加载状态
        mLayoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = adapter
        mRecyclerView.layoutManager = mLayoutManager
        pageStatus.set(PAGE_STATUS_SHOW)
        mShare.withMedia(UMImage(mContext, R.mipmap.ic_launcher))
        // If titleStr is empty, the text falls back to "资讯". The target URL is
        // replaced with the article link once the detail loads.
        mShare.withTitle(resources.getString(R.string.app_name)).withText(if (StringUtils.isEmpty(titleStr)) "资讯" else titleStr)
                .withTargetUrl("http://baidu.com")
        // The handler passes the next state (1 to collect, 0 to undo) and flips the button at
        // once. If the user is not logged in, doCollect has already flipped it once, so the two
        // flips cancel out and the button keeps its state.
        findViewById(R.id.btnCollcet).setOnClickListener {
            doCollect(if (it.isSelected) 0 else 1)
            findViewById(R.id.btnCollcet).isSelected = !findViewById(R.id.btnCollcet).isSelected
        }
        findViewById(R.id.btnPraise).setOnClickListener {
            doLiked(if (it.isSelected) 0 else 1)
            findViewById(R.id.btnPraise).isSelected = !findViewById(R.id.btnPraise).isSelected
        }
        // Until its condition is met, this observer runs on every adapter change. Once the first
        // child holds the item view for a type 3 item whose id matches the selected one, it fills
        // that view and unregisters itself, so the fill happens only once.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            //招生简章:用已选中的资讯填充头部条目
            override fun onChanged() {
                super.onChanged()
                // getChildAt returns the first attached child, which is null until the list has
                // laid out a row.
                var detailItem = mRecyclerView.getChildAt(0)
                if (detailItem != null) {
                    if (detailItem.findViewById<View>(R.id.inforItem) != null&&type==3&&id== UserInfo.showsInformation.g_id) {
                        val bind = DataBindingUtil.getBinding<InformationItemBinding>(detailItem.findViewById(R.id.inforItem))
                        bind.info = UserInfo.showsInformation2 as InformationItem
                        bind.showDelete=false
                        adapter.unregisterAdapterDataObserver(this)
                    }
                }
            }
        })
        // Runs last, so the adapter, the observer and the toolbar buttons exist before any result
        // arrives.
        refresh()
    }

    /**
     * 收藏
     */
    fun doCollect(coll: Int) {
        // Flips the button back here because the click handler flips it again right after this
        // returns.
        if (!checkLogin()) {
            findViewById(R.id.btnCollcet).isSelected = !findViewById(R.id.btnCollcet).isSelected
            return
        }
        ApiRetrofit.getInstance().doCollected(UserInfo.phone, id, type, coll)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == 1) {
                        ToastUtil.showToast(if (coll == 1) "收藏成功" else "取消收藏成功")
                    } else {
                        ToastUtil.showToast(if (coll == 1) "收藏失败" else "取消收藏失败")
                        // The click handler already flipped the button, so this flip restores the
                        // state from before the tap.
                        findViewById(R.id.btnCollcet).isSelected = !findViewById(R.id.btnCollcet).isSelected
                    }
                }, {
                    ToastUtil.showToast("操作失败,请稍后重试")
                    findViewById(R.id.btnCollcet).isSelected = !findViewById(R.id.btnCollcet).isSelected
                    it.printStackTrace()
                })
    }

    /**
     * 点赞
     */
    fun doLiked(like: Int) {
        // Same undo pattern as doCollect: this flip and the handler's flip cancel out when the
        // user is not logged in.
        if (!checkLogin()) {
            findViewById(R.id.btnPraise).isSelected = !findViewById(R.id.btnPraise).isSelected
            return
        }
        ApiRetrofit.getInstance().doLiked(UserInfo.phone, id, type, like)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == 1) {
                        ToastUtil.showToast(if (like == 1) "点赞成功" else "取消点赞成功")
                    } else {
                        ToastUtil.showToast(if (like == 1) "点赞失败" else "取消点赞失败")
                        // Restores the state from before the tap, since the handler flipped it
                        // when the button was clicked.
                        findViewById(R.id.btnPraise).isSelected = !findViewById(R.id.btnPraise).isSelected
                    }
                }, {
                    ToastUtil.showToast("操作失败,请稍后重试")
                    findViewById(R.id.btnPraise).isSelected = !findViewById(R.id.btnPraise).isSelected
                    it.printStackTrace()
                })
    }

    /**
     * Both the success and the error path close the wait dialog. A status other than 1 shows a
     * dialog that cannot be dismissed, and its button leaves the page.
     */
    override fun refresh() {
        waitDialog.setMessage("正在加载...")
        waitDialog.show()
        ApiRetrofit.getInstance()
                .loadInformationDetail(UserInfo.phone, id, type)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A failed request closes the wait dialog too, before the error dialog shows.
                .doOnError { waitDialog.dismiss() }
                .subscribe({ httpResult ->
                    waitDialog.dismiss()
                    if (httpResult.status == 1) {
                        //加载网页
                        mLifeCycle?.loadUrl(ApiRetrofit.HOST + httpResult.data?.url!!)
                        //设置分享Link
                        mShare.withTargetUrl(ApiRetrofit.HOST + httpResult.data?.url!!)
                        // Only a canComment value of exactly 1 enables comments; any other value,
                        // or missing data, disables them.
                        showComments = httpResult.data?.canComment == 1
                        adapter.showComments = httpResult.data?.canComment == 1
                        // The server's collect and like flags set the starting button states that
                        // the click handlers then toggle from.
                        findViewById(R.id.btnCollcet).isSelected = httpResult.data?.collect == 1
                        findViewById(R.id.btnPraise).isSelected = httpResult.data?.like == 1
                        adapter.notifyDataSetChanged()
                        if (showComments)//可以评论,就加载评论
                            // The comment list is requested only after the detail succeeds. It is
                            // replaced only on status 1, and a failure is only logged, so the old
                            // list stays.
                            ApiRetrofit.getInstance().loadInformationComments(id, type)
                                    .bindToLifecycle(mContext)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        if (it.status == 1) {
                                            commentsList.clear()
                                            commentsList.addAll(it.data!!)
                                            adapter.notifyDataSetChanged()
                                        }
                                    }, {
                                        it.printStackTrace()
                                    }) else {
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        DialogHelp.getDialog(mContext)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage("该资讯已删除")
                                .setPositiveButton("确认",{_,_->onBackPressed()})
                                .show()
                    }
                    // Runs for both status branches, after the content or the deleted-item dialog
                    // is shown.
                    hideLoadingStatus()
                }, HttpErrorAction(mContext, object : HttpErrorAction.ReloadCallBack {
                    override fun reload() {
                        refresh()
                    }
                }))
    }

    /**
     * Does nothing; retries go through the callback passed to HttpErrorAction in refresh.
     */
    override fun reload() {
    }

    override fun initToolbar() {
        // Missing extras give 0 for id and type. For example, type 0 falls to the else branch and
        // gets the same title as type 1.
        this.id = intent.getIntExtra("id", 0)
        this.type = intent.getIntExtra("type", 0)
        this.showComments = intent.getBooleanExtra("showComments", false)
        titleStr = intent.getStringExtra("title")
        setTitle(when (type) {
            1 -> "实时资讯详情"
            2 -> "考试指南详情"
            3 -> "招生简章详情"
            else -> "实时资讯详情"
        })
        (findViewById(R.id.toolbar) as RatioFrameLayout)
                .addView(getCollectView(), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT))
        // Must run after the toolbar buttons are added, because initViews looks them up by id.
        initViews()
    }

    /**
     * 评论
     */
    fun comment(content: String) {
        // Trimming first means input made only of spaces reaches the empty check as an empty
        // string.
        val trimmed = content.trim()
        if (checkLogin()) {
            if (!TextUtils.isEmpty(trimmed) && !trimmed.isBlank()){
                // The same object is inserted below and removed on failure, so remove finds the
                // entry that was added here.
                val comment = InformationComment(UserInfo.phone, trimmed)
                // The comment is added locally before the server answers. The server's answer is
                // shown, and the comment is taken out again on any status other than 1 and on a
                // network error.
                ApiRetrofit.getInstance().doComment(UserInfo.phone, id, type, trimmed)
                        .bindToLifecycle(mContext)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (it.status == 1) {
                                ToastUtil.showToast("评论成功")
                            } else {
                                ToastUtil.showToast("评论失败")
                                commentsList.remove(comment)
                                adapter.notifyDataSetChanged()
                            }
                        }, {
                            ToastUtil.showToast("操作失败,请稍后重试")
                            commentsList.remove(comment)
                            adapter.notifyDataSetChanged()
                            it.printStackTrace()
                        })
                // The response is delivered through the main-thread scheduler, so it arrives only
                // after this insert has run, and the remove calls always find the entry. The new
                // comment goes to list index 0, which the adapter is told is position 1. An empty
                // list is reported as a change and a non-empty one as an insert.
                if (commentsList.isEmpty()) {
                    commentsList.add(0, comment)
                    adapter.notifyItemChanged(1)
                } else {
                    commentsList.add(0, comment)
                    adapter.notifyItemInserted(1)
                }
            }else{
                ToastUtil.showToast("请输入评论内容")
            }
        }
    }

    /**
     * Builds the toolbar's right-hand group: like first, then collect, in a row that is horizontal
     * by default. The ids set here are what findViewById uses in the click handlers and in
     * refresh.
     */
    public fun getCollectView(): View {
        var linearLayout = LinearLayout(mContext)
        val btnCollect = RatioImageView(mContext).apply {
            // Each button is sized from its height using ratio fields 1 and 0.7, with 15dp of
            // padding above and below the icon.
            setReference(RatioImageView.ReferenceType.HEIGHT)
            id = R.id.btnCollcet
            setPadding(0, DeviceUtils.dp2Px(15f), 0, DeviceUtils.dp2Px(15f))
            ratioHeight = 1
            ratioWidth = 0.7
            setImageResource(R.drawable.ic_collect)
        }
        val btnPraise = RatioImageView(mContext).apply {
            setReference(RatioImageView.ReferenceType.HEIGHT)
            id = R.id.btnPraise
            setPadding(0, DeviceUtils.dp2Px(15f), 0, DeviceUtils.dp2Px(15f))
            setImageResource(R.drawable.ic_praise)
            ratioHeight = 1
            ratioWidth = 0.7
        }
        linearLayout.addView(btnPraise, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        linearLayout.addView(btnCollect, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Keeps 8dp of space between the last button and the right edge of the toolbar.
        linearLayout.setPadding(0, 0, DeviceUtils.dp2Px(8f), 0)
        return linearLayout
    }

    fun share(share_media: SHARE_MEDIA) {
        // The share library shows this progress dialog while the share is in progress.
        Config.dialog = ProgressDialog(mContext).apply {
            setMessage("正在分享...")
        }
        // Only the moments platform gets the item title added to the app name, joined by " - ",
        // with the same fallback text used in initViews. Every other platform gets the app name
        // alone. The title is set again on each call because mShare is reused.
        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE)
            mShare.withTitle(resources.getString(R.string.app_name) + " - " + if (StringUtils.isEmpty(titleStr)) "资讯" else titleStr)
        else
            mShare.withTitle(resources.getString(R.string.app_name))
        mShare.setPlatform(share_media).share()
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the share library, so a share that went through another app can
        // report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * onResume, onPause and onDestroy each call the base class first and then pass the same event
     * to the LifeCycle holder.
     */
    override fun onResume() {
        super.onResume()
        mLifeCycle?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLifeCycle?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mLifeCycle?.onPause()
    }

    /**
     * A blank token counts as logged out. The dialog is only shown; this returns false right away
     * and does not wait for the user to log in.
     */
    fun checkLogin(): Boolean {
        val login = !UserInfo.token.isBlank()
        if (!login) {
            DialogHelp.getDialog(mContext).setTitle("提示")
                    .setMessage("需要登录后才能继续操作")
                    .setPositiveButton("立即登录", { _, _ -> moveToNextPage(LoginPage::class.java) })
                    .setNegativeButton("暂不登录", null)
                    .show()
        }
        return login
    }

    /**
     * The contract for the content holder that refresh feeds: loadUrl gets ApiRetrofit.HOST joined
     * with the item's url, and the other three methods mirror the activity's lifecycle.
     */
    abstract interface LifeCycle {
        fun loadUrl(url: String)
        fun onResume()
        fun onPause()
        fun onDestroy()
    }
}
