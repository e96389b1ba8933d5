/*
 * Backs a course list in which each OSCourseListEntity is drawn in one of two blocks inside the
 * same row view. Type 2 shows the office block, with a half-height banner loaded through Universal
 * Image Loader; every other type shows the main block, with a Fresco SimpleDraweeView. Rows are
 * recycled through a ViewHolder that holds both blocks, so getView always sets both visibilities
 * and rewrites every field. setList replaces the contents, appendList adds a page, and both notify
 * the list to redraw.
 */
package com.Login.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Login.MyApplication;
import com.TelroFen.entity.OSCourseListEntity;
import com.Utils.ImageLoderUtil;
import com.Utils.TimeFormatUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jg.weixue.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业校园公开课适配器
 */
public class PPListAdapter extends BaseAdapter {

    /**
     * The first constructor creates this list empty. The second uses the caller's list itself, so
     * setList, appendList and deletePositionList later change the caller's list as well.
     */
    private List<OSCourseListEntity> list;

    private LayoutInflater inflater;
    private Context context;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    /**
     * Width in pixels used to size the type 2 banner. It is 0 until setMeasuredWidth is called,
     * and while it is 0 the banner keeps its layout height.
     */
    private int measuredWidth;

    public void setMeasuredWidth(int measuredWidth) {
        this.measuredWidth = measuredWidth;
    }

    public PPListAdapter(Context paramContext) {
        this.context = paramContext;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(paramContext);
        imageLoader = MyApplication.getInstance().getImageLoader();
        options = ImageLoderUtil.getImageOptions();
    }

    public PPListAdapter(Context paramContext,List<OSCourseListEntity> list) {
        this.context = paramContext;
        this.list = list;
        inflater = LayoutInflater.from(paramContext);
        imageLoader = MyApplication.getInstance().getImageLoader();
        options = ImageLoderUtil.getImageOptions();
    }

