/*
 * Adapter that shows each interaction item as a title and an icon loaded in the background through
 * the application's shared image loader. It renders whatever list it was constructed with, and
 * updateList appends further pages to that same list. The caller must still call
 * notifyDataSetChanged for the view to redraw.
 */
package com.Mivozo.Interaction;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Login.MyApplication;
import com.Utils.ImageLoderUtil;
import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InteractionAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so this is the same list object the activity passed in, and appends
     * through updateList change it.
     */
    private List<InteractionModel> items;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public InteractionAdapter(Context context, List<InteractionModel> items) {
        this.context = context;
        this.items = items;
        this.imageLoader = MyApplication.getInstance().getImageLoader();
        options = ImageLoderUtil.getImageOptions();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id is not tied to one item once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; its child views are cached
        // in a ViewHolder tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.micro_interaction_dapter, null);
            viewHolder = new ViewHolder();
            viewHolder.gameImage = (ImageView) convertView.findViewById(R.id.gamepicture);
            viewHolder.gameTitle = (TextView) convertView.findViewById(R.id.gametitle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        InteractionModel item = items.get(position);

        viewHolder.gameTitle.setText(item.getTitle());
        String imageIconPath = item.getIconPath();
        // isEmpty treats both null and an empty path as missing.
        if(TextUtils.isEmpty(imageIconPath)){
            // fall back to the bundled default picture resource
            imageIconPath = "drawable://2130837879";
        }
        // The image is loaded in the background and set into this row's image view with the shared
        // display options.
        imageLoader.displayImage(imageIconPath, viewHolder.gameImage, options);



        return convertView;
    }

    /**
     * Takes a raw List. A null backing list is replaced by a copy of the argument; otherwise the
     * items are appended, so passing the same page twice shows it twice.
     */
    public void updateList(List items) {
        if (this.items == null) {
            this.items = new ArrayList<InteractionModel>(items);
        }else{
            this.items.addAll(items);
        }
    }

    static class ViewHolder {
        private ImageView gameImage;
        private TextView gameTitle;
    }
}
