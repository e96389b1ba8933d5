/*
 * Shows a list of History entries as one text row each, and reuses row views through a ViewHolder
 * kept in each view's tag.
 */
package com.Login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jg.weixue.R;
import com.jg.weixue.model.History;

import java.util.List;

public class PPHistoryRecordAdapter extends BaseAdapter {

    /**
     * Null until setData is called, and getCount reads it directly, so data must be set before the
     * adapter is attached to a list.
     */
    private List<History> history;
    private LayoutInflater inflater;

    public PPHistoryRecordAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return history.size();
    }

    @Override
    public Object getItem(int position) {
        return history.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setData(List<History> history){
        this.history = history;
    }

    /**
     * Returns the live list, so changes made to it appear on the next redraw.
     */
    public List<History> getData(){
        return this.history;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder created only when no recycled view is available.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_history,null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.item_history_tv_name);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(history.get(position).getText());
        return convertView;
    }

    private class ViewHolder{
        private TextView nameView;
    }
}
