/*
 * Feeds a grid of image paths and loads each one through the app's shared BitmapUtils into a fixed
 * 100-by-100-pixel cell. Unless full is set, the last cell shows the bundled share drawable
 * instead of its path, so that entry acts as a slot rather than a picture. full changes only
 * through setFull, and the caller must redraw the grid for the change to take effect.
 */
package com.Login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Login.MyApplication;
import com.XUtils.BitmapUtils;
import com.XUtils.bitmap.BitmapDisplayConfig;
import com.XUtils.bitmap.core.BitmapSize;
import com.jg.weixue.R;

import java.util.List;

/**
 * 描述:     图片列表适配器
 */
public class ShareImgGvAdapter extends BaseAdapter {
    private Context context;
    private List<String> imageList;
    private BitmapUtils bitmapUtils;
    private BitmapDisplayConfig displayConfig;

    private int width = 0;

    /**
     * When false, the last item in imageList is drawn as the share icon; when true, every item is
     * loaded as an image.
     */
    private boolean full = false;

    public ShareImgGvAdapter(List<String> list, Context paramContext, int width) {
        context = paramContext;
        imageList = list;
        bitmapUtils = MyApplication.getInstance().getBitmapUtils();
        displayConfig = new BitmapDisplayConfig();
        displayConfig.setBitmapMaxSize(new BitmapSize(this.width, this.width));
        this.width = width;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int postion) {
        return imageList.get(postion);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_pictrue_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.commen_pictrue_item_imageview);

            // The cell size is fixed in pixels, not dp, and is set only once, when the view is
            // first inflated.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(100,100);

            holder.imageView.setLayoutParams(param);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(full){
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bitmapUtils.display(holder.imageView, imageList.get(position), displayConfig);
        }else {
            // For example, with three paths and full false, positions 0 and 1 load images and
            // position 2 shows the icon. The scale type is set on every bind because a recycled
            // cell may last have held the icon with FIT_XY.
            if(position == imageList.size() -1){
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imageView.setImageResource(R.drawable.share);
            }else{
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bitmapUtils.display(holder.imageView, imageList.get(position), displayConfig);
            }
        }

        return convertView;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    class ViewHolder{
        ImageView imageView;
    }
}
