/*
 * Shows a list of addresses fetched from the server. Tapping one stores it as
 * UserInfo.localAddress and closes the screen. onCreate sets the layout and calls initToolbar,
 * which sets the title and then calls initViews. initViews wires up the list and starts the first
 * load. refresh requests the list on an IO thread, handles the result on the main thread, and maps
 * each outcome to a pageStatus state; reload resets the page to loading before calling refresh.
 */
package com.telrevan.train2teacher.information

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseRecyclerViewActivity
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.Address
import com.telrevan.train2teacher.databinding.BaseRecyclerviewBinding
import com.telrevan.train2teacher.utils.ListItemDecoration
import com.telrevan.train2teacher.utils.RecyclerItemClickListener
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 选择城市
 */
class SelectCity: BaseRecyclerViewActivity() {
    var binding: BaseRecyclerviewBinding? = null
    var dataList = arrayListOf<Address>()
    /**
     * The adapter shares this same list instance, so refresh updates the rows by refilling it in
     * place.
     */
    var adapter = SelectCityAdapter(dataList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_recyclerview)
        initToolbar()
    }

    override fun initViews() {
        super.initViews()
        binding = BaseRecyclerviewBinding.bind(rootView)
        binding?.setStatus(pageStatus)

        mRecyclerView.adapter = adapter
        mLayoutManager = LinearLayoutManager(mContext)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.addItemDecoration(ListItemDecoration(mContext, resources.getColor(R.color.divider)))

        mRecyclerView.addOnItemTouchListener(object: RecyclerItemClickListener(mContext) {
            override fun onItemClick(view: View?, position: Int) {
                // The list has no header rows, so the tapped position indexes dataList directly.
                UserInfo.localAddress = dataList[position]
                onBackPressed()
            }
        })

        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    override fun refresh() {
        // bindToLifecycle ties the request to the activity's lifecycle, so the callbacks are
        // dropped once that lifecycle ends.
        ApiRetrofit.getInstance().getAddressList()
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only status 1 replaces the list; any other status shows the server's message
                    // as an error.
                    if (it.status == 1) {
                        dataList.clear()
                        dataList.addAll(it.data!!)
                        adapter?.notifyDataSetChanged()

                        // An empty successful result shows the empty state instead of a blank
                        // list.
                        pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                    } else {
                        pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                        binding?.setErrorText(it.msg)
                    }

                    hideLoadingStatus()
                }, {
                    hideLoadingStatus()
                    // Connection, DNS and timeout failures count as network errors; any other
                    // throwable counts as a server error.
                    if (it is ConnectException || it is UnknownHostException || it is SocketTimeoutException) {
                        pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                    } else {
                        pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                    }
                })
    }

    override fun reload() {
        // Puts the page back into the loading state before fetching again.
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    override fun initToolbar() {
        setTitle("选择城市")
        initViews()
    }
}
