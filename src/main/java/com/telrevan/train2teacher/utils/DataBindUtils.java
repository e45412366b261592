/*
 * Static data-binding adapters that load images, render HTML into WebViews, and format exam
 * options, answers and highlighted text from layout attributes. The attribute names in each
 * annotation pick the method, and for imageUrl so does the type of the bound value. The option
 * adapters share the index attribute, which maps 0 to 3 onto the letters A to D.
 */
package com.telrevan.train2teacher.utils;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.data.ApiRetrofit;
import com.bumptech.glide.Glide;

import org.apache.commons.lang3.StringEscapeUtils;

public class DataBindUtils {
    /**
     * Answer letters by option index; an index outside 0 to 3 makes the array lookup throw.
     */
    private static String[] options = new String[]{"A","B","C","D"};
    @BindingAdapter("imageUrl")
    public static void imageUrl(ImageView view,String url){
        // A null url or the literal text "null" leaves the view unchanged. A relative path gets a
        // host prefix: "/img/a.png" becomes ApiRetrofit.APP_HOST + "/img/a.png", while a path
        // containing "edu" gets ApiRetrofit.HOST instead.
        if(url!=null && !"null".equals(url) )
            Glide.with(view.getContext())
                    .load(url.startsWith("http") ? url : (url.contains("edu") ? ApiRetrofit.HOST:ApiRetrofit.APP_HOST) + url)
                    .centerCrop()
                    .error(R.drawable.img_information)
                    .into(view);
    }

    @BindingAdapter("imageUrl")
    public static void imageUrl(ImageView view, int resId){
        Glide.with(view.getContext())
                .load(resId)
                .centerCrop()
                .into(view);
    }

    @BindingAdapter("imageUrl")
    public static void imageUrl(ImageView view, Drawable res){
        Glide.with(view.getContext())
                .load(res)
                .centerCrop()
                .into(view);
    }

    @BindingAdapter("loadWebData")
    public static void loadWebData(WebView webView,String data){
        // Only text containing none of these tags counts as plain, and its line breaks become
        // <br/>, so "a\nb" turns into "a<br/>b". \r\n is replaced first so that it gives one
        // break, not two.
        if(data!=null && !data.contains("<p>") && !data.contains("<br") && !data.contains("<html") && !data.contains("<img") && !data.contains("<div") && !data.contains("<span")){
            data = data.replaceAll("\r\n","<br/>").replaceAll("\n","<br/>");
        }
        // Entities are decoded after the tag check, so escaped tags such as &lt;p&gt; do not count
        // as HTML there.
        String content = data!=null ? StringEscapeUtils.unescapeHtml4(data) : data;
        String html = "<!DOCTYPE html><html lang=\"en\"><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\"/><title></title><style>pre{white-space: pre-wrap;word-wrap: break-word;}</style></head><body style=\"margin:0px;\">" + content;
        // ApiRetrofit.HOST as the base URL lets relative paths in the content resolve against it.
        webView.loadDataWithBaseURL(ApiRetrofit.HOST,html,"text/html","utf-8","");
    }

    @BindingAdapter({"option","index"})
    public static void optionText(TextView optionShow,String optionData,int index){
        if(!StringUtils.isEmpty(optionData)){
            try{
                // The options arrive as one string joined by "|||", escaped here because | is a
                // regex metacharacter. With "x|||y|||z" and index 1 the view shows "y". An index
                // past the last part falls into the catch and clears the text, and empty
                // optionData leaves the text untouched.
                optionShow.setText(optionData.split("\\|\\|\\|")[index]);
            }catch (Exception ex){
                optionShow.setText("");
                ex.printStackTrace();
            }
        }
    }

    @BindingAdapter({"answerShow","index"})
    public static void answerShow(View view,String answer, int index){
        // Visible when the answer contains this option's letter: answer "AC" with index 2 checks
        // "C" and shows the view.
        view.setVisibility(!StringUtils.isEmpty(answer) && answer.contains(options[index]) ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"answerSelect","index"})
    public static void answerSelected(View view, String answer, int index){
        view.setSelected(!StringUtils.isEmpty(answer) && answer.contains(options[index]));
    }

    @BindingAdapter({"android:text","hlText","hlColor"})
    public static void loadHighlight(TextView textView,String text,String highlightText,int highlightColor){
        // The highlight goes in front of the text and is colored over its own length, so hlText
        // "[1]" colors the first three characters.
        SpannableStringBuilder builder = new SpannableStringBuilder(highlightText + text);
        builder.setSpan(new ForegroundColorSpan(highlightColor),0,highlightText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
