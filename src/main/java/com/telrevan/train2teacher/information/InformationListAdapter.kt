/*
 * Shows a list of InformationItem rows, optionally preceded by one header row that holds a banner
 * carousel and four shortcut buttons. When hasBanner is true, position 0 is the header (view type
 * 0) and every later position p maps to dataList[p - 1]. getItemCount, getItemViewType,
 * onBindViewHolder and both row click handlers all apply this same offset. Rows are filled through
 * data binding with the item and the showDelete flag. Clicks open detail, web or list pages
 * through ActivityUtil, passing arguments in a Bundle.
 */
package com.telrevan.train2teacher.information

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.WebViewActivity
import com.telrevan.train2teacher.data.bean.BannerItem
import com.telrevan.train2teacher.data.bean.InformationItem
import com.telrevan.train2teacher.databinding.InformationItemBinding
import com.telrevan.train2teacher.userinfo.MineCollect
import com.telrevan.train2teacher.utils.ActivityUtil
import com.telrevan.train2teacher.utils.StringUtils
import com.telrevan.train2teacher.widgets.BannerLayout

/**
 * 文章列表Adapter
 */
class InformationListAdapter(var dataList: List<InformationItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reserves position 0 for the header row and shifts every data index by one.
     */
    var hasBanner = true
    /**
     * Copied into each row's binding as showDelete on every bind.
     */
    var showDelete = false
    /**
     * The header holder keeps this same list instance, so addBanner refills it in place rather
     * than replacing it.
     */
    var bannerList = arrayListOf<BannerItem>()

    /**
     * View type 0 gets the banner header layout; any other type inflates the data-bound article
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        when(viewType) {
            0 -> {
                val v = LayoutInflater.from(parent?.context).inflate(R.layout.information_main_top, parent, false)
                return InformationTopViewHolder(v, bannerList)
            }
            else -> {
                val binder: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent?.context),
                        R.layout.information_item, parent, false)
                // The holder keeps dataList and hasBanner as they are at this moment, for use in
                // its click handlers.
                return InformationViewHolder(binder.root, dataList, hasBanner)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (hasBanner && position == 0) {
            (holder as InformationTopViewHolder).mBanner.setViewUrls(bannerList)
        } else {
            val binder: InformationItemBinding = DataBindingUtil.getBinding(holder?.itemView)
            // With hasBanner true, position 3 binds dataList[2]; without a banner it binds
            // dataList[3].
            val info = dataList[if (hasBanner) position - 1 else position]
            binder.info = info
            binder.showDelete = showDelete
            // Applies the new values right away, so a recycled row does not briefly show the
            // previous item.
            binder.executePendingBindings()
        }
    }

    fun addBanner(bannerList: List<BannerItem>) {
        // Cleared and refilled rather than reassigned, because the header holder reads this same
        // list reference.
        this.bannerList.clear()
        this.bannerList.addAll(bannerList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, 5 items plus a banner give 6 positions.
        return if (hasBanner) dataList.size + 1 else dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasBanner && position == 0) 0 else 1
    }
    inner class InformationTopViewHolder(itemView: View?, bannerList: List<BannerItem>) : RecyclerView.ViewHolder(itemView) {
        val mBanner: BannerLayout

        init {
            mBanner = itemView?.findViewById(R.id.pagerBanner) as BannerLayout
            mBanner.setOnBannerItemClickListener(object: BannerLayout.OnBannerItemClickListener {
                override fun onItemClick(index: Int) {
                    // A banner with an empty link opens the in-app detail page using its id and
                    // class. Otherwise its link opens in WebViewActivity.
                    if (StringUtils.isEmpty(bannerList[index].link)) {
                        val bundle = Bundle()
                        bundle.putInt("id", bannerList[index].n_id)
                        bundle.putInt("type", bannerList[index].n_class)
                        bundle.putString("title", "资讯")

                        ActivityUtil.getAppManager().move2NextPage(InformationDetails::class.java, bundle)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("url", bannerList[index].link)

                        ActivityUtil.getAppManager().move2NextPage(WebViewActivity::class.java, bundle)
                    }
                }
            })

            // Each shortcut passes its own INTENT_TYPE from 1 to 4; types 1 and 4 both open
            // InformationList.
            itemView?.findViewById<View>(R.id.toRealInformation)?.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("INTENT_TYPE", 1)
                ActivityUtil.getAppManager().move2NextPage(InformationList::class.java, bundle)
            }

            itemView?.findViewById<View>(R.id.toExamGuide)?.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("INTENT_TYPE", 2)
                ActivityUtil.getAppManager().move2NextPage(InformationExamGuide::class.java, bundle)
            }

            itemView?.findViewById<View>(R.id.toExamCalendar)?.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("INTENT_TYPE", 3)
                ActivityUtil.getAppManager().move2NextPage(InformationExamCalendar::class.java, bundle)
            }

            itemView?.findViewById<View>(R.id.toRecruitRule)?.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("INTENT_TYPE", 4)
                ActivityUtil.getAppManager().move2NextPage(InformationList::class.java, bundle)
            }
        }
    }

    inner class InformationViewHolder(itemView: View?, dataList: List<InformationItem>, hasBanner: Boolean) :
            RecyclerView.ViewHolder(itemView) {
        init {
            itemView?.setOnClickListener {
                // layoutPosition counts the header, so it drops by one when a banner is shown;
                // position 1 maps to dataList[0].
                val i = if (hasBanner) layoutPosition - 1 else layoutPosition
                val bundle = Bundle()
                bundle.putInt("type", dataList[i].getType())
                bundle.putInt("id", dataList[i].getItemId())
                bundle.putString("title", dataList[i].getItemTitle())
                bundle.putBoolean("showComments", dataList[i].canComment())

                ActivityUtil.getAppManager().move2NextPage(InformationDetails::class.java, bundle)
            }

            // Hands the item id, its type and the data index to the hosting activity, which the
            // cast requires to be MineCollect.
            itemView?.findViewById<View>(R.id.btnDelete)?.setOnClickListener {
                val index = if (hasBanner) layoutPosition - 1 else layoutPosition
                (itemView!!.context as MineCollect)
                        .deleteCollect(dataList[index].getItemId(), dataList[index].getType(), index)
            }
        }
    }

}
