/*
 * Fragment that pages through the user's collected exam questions one at a time and lets the user
 * remove the shown question from the collection. refresh loads the list into dataList and drives
 * pageStatus, questionCount and questionPosition, which are bound into the layout. The change
 * callback on questionPosition is the one place that clamps the position and shows the matching
 * question, so loading and removal only set or notify questionPosition. Tapping the layout's empty
 * view reloads the list.
 */
package com.telrevan.train2teacher.userinfo

import android.databinding.Observable
import android.databinding.ObservableInt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseFragment
import com.telrevan.train2teacher.data.ApiRetrofit
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.ExamQuestion
import com.telrevan.train2teacher.data.bean.HttpResult
import com.telrevan.train2teacher.databinding.UserinfoCollectQuestionBinding
import com.telrevan.train2teacher.utils.ToastUtil
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class CollectExamQuestion : BaseFragment() {

    var binding: UserinfoCollectQuestionBinding? = null

    /**
     * Holds the questions in server order; questionPosition counts into it from 1, so the shown
     * item is dataList[position - 1].
     */
    var dataList: ArrayList<ExamQuestion> = arrayListOf()

    var questionCount: ObservableInt = ObservableInt(0)
    /**
     * Starts at -1, before any list has loaded; the change callback moves it into 1..dataList.size
     * once data exists.
     */
    var questionPosition: ObservableInt = ObservableInt(-1)

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserinfoCollectQuestionBinding.inflate(inflater)
        return binding?.root!!
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun initToolbar() {
    }

    override fun initViews() {
        binding!!.status = pageStatus
        binding!!.questionCount = questionCount
        binding!!.questionPosition = questionPosition
        binding!!.internalEmpty.setOnClickListener {
            pageStatus.set(PAGE_STATUS_LOADING)
            refresh()
        }

        // Keeps the 1-based position inside the list and shows the question it points to
        questionPosition.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                // With an empty list the position is left as it is and nothing is shown. Setting a
                // clamped value fires this callback again, and that pass shows the question; for
                // example, position 0 becomes 1 and shows dataList[0].
                if (!dataList.isEmpty()){
                    if (questionPosition.get() < 1)
                        questionPosition.set(1)
                    else if(questionPosition.get() > dataList.size)
                        questionPosition.set(dataList.size)

                    binding?.q = dataList[questionPosition.get()-1]
                    // Every question in this list is a collected one, so the button is marked
                    // selected on each change.
                    view.findViewById<View>(R.id.btnCollect).isSelected = true
                    binding?.mScrollView?.scrollTo(0, 0)
                }
            }
        })

        view.findViewById<View>(R.id.btnCollect).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A non-numeric q_id, or a position of -1 before any data, throws here; the catch
                // prints the error and no request is sent.
                try {
                    ApiRetrofit.getInstance().doCollected(UserInfo.phone, Integer.parseInt(dataList[questionPosition.get()-1].q_id),4,0)
                            .bindToLifecycle(mContext)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                if (it.status == 1) {
                                    ToastUtil.showToast("取消收藏成功")
                                    // Removes the shown question, then notifyChange forces the
                                    // callback even though the number did not change; for example,
                                    // at position 3 of 3 the list shrinks to 2 and the callback
                                    // clamps to 2 and shows that question.
                                    dataList.removeAt(questionPosition.get() - 1)
                                    questionPosition.notifyChange()
                                    questionCount.set(dataList.size)
                                    if (dataList.isEmpty())
                                        pageStatus.set(PAGE_STATUS_DATA_EMPTY)
                                } else {
                                    ToastUtil.showToast("取消收藏失败")
                                }
                            }, Action1<Throwable> { t ->
                                ToastUtil.showToast("操作失败,请稍后重试")
                                t.printStackTrace()
                            })
                }catch (e: Exception){
                    e.printStackTrace()
                }

            }

        })

        refresh()
    }

    override fun refresh() {
        ApiRetrofit.getInstance().loadCollectQuestionList(UserInfo.phone)
                .bindToLifecycle<HttpResult<List<ExamQuestion>>>(mContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ httpResult ->
                    if (httpResult.status == 1) {
                        dataList.clear()
                        dataList.addAll(httpResult.data!!)
                        if (dataList.size > 0) {
                            // Setting 0 changes the value from any earlier valid position, so the
                            // callback fires and clamps it to 1; ObservableInt only notifies on a
                            // change, and the first question is also bound directly below.
                            questionPosition.set(0)
                            questionCount.set(dataList.size)
                            binding?.q = dataList[0]
                        }
                        // A successful but empty list shows the empty state, while questionCount
                        // and the position keep their earlier values.
                        pageStatus.set(if (dataList.isEmpty()) PAGE_STATUS_DATA_EMPTY else PAGE_STATUS_SHOW)
                    } else {
                        pageStatus.set(PAGE_STATUS_OTHER_ERROR)
                        binding?.errorText = httpResult.msg
                    }
                }, {t ->
                    if (t is ConnectException || t is UnknownHostException || t is SocketTimeoutException) {
                        pageStatus.set(PAGE_STATUS_NETWORK_ERROR)
                    } else {
                        pageStatus.set(PAGE_STATUS_SERVER_ERROR)
                    }
                    t.printStackTrace()
                })
    }

    // Starts in the loading state
    protected var pageStatus: ObservableInt = ObservableInt(2)
    /**
     * The status values that pageStatus, bound into the layout as status, takes in this fragment;
     * it starts at the loading value 2.
     */
    protected var PAGE_STATUS_SHOW = 1
    protected var PAGE_STATUS_LOADING = 2
    protected var PAGE_STATUS_NETWORK_ERROR = 3
    protected var PAGE_STATUS_SERVER_ERROR = 4
    protected var PAGE_STATUS_DATA_EMPTY = 5
    protected var PAGE_STATUS_OTHER_ERROR = 6

}
