/*
 * The settings page. It hides rows depending on login state and student type, and sends row clicks
 * to stage choice, password change or cache clearing. It also shows the total size of four storage
 * trees: external files, external cache, internal cache and internal files. Counting and clearing
 * walk those same four trees recursively, off the main thread, and post results back to it.
 * Clearing also empties the exam tag and exam question tables in the DAO session, which is why the
 * warning says answer records will be lost.
 */
package com.telrevan.train2teacher.account

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telrevan.train2teacher.App
import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.base.BaseActivity
import com.telrevan.train2teacher.base.findViewById
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.utils.DialogHelp
import com.trello.rxlifecycle.ActivityEvent

import java.io.File

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class Setting : BaseActivity() {

    override fun refresh() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_page)
        initToolbar()
    }

    override fun initToolbar() {
        setTitle("设置")
        initViews()
    }

    override fun initViews() {
        // Rows 1 and 2 need a logged-in user
        for (i in 1..2) {
            if (!UserInfo.isLogin.get()) {
                (rootView as ViewGroup).getChildAt(i).visibility = View.GONE
            }
        }

        // Row 1 is hidden for student type 0
        for (i in 1..1) {
            if (UserInfo.isLogin.get() && UserInfo.studentType == 0) {
                (rootView as ViewGroup).getChildAt(i).visibility = View.GONE
            }
        }
        // Child rows 1 to 4 each get a listener that carries their index. OnItemClick handles only
        // positions 1 to 3, so a click on row 4 matches no branch and does nothing.
        for (i in 1..4) {
            (rootView as ViewGroup).getChildAt(i).setOnClickListener(OnItemClick(i))
        }
        // The size walk runs on an IO thread and the label is updated on the main thread. Errors
        // are only logged, so the label keeps its layout text.
        Observable.create<String> {
            it.onNext(countCacheSize())
            it.onCompleted()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    findViewById<TextView>(R.id.cacheCount).setText("清除缓存 ($it)")
                }, {
                    it.printStackTrace()
                })

    }


    /**
     * Deletes the same four trees that countCacheSize measures. Each root directory is also passed
     * to delete after its contents. It is called on an IO thread from the clear-cache flow.
     */
    fun cleanCache() {
        var cacheFile = this.getExternalFilesDir("")
        deleteFile(cacheFile)
        cacheFile = this.getExternalCacheDir()
        deleteFile(cacheFile)
        cacheFile = this.cacheDir
        deleteFile(cacheFile)
        cacheFile = this.filesDir
        deleteFile(cacheFile)
    }


    /**
     * Deletion is depth-first: children are removed before their directory, because File.delete
     * does not remove a directory that still has contents.
     */
    fun deleteFile(file: File) {
        if (file.isDirectory) {
            val os = file.listFiles()
            for (f in os) {
                deleteFile(f)
            }
            file.delete()
        } else {
            file.delete()
        }
    }


    /**
     * Adds up the four trees and formats the total. For example, 2 MB in the cache plus 512 KB in
     * files gives 2621440 bytes, which becomes "2.50MB".
     */
    fun countCacheSize(): String {
        var countSize = 0L
        var cacheFile = this.getExternalFilesDir("")
        countSize += fileSize(cacheFile)
        cacheFile = this.getExternalCacheDir()
        countSize += fileSize(cacheFile)
        cacheFile = this.cacheDir
        countSize += fileSize(cacheFile)
        cacheFile = this.filesDir
        countSize += fileSize(cacheFile)
        return memorySizeString(countSize)
    }

    /**
     * Only regular files contribute their length. A directory adds just the sizes of everything
     * beneath it.
     */
    fun fileSize(file: File): Long {
        var countSize = 0L
        if (file.isDirectory) {
            val os = file.listFiles()
            for (f in os) {
                countSize += fileSize(f)
            }
        } else {
            countSize += file.length()
        }
        return countSize
    }


    /**
     * Picks the largest unit whose value exceeds 0.8. For example, 900 bytes is 0.88 KB and
     * becomes "0.88KB", while 800 bytes is 0.78 KB and stays "800B". String.format uses the
     * default locale, which decides the decimal separator.
     */
    fun memorySizeString(size: Long): String {
        var result: String? = null
        if (size / 1024f / 1024f / 1024f > 0.8) {
            result = String.format("%.2f", size / 1024f / 1024f / 1024f)
            result += "GB"
        } else if (size / 1024f / 1024f > 0.8) {
            result = String.format("%.2f", size / 1024f / 1024f)
            result += "MB"
        } else if (size / 1024f > 0.8) {
            result = String.format("%.2f", size / 1024f)
            result += "KB"
        } else {
            result = (size.toString()) + "B"
        }
        return result!!
    }

    /**
     * position is the child index set in initViews: 1 opens ChooseStage, 2 opens ModifyPassword,
     * and 3 clears the cache after confirmation.
     */
    inner class OnItemClick(var position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            when (position) {
                1 -> {
                    moveToNextPage(ChooseStage::class.java)
                }
                2 -> {
                    moveToNextPage(ModifyPassword::class.java)
                }
                3 -> {
                    DialogHelp.getDialog(mContext).setTitle("警告").setMessage("清除缓存将会清除做题记录\n是否继续")
                            .setPositiveButton("清除缓存") { dialogInterface: DialogInterface, i: Int ->
                                waitDialog.setMessage("正在清除缓存...");
                                waitDialog.show()
                                // The table deletes and file deletion run on an IO thread.
                                // bindUntilEvent(DESTROY) stops the result from being delivered if
                                // the activity is destroyed first.
                                Observable.create<String> {
                                    (applicationContext as App).daoSession.examTagDao.deleteAll()
                                    (applicationContext as App).daoSession.examQuestionDao.deleteAll()
                                    cleanCache()
                                    it.onNext("")
                                    it.onCompleted()
                                }.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .compose(bindUntilEvent<String>(ActivityEvent.DESTROY))
                                        .subscribe({
                                            waitDialog.dismiss()
                                            DialogHelp.getDialog(this@Setting).setTitle("完成").setMessage("缓存清理完成!").setPositiveButton("确定", null).show()
                                            // The label is set straight to "0B" instead of being
                                            // recounted. ${0} just inserts the literal 0.
                                            findViewById<TextView>(R.id.cacheCount).setText("清除缓存 (${0}B)")
                                        }, {
                                            // On failure, the wait dialog closes without any
                                            // message and the size label is left as it was.
                                            it.printStackTrace()
                                            waitDialog.dismiss()
                                        })

                            }.setNegativeButton("取消", null).show()
                }
            }
        }
    }
}