    /**
     * Both branches leave the adapter holding the given elements in its own list; the clear only
     * matters when entries were already present.
     */
    public void setList(List<OSCourseListEntity> list){
        if(!this.list.isEmpty()){
            this.list.clear();
            this.list.addAll(list);
        }else{
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null backing list, which only the second constructor can produce, is replaced by a copy of
     * the page instead of being appended to.
     */
    public void appendList(List<OSCourseListEntity> list){
        if(this.list == null){
            this.list = new ArrayList<>(list);
        }else{
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void deletePositionList(int index){
        // A negative index removes nothing but still triggers a redraw; an index past the end
        // makes the list throw IndexOutOfBoundsException.
        if(index >= 0){
            list.remove(index);
        }
        notifyDataSetChanged();
    }

    public List<OSCourseListEntity> getList() { return list; }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it to the parent here.
            convertView = inflater.inflate(R.layout.fragment_public_learning_adapter_list_item, parent, false);
            holder = new ViewHolder();

            holder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.fragment_public_learning_list_item_main_layout);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.fragment_public_learning_list_item_img2);
            holder.nameText = (TextView) convertView.findViewById(R.id.fragment_public_learning_list_item_name_txt);
            holder.dateText = (TextView) convertView.findViewById(R.id.fragment_public_learning_list_item_date_txt);
            holder.lookNumText = (TextView) convertView.findViewById(R.id.fragment_public_learning_list_item_look_num_txt);
            holder.commentNumText = (TextView) convertView.findViewById(R.id.fragment_public_learning_list_item_comment_num_txt);

            holder.officeLayout = (RelativeLayout) convertView.findViewById(R.id.fragment_public_learning_list_item_office_main_layout);
            holder.officeNameText = (TextView) convertView.findViewById(R.id.fragment_public_learning_list_item_office_name_txt);
            holder.officeImage = (ImageView) convertView.findViewById(R.id.fragment_public_learning_list_item_office_img);
            holder.officeDateText = (TextView) convertView.findViewById(R.id.fragment_public_learning_list_item_office_date_txt);
            holder.officeLookNumText = (TextView) convertView.findViewById(R.id.fragment_public_learning_list_item_office_look_num_txt);
            holder.officeCommentNumText = (TextView) convertView.findViewById(R.id.fragment_public_learning_list_item_office_comment_num_txt);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        OSCourseListEntity osCourseListEntity = list.get(position);
        // Rows are recycled across both types, so every branch sets the visibility of both blocks.
        switch (osCourseListEntity.getType()){
            case 2:
                holder.mainLayout.setVisibility(View.GONE);
                holder.officeLayout.setVisibility(View.VISIBLE);

                if (measuredWidth > 0){
                    ViewGroup.LayoutParams  layoutParams = holder.officeImage.getLayoutParams();
                    // The banner height is half the measured width; for example, 720 px gives 360
                    // px.
                    layoutParams.height = 1 * measuredWidth / 2 ;
                    holder.officeImage.setLayoutParams(layoutParams);
                }

                String imagePathOffice = osCourseListEntity.getBaiduPath_Short();
                // An empty or null path falls back to a fixed bundled image URI.
                if (TextUtils.isEmpty(imagePathOffice)){
                    imagePathOffice = "drawable://2130837879";
                }

                imageLoader.displayImage(imagePathOffice, holder.officeImage, options);

                holder.officeNameText.setText(osCourseListEntity.getProductName());

                String createDateOffice = osCourseListEntity.getCreateTime();
                // The date text is cleared when absent, so a recycled row does not keep an earlier
                // entry's date.
                if(!TextUtils.isEmpty(createDateOffice)){
                    holder.officeDateText.setText(TimeFormatUtils.getFormatTimeDay(createDateOffice));
                }else {
                    holder.officeDateText.setText("");
                }

                // Browse and share counts are strings on the entity and are shown exactly as
                // given.
                holder.officeLookNumText.setText(osCourseListEntity.getBrowsenum());
                holder.officeCommentNumText.setText(osCourseListEntity.getSharecount());

                // Entries marked clicked get a grey title; the black branch is needed to reset
                // recycled rows.
                if (osCourseListEntity.isClick()){
                    holder.officeNameText.setTextColor(context.getResources().getColor(R.color.gray_txt));
                }else {
                    holder.officeNameText.setTextColor(context.getResources().getColor(R.color.black));
                }

                break;

            // Any type other than 2, including unknown values, uses the main block.
            default:
                holder.mainLayout.setVisibility(View.VISIBLE);
                holder.officeLayout.setVisibility(View.GONE);

                String imagePath = osCourseListEntity.getBaiduPath_Short();
                if (TextUtils.isEmpty(imagePath)){
                    // Fresco takes a res-scheme URI here, so the fallback is written in that form
                    // instead of the drawable form used for the type 2 block.
                    imagePath = "res:///2130837879";
                }

                holder.image.setImageURI(Uri.parse(imagePath));

                holder.nameText.setText(osCourseListEntity.getProductName());

                String createDate = osCourseListEntity.getCreateTime();
                if(!TextUtils.isEmpty(createDate)){
                    holder.dateText.setText(TimeFormatUtils.getFormatTimeDay(createDate));
                }else {
                    holder.dateText.setText("");
                }

                holder.lookNumText.setText(osCourseListEntity.getBrowsenum());
                holder.commentNumText.setText(osCourseListEntity.getSharecount());

                if (osCourseListEntity.isClick()){
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.gray_txt));
                }else {
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
                }

                break;
        }

        return convertView;
    }

    /**
     * Holds the views of both blocks, because one inflated row contains both.
     */
    class ViewHolder{
        RelativeLayout mainLayout;
        SimpleDraweeView image;
        TextView nameText;
        TextView dateText;
        TextView lookNumText;
        TextView commentNumText;

        RelativeLayout officeLayout;
        TextView officeNameText;
        ImageView officeImage;
        TextView officeDateText;
        TextView officeLookNumText;
        TextView officeCommentNumText;
    }
}
