/*
 * Shows the user's saved items as two fragments in one container, one for information and one for
 * exam questions, and switches between them with a tab flag. On a fresh start both fragments are
 * added with their class names as tags and the information one is shown. After recreation they are
 * found again by those same tags, so both branches must use matching tags. isInformation is handed
 * to the layout binding, and each change to it shows one fragment and hides the other.
 */
package com.telrevan.train2teacher.userinfo

import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.os.Bundle

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.databinding.UserinfoMineCollectBinding

class MineCollect: BaseActivity() {

    var binding: UserinfoMineCollectBinding? = null
    var collectInformation: CollectInformation? = null
    var collectExam: CollectExamQuestion? = null
    /**
     * True selects the information tab; it starts true to match the fragment shown in onCreate.
     */
    var isInformation = ObservableBoolean(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.userinfo_mine_collect)
        // Null state means a fresh start; otherwise the fragment manager has already restored both
        // fragments.
        if (savedInstanceState == null) {
            collectInformation = CollectInformation()
            collectExam = CollectExamQuestion()
            fragmentManager.beginTransaction().add(R.id.contentPanel, collectInformation, CollectInformation::class.java.name)
                    .add(R.id.contentPanel, collectExam , CollectExamQuestion::class.java.name)
                    .show(collectInformation).hide(collectExam).commit()
        } else {
            collectInformation = fragmentManager.findFragmentByTag(CollectInformation::class.java.name) as CollectInformation?
            collectExam = fragmentManager.findFragmentByTag(CollectExamQuestion::class.java.name) as CollectExamQuestion?
            fragmentManager.beginTransaction().show(collectInformation).hide(collectExam).commit()
        }

        findViewById(R.id.toBack).setOnClickListener { onBackPressed() }
        initViews()
    }

    /**
     * Only passes the call to the information fragment, and does nothing if that fragment is null.
     */
    fun deleteCollect(id: Int, type: Int, position: Int) {
        collectInformation?.deleteCollect(id, type, position)
    }
    override fun initViews() {
        binding = UserinfoMineCollectBinding.bind(rootView)
        binding?.informationTab = isInformation
        isInformation.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            // Reads the current value on each change instead of checking propertyId.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (isInformation.get()) {
                    fragmentManager.beginTransaction().show(collectInformation).hide(collectExam).commit()
                } else {
                    fragmentManager.beginTransaction().hide(collectInformation).show(collectExam).commit()
                }
            }

        })
    }

    /**
     * Empty, so nothing is reloaded here.
     */
    override fun refresh() {

    }

    override fun initToolbar() {

    }

}
