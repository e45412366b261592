/*
 * Shows a list of ExamTechnique items in a RecyclerView with one title per row. Rows use the
 * platform single-line list layout: the view holder finds and styles its text view once, and
 * binding only swaps in the item's title.
 */
package com.telrevan.train2teacher.questionbank;

import android.animation.AnimatorInflater;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevan.train2teacher.R;
import com.telrevan.train2teacher.data.bean.ExamTechnique;

import java.util.List;

public class ExamTechniqueAdapter extends RecyclerView.Adapter<ExamTechniqueAdapter.ExamTechniqueViewHolder> {
    /**
     * The list is kept by reference, not copied, so the RecyclerView shows changes to the caller's
     * list only after the adapter is notified.
     */
    List<ExamTechnique> dataList;

    public ExamTechniqueAdapter(List<ExamTechnique> dataList){
        this.dataList = dataList;
    }
    @Override
    public ExamTechniqueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new ExamTechniqueViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamTechniqueViewHolder holder, int position) {
        // position indexes straight into dataList, so it must fall within the size that
        // getItemCount reports.
        holder.textView.setText(dataList.get(position).getS_title());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    protected static class ExamTechniqueViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public ExamTechniqueViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(android.R.id.text1);
            textView.setTextColor(Color.BLACK);
            // setStateListAnimator exists only from Lollipop on; making the text clickable lets it
            // take the pressed state that the raise animator reacts to.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                textView.setClickable(true);
                textView.setStateListAnimator(
                        AnimatorInflater.loadStateListAnimator(itemView.getContext(), R.animator.raise));
            }
        }
    }
}
