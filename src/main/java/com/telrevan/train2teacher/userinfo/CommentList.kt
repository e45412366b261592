/*
 * Shows the current user's comments in a list loaded with loadCommentList, and lets the user open
 * the item a comment belongs to or delete the comment. Setup runs as a chain: onCreate sets the
 * layout and calls initToolbar, initToolbar calls initViews, and initViews attaches the adapter
 * and then calls refresh. Network calls run on the io scheduler, and their results are handled on
 * the main thread and bound to the activity's lifecycle. pageStatus holds the screen state, which
 * the binding shows.
 */
package com.telrevan.train2teacher.userinfo

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseRecyclerViewActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.Comment
import com.telrevan.train2teacher.databinding.BaseRecyclerviewBinding
import com.telrevan.train2teacher.information.InformationDetails
import com.telrevan.train2teacher.utils.DialogHelp
import com.telrevan.train2teacher.utils.ListItemDecoration
import com.telrevan.train2teacher.utils.ToastUtil
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CommentList : BaseRecyclerViewActivity() {

    /**
     * Nullable because it is only created in initViews, and uses go through ?. so any call before
     * that is skipped.
     */
    var binding: BaseRecyclerviewBinding? = null

    /**
     * Only cleared, filled and trimmed in place, never reassigned, so it stays the same list
     * instance that adapter was built with.
     */
    var dataList = arrayListOf<Comment>()
    var adapter = CommentAdapter(dataList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_recyclerview)
        initToolbar()
    }

    override fun initViews() {
        super.initViews()
        binding = BaseRecyclerviewBinding.bind(rootView)
        binding?.status = pageStatus
        mRecyclerView.adapter = adapter
        mLayoutManager = LinearLayoutManager(mContext)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.addItemDecoration(ListItemDecoration(mContext, resources.getColor(R.color.divider)))

        pageStatus.set(PAGE_STATUS_SHOW)

        refresh()
    }

    // Type code of the item the comment belongs to
    fun getType(item: Comment): Int {
        // The checks run in a fixed order, so when several ids are set, g_id wins, then r_id, then
        // tg_id; for example g_id 0, r_id 5 and tg_id 7 give 1.
        return if (item.g_id > 0) 3
        else if (item.r_id > 0) 1
        else if (item.tg_id > 0) 2
        else 0
    }

    /**
     * Uses the same priority as getType, so the id and the type always come from the same field;
     * the example above gives 5, and with every id at zero or below the result is 0.
     */
    fun getItemId(item: Comment): Int {
        return if (item.g_id > 0) item.g_id
        else if (item.r_id > 0) item.r_id
        else if (item.tg_id > 0) item.tg_id
        else 0
    }

    fun itemClick(position: Int) {
        // position must be a valid index into dataList, or this lookup throws.
        var item = dataList[position]

        var bundle = Bundle()
        // InformationDetails receives the id and type picked by the same rule, plus a fixed title
        // string.
        bundle.putInt("id", getItemId(item))
        bundle.putInt("type", getType(item))
        bundle.putString("title", "资讯")
        moveToNextPage(InformationDetails::class.java, bundle)
    }

    fun deleteComment(position: Int) {
        // The tapped comment is kept, not its position: the list may shift or reload before the
        // user confirms or before the server answers.
        val item = dataList[position]
        // Nothing is sent until the user picks the negative button; the positive button has no
        // listener.
        DialogHelp.getDialog(mContext)
                .setTitle("提示")
                .setMessage("是否删除该条评论")
                .setPositiveButton("不删除", null)
                .setNegativeButton("删除评论", { dialogInterface, i ->
                    ApiRetrofit.getInstance().deleteComment(UserInfo.phone, getItemId(item), item.c_id, getType(item))
                            .bindToLifecycle(mContext)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Any other status, or a failed request, leaves the list unchanged
                                // and shows the same failure toast.
                                if (it.status == 1) {
                                    // The row is removed only after the server reports status 1,
                                    // found again by its c_id, and notifyItemRemoved updates just
                                    // that row.
                                    val index = dataList.indexOfFirst { comment -> comment.c_id == item.c_id }
                                    // indexOfFirst returns -1 when a refresh has already dropped
                                    // the comment, and then nothing is removed.
                                    if (index >= 0) {
                                        dataList.removeAt(index)
                                        adapter.notifyItemRemoved(index)
                                    }
                                } else {
                                    ToastUtil.showToast("删除评论失败,请稍后重试")
                                }
                            }, {
                                ToastUtil.showToast("删除评论失败,请稍后重试")
                                it.printStackTrace()
                            })
                }).show()
                
    }

    override fun refresh() {
        // Each successful reply replaces the whole list, and the page state is chosen from the
        // outcome.
        ApiRetrofit.getInstance().loadCommentList(UserInfo.phone)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == 1) {
                        dataList.clear()
                        // clear followed by addAll keeps the same list instance, and
                        // notifyDataSetChanged then redraws all rows at once.
                        dataList.addAll(it.data!!)
                        adapter?.notifyDataSetChanged()

                        // A successful but empty result shows the empty state instead of the list.
                        pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                    } else {
                        pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                        // The server's message becomes the error text only when the status is not
                        // 1.
                        binding?.errorText = it.msg
                    }
                    // This is called on both the success path and the error path, so loading ends
                    // whatever the outcome.
                    hideLoadingStatus()
                }, {
                    hideLoadingStatus()
                    // A refused connection, a failed host lookup or a timeout counts as a network
                    // error; any other failure is shown as a server error.
                    if (it is ConnectException
                            || it is UnknownHostException
                            || it is SocketTimeoutException) {
                        pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                    } else {
                        pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                    }
                })
    }

    override fun reload() {
        // Sets the loading state first, unlike the first load in initViews, which sets the shown
        // state before calling refresh.
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    override fun initToolbar() {
        setTitle("我的评论")
        // initViews runs from here, so the title is set before the list is built and the first
        // refresh starts.
        initViews()
    }
}
