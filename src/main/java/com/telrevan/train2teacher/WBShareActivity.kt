/*
 * Extends the Umeng Weibo share callback activity unchanged, adding no behavior.
 */
package com.telrevan.train2teacher

import com.umeng.socialize.media.WBShareCallBackActivity

class WBShareActivity : WBShareCallBackActivity() {

}
