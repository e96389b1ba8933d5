/*
 * Binds a list of PopEntity items to the cells of a grid, one cell per list element, showing each
 * entity's image resource as the background of an ImageView and its text in a TextView. A cell is
 * inflated only when no recycled view is offered. Its looked-up child views are cached in a
 * ViewHolder stored as the view's tag, so recycled cells skip the findViewById calls.
 */
package com.BrineTec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BrineTec.bean.PopEntity;
import com.jg.weixue.R;

import java.util.List;

public class PopGridViewAdapter extends BaseAdapter {
    
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, not copied, so getCount and getView always read its
     * current contents.
     */
    private List<PopEntity> items;
    
    public PopGridViewAdapter(Context ctx, List<PopEntity> items) {
        this.context = ctx;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }
    
    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying an
        // entity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attach set to false sizes the cell by the grid's layout
            // params without adding it to the grid, which the grid does itself.
            convertView = this.inflater.inflate(R.layout.pop_window_grid_view_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.grid_view_item_img);
            holder.textView = (TextView) convertView.findViewById(R.id.grid_view_item_txt);
            convertView.setTag(holder);
        } else {
            // A recycled view always carries the holder set when it was inflated, so this cast
            // holds.
            holder = (ViewHolder) convertView.getTag();
        }
        
        PopEntity entity = this.items.get(position);
        holder.imageView.setBackgroundResource(entity.getImgID());
        holder.textView.setText(this.items.get(position).getTxt());
        
        return convertView;
    }
    
    static class ViewHolder {                
        TextView textView;
        ImageView imageView;        
    }

}
