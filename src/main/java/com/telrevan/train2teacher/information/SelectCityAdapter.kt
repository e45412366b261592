/*
 * Shows a list of Address items in a RecyclerView, one data-bound row per entry.
 * onCreateViewHolder inflates each row through DataBindingUtil, which attaches the generated
 * binding to the row's root view. onBindViewHolder later looks that binding up from the holder's
 * itemView and assigns the address at the given position.
 */
package com.telrevan.train2teacher.information

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.data.bean.Address
import com.telrevan.train2teacher.databinding.InformationSelectCityItemBinding

class SelectCityAdapter(var dataList: List<Address>) : RecyclerView.Adapter<SelectCityAdapter.SelectCityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): SelectCityViewHolder {
        val binding = DataBindingUtil.inflate<InformationSelectCityItemBinding>(LayoutInflater.from(parent?.context), R.layout.information_select_city_item, parent, false)

        return SelectCityViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: SelectCityViewHolder?, position: Int) {
        val binding = DataBindingUtil.getBinding<InformationSelectCityItemBinding>(holder?.itemView)
        // getBinding finds a binding here because every holder is built by onCreateViewHolder from
        // a bound root. Assigning a new list to dataList does not redraw the rows unless a notify
        // call follows.
        binding!!.address = dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class SelectCityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
