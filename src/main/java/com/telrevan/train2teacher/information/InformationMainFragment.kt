/*
 * Loads the information home page, where the banner and the recommended list are fetched as two
 * independent requests. The list rows live in dataList, which InformationListAdapter shares, so
 * refresh refills that list in place and notifies the adapter. pageStatus is bound into the
 * layout, so each set call switches what the page shows: loading, data, empty, or a network,
 * server or other error. The city button shows UserInfo.localAddress, which the located city fills
 * only if nothing is set yet. reload shows loading again and repeats refresh.
 */
package com.telrevan.train2teacher.information

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telrevan.train2teacher.App
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseRecyclerViewFragment
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.Address
import com.telrevan.train2teacher.data.bean.InformationItem
import com.telrevan.train2teacher.databinding.InformationMainFragmentBinding
import com.telrevan.train2teacher.utils.ListItemDecoration
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Information home page: the banner row with its four entries above the recommended list, and the
 * city button.
 */
class InformationMainFragment : BaseRecyclerViewFragment() {
    var binding: InformationMainFragmentBinding? = null
    /**
     * The adapter holds this same instance, so it must be changed in place and never replaced.
     */
    var dataList: ArrayList<InformationItem> = arrayListOf()
    /**
     * Shares dataList, so refresh refills it in place. Row 0 is the banner row.
     */
    var adapter = InformationListAdapter(dataList)

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a container; the returned root is attached by the fragment framework.
        binding = InformationMainFragmentBinding.inflate(inflater)
        return binding!!.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun initViews() {
        super.initViews()
        // Binding the status object means later pageStatus.set calls update the layout without
        // touching the binding again.
        binding!!.status = pageStatus
        binding!!.mRecyclerView.adapter = adapter
        binding!!.mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        binding!!.mRecyclerView.addItemDecoration(ListItemDecoration(mContext, resources.getColor(R.color.divider)))
        // SelectCity stores the chosen city in UserInfo.localAddress; onResume shows it.
        binding!!.btnCitySelect.setOnClickListener { moveToNextPage(SelectCity::class.java) }
        // The located city is used until the user chooses one.
        App.getLocation {
            // Only fills an empty address, so a city the user picked is kept.
            if (UserInfo.localAddress == null) UserInfo.localAddress = Address(it.city)
            showCity()
        }
        refresh()
    }

    override fun refresh() {
        // A banner failure is only printed and leaves pageStatus as it is.
        ApiRetrofit.getInstance().loadBanner(1)
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // status 1 is treated as success; other statuses leave the banner unchanged.
                    if (it.status == 1) adapter.addBanner(it.data!!)
                }, {
                    it.printStackTrace()
                })
        ApiRetrofit.getInstance().loadMainPageList()
                .bindToLifecycle(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == 1) {
                        // Cleared and refilled in place so the adapter's reference sees the new
                        // rows.
                        dataList.clear()
                        dataList.addAll(it.data!!)
                        adapter.notifyDataSetChanged()
                        // An empty but successful result shows the empty page instead of the list.
                        pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                    } else {
                        pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                        // For a non-success status, the server's message is shown as the error
                        // text.
                        binding?.errorText = it.msg
                    }
                    // The loading indicator is hidden on success, on a failed status and on error.
                    hideLoadingStatus()
                }, {
                    hideLoadingStatus()
                    // Connection, unknown host and timeout errors count as network errors; any
                    // other failure counts as a server error.
                    if (it is ConnectException || it is UnknownHostException || it is SocketTimeoutException) {
                        pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                    } else {
                        pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                    }
                })
    }

    override fun reload() {
        pageStatus.set(PAGE_STATUS_LOADING)
        refresh()
    }

    fun showCity() {
        // With no address set, the button keeps whatever text it had.
        UserInfo.localAddress?.let { binding!!.btnCitySelect.text = it.ress_name }
    }

    override fun onResume() {
        super.onResume()
        // Shows a city chosen on SelectCity once the user comes back.
        showCity()
    }

    override fun initToolbar() {
    }
}
