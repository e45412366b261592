/*
 * Feeds the RecyclerView of the information details screen: row 0 is a header with a WebView,
 * share buttons, an embedded information item and a comment box, and the rows after it are
 * comments, or one placeholder when there are none. getItemCount, getItemViewType and
 * onCreateViewHolder must agree on the view types 0, 1 and 2. Both the header holder's init and
 * onBindViewHolder give the host InformationDetails activity a LifeCycle object that forwards
 * pause, resume, destroy and loadUrl to the header's WebView, so the activity drives the WebView
 * only through that object. MyWebChromeClient turns page alerts, confirms and prompts into native
 * dialogs.
 */
package com.telrevan.train2teacher.information

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView

import com.telrevan.train2teacher.R
import com.telrevan.train2teacher.data.UserInfo
import com.telrevan.train2teacher.data.bean.InformationComment
import com.telrevan.train2teacher.data.bean.InformationItem
import com.telrevan.train2teacher.data.bean.InformationRecruitGeneral
import com.telrevan.train2teacher.databinding.InformationItemBinding
import com.telrevan.train2teacher.utils.ActivityUtil
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Rows are derived from dataList.size, so after replacing or changing the list a notify call is
 * needed before they match.
 */
class InformationDetailsCommentAdapter(var dataList: List<InformationComment>) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Read only when position 0 is bound, so after changing this, row 0 must be rebound before the
     * comment box shows or hides.
     */
    var showComments = false
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val holder :RecyclerView.ViewHolder
        // Type 0 gets the header layout, type 2 the placeholder, and every other type the comment
        // layout.
        if (viewType == 0) {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.information_details, parent, false)
            holder = InformationDetailsViewHolder(view)
        } else if (viewType == 2) {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.information_no_comment, parent, false)
            holder = NoComment(view)
        } else {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.information_comment_item, parent, false)
            holder = CommentItemViewHolder(view)
        }
        return holder
    }

    /**
     * Comment rows start at adapter position 1, so position p shows dataList[p - 1].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (position == 0) {
            // The header and every click handler cast the context to InformationDetails, so this
            // adapter only works inside that activity.
            val holder = holder as InformationDetailsViewHolder
            holder.itemView.findViewById<View>(R.id.llComment).visibility = if (showComments) View.VISIBLE else View.GONE
            (holder.itemView.context as InformationDetails).mLifeCycle = (object : InformationDetails.LifeCycle {
                override fun onPause() {
                    holder.mWebView.onPause()
                }

                override fun onDestroy() {
                    holder.mWebView.destroy()
                }

                override fun onResume() {
                    holder.mWebView.onResume()
                }

                override fun loadUrl(url: String) {
                    holder.mWebView.loadUrl(url)
                }
            })

        } else if (getItemViewType(position) != 2 && holder is CommentItemViewHolder) {
            holder.tvComment.text = dataList.get(position - 1).content
            // Only the first three characters of the user name (all of a shorter one) are shown
            holder.tvUserName.text = "${dataList.get(position - 1).username.take(3)}********"
        }
    }

    override fun getItemCount(): Int {
        // One header row, then one row per comment, plus one placeholder row when there are no
        // comments. For example, 0 comments gives 2 rows and 3 comments gives 4.
        return 1 + dataList.size +(if (dataList.isEmpty()) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the header, type 2 is the "no comment" placeholder and type 1 is a comment.
        // This must agree with getItemCount and onCreateViewHolder, which sends any type other
        // than 0 and 2 to the comment layout.
        return if (position == 0) 0 else if (dataList.isEmpty()) 2 else 1
    }

    /**
     * Both text views are looked up once per holder rather than on every bind.
     */
    inner class CommentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvComment = itemView.findViewById(R.id.tvComment) as TextView
        val tvUserName = itemView.findViewById(R.id.tvUserName) as TextView
    }

    inner class InformationDetailsViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mWebView = itemView.findViewById(R.id.mWebView) as WebView

        init {
            val settings = mWebView.settings
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            settings.setSupportZoom(true)
            settings.setDisplayZoomControls(false)
            settings.setBuiltInZoomControls(true)
            // Each setting is tried separately, so a failure is only printed and the rest of the
            // setup still runs.
            try {
                settings.javaScriptEnabled = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                settings.javaScriptCanOpenWindowsAutomatically = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            // File access and DOM storage are enabled for the pages this WebView loads.
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            // Alert, confirm and prompt from the page are shown by the dialogs in
            // MyWebChromeClient.
            mWebView.webChromeClient = MyWebChromeClient()
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            mWebView.webViewClient = WebViewClient()


            // Each share button asks the host activity to share on the matching platform.
            itemView.findViewById<View>(R.id.share2QQ).setOnClickListener{
                (itemView.context as InformationDetails).share(SHARE_MEDIA.QQ)

            }
            itemView.findViewById<View>(R.id.share2Wechat).setOnClickListener{
                (itemView.context as InformationDetails).share(SHARE_MEDIA.WEIXIN)
            }
            itemView.findViewById<View>(R.id.share2Wxcircle).setOnClickListener{
                (itemView.context as InformationDetails).share(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            itemView.findViewById<View>(R.id.share2Sina).setOnClickListener{
                (itemView.context as InformationDetails).share(SHARE_MEDIA.SINA)
            }
            itemView.findViewById<View>(R.id.inforItem).setOnClickListener {
                val bundle = Bundle()
                // This reads back the binding set in init, so UserInfo.showsInformation must also
                // be an InformationRecruitGeneral or this cast fails.
                val informationRecruitGeneral = (DataBindingUtil.getBinding(itemView.findViewById(R.id.inforItem)) as InformationItemBinding).info as InformationRecruitGeneral
                // The same keys as UserInfoMainFragment.showRecruit puts, so both open
                // InformationDetails in the same way.
                bundle.putInt("type", informationRecruitGeneral.getType())
                bundle.putInt("id", informationRecruitGeneral.getItemId())
                bundle.putString("title", informationRecruitGeneral.gen_title)
                bundle.putBoolean("showComments",UserInfo.showsInformation.canComment())
                // Passes FLAG_ACTIVITY_CLEAR_TOP along with the bundle to move2NextPage.
                ActivityUtil.getAppManager().move2NextPage(InformationDetails::class.java, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            // The text is read and passed on before the field is cleared, so swapping these two
            // steps would post an empty comment.
            itemView.findViewById<View>(R.id.btnPostComment).setOnClickListener{ (itemView.context as InformationDetails).comment((itemView.findViewById(R.id.etCommentContent)as EditText).text.toString());(itemView.findViewById(R.id.etCommentContent)as EditText).setText("") }


            (itemView.context as InformationDetails).mLifeCycle = (object : InformationDetails.LifeCycle {
                // Set once here so the activity can reach the WebView as soon as the header
                // exists, before onBindViewHolder sets it again.
                override fun onPause() {
                    mWebView.onPause()
                }

                override fun onDestroy() {
                    mWebView.destroy()
                }

                override fun onResume() {
                    mWebView.onResume()
                }

                override fun loadUrl(url: String) {
                    mWebView.loadUrl(url)
                }
            })

            // The header's embedded item shows the current information with its delete control
            // hidden.
            with(InformationItemBinding.bind(itemView.findViewById(R.id.inforItem))) {
                // Binds the included item row with the current information, cast to
                // InformationItem for the binding's variable.
                info = UserInfo.showsInformation as InformationItem
                showDelete = false
            }
        }
    }

    /**
     * Handles page dialogs; every handler returns true and settles its JsResult from a button.
     */
    inner class MyWebChromeClient : WebChromeClient() {

        /**
         * Returning true means this client owns the dialog and must settle the result. Otherwise
         * the page's script stays blocked.
         */
        override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: android.webkit.JsResult
        ): Boolean {
            // The dialog is not cancelable and has only one button, so the alert is always settled
            // by confirm().
            AlertDialog.Builder(view.context)
                    .setMessage(message)
                    .setPositiveButton("确认", object : android.content.DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: android.content.DialogInterface, i: Int) {
                            // The only way the alert closes, and it settles the result.
                            result.confirm()
                        }
                    })
                    .setCancelable(false)
                    .show()
            // Tells the WebView this client shows the alert itself.
            return true
        }

        /**
         * Confirm settles the result with true and cancel settles it with false. Back or an outside
         * tap cannot dismiss the dialog, so one of the two buttons always settles it.
         */
        override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: android.webkit.JsResult
        ): Boolean {
            AlertDialog.Builder(view.context)
                    .setMessage(message)
                    .setPositiveButton("确认", object : android.content.DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: android.content.DialogInterface, i: Int) {
                            // Confirm settles the result as true.
                            result.confirm()
                        }
                    })
                    .setNegativeButton("取消", object : android.content.DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: android.content.DialogInterface, i: Int) {
                            // Cancel settles the result as false.
                            result.cancel()
                        }
                    })
                    .setCancelable(false)
                    .show()

            // Tells the WebView this client shows the confirm itself.
            return true
        }

        /**
         * The field is prefilled with the page's default value, and confirm returns whatever the
         * user left in it.
         */
        override fun onJsPrompt(
                view: WebView,
                url: String,
                message: String,
                defaultValue: String,
                result: android.webkit.JsPromptResult
        ): Boolean {
            val builder = android.support.v7.app.AlertDialog.Builder(view.context)
            builder.setMessage(message)
            // Single line input, prefilled with the page's default value.
            val et = EditText(view.context)
            et.setSingleLine()
            et.setText(defaultValue)
            builder.setView(et)
                    .setPositiveButton("确定", object : android.content.DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: android.content.DialogInterface, i: Int) {
                            // Confirms with the current text, which may be empty if the user
                            // cleared it.
                            result.confirm(et.text.toString())
                        }
                    })
                    .setNeutralButton("取消", object : android.content.DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: android.content.DialogInterface, i: Int) {
                            // Cancel settles the prompt with no value.
                            result.cancel()
                        }
                    })
            // Back or an outside tap cannot dismiss the prompt, so it is always closed by one of
            // the two buttons, each of which settles the result.
            builder.setCancelable(false)
            val dialog = builder.create()
            // The dialog is shown before returning, so the page waits on the result.
            dialog.show()
            return true
        }
    }

    /**
     * Placeholder row with no fields; onBindViewHolder skips it.
     */
    inner class NoComment(itemView: View) : RecyclerView.ViewHolder(itemView)
}
