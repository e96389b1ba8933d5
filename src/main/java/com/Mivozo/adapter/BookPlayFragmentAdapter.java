/*
 * Builds each page of a book viewer as a fragment for a ViewPager. getItem inflates a page layout,
 * sorts the page's items with ZIndexComparator, and hands each item to an add method chosen by its
 * asset type string. Each add method creates views scaled by the app's book scale and places them
 * at absolute positions inside the shared contentLayout field, so the add methods only work during
 * a getItem call. Encrypted images show a thumbnail until DecryUtils has written a decrypted copy
 * under the "decry" folder. Quiz submits show a toast and move the pager forward one page when the
 * answer is right.
 */
package com.Mivozo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.SelbeRia.ChapterHelper;
import com.Login.MyApplication;
import com.Utils.DensityUtil;
import com.XUtils.BitmapUtils;
import com.XUtils.bitmap.BitmapDisplayConfig;
import com.Mivozo.fragment.BookImageDetailFragment;
import com.Mivozo.fragment.BookPlayFragment;
import com.Mivozo.parse.ParseUtils;
import com.Mivozo.utils.DecryUtils;
import com.Mivozo.widget.BookPlayLineView;
import com.Mivozo.widget.TopicDragView;
import com.jg.weixue.R;
import com.jg.weixue.model.AssResInfo;
import com.jg.weixue.model.AssetActionInfo;
import com.jg.weixue.model.Chapter;
import com.jg.weixue.model.Content;
import com.jg.weixue.model.ContentGridItem;
import com.jg.weixue.model.ContentGridItemImg;
import com.jg.weixue.model.MapPass;
import com.jg.weixue.model.SaveItemList;
import com.jg.weixue.model.SavePageInfo;
import com.jg.weixue.model.TopicInfo;
import com.jg.weixue.model.TopicOptionInfo;
import com.jg.weixue.model.TreeSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class BookPlayFragmentAdapter extends FragmentStatePagerAdapter {

    private LayoutInflater inflater;
    private List<SavePageInfo> pageList;
    /**
     * Reassigned at the start of every getItem call. Every add method adds its views here, so they
     * land in whichever page is currently being built.
     */
    private RelativeLayout contentLayout;
    /**
     * Items of the page most recently built by getItem, replaced on each call.
     */
    private List<SaveItemList> itemList;
    Activity activity;
    String basePath;
    private ParseUtils parseUtils;
    BitmapDisplayConfig displayConfig;
    BitmapUtils bitmapUtils;
    /**
     * Multiplier from MyApplication applied to every item's x, y, width and height. With scale
     * 1.5, an item at x 100 and width 200 is placed at 150 px and sized 300 px.
     */
    private double scale = 0;
    /**
     * Folder of decrypted assets: basePath followed by "decry/".
     */
    private String decryPath;
    private List<TreeSource> menuData;
    /**
     * Stays null until setViewPager is called. PageJumpListener returns early while it is null;
     * the quiz listeners and TopicDragView receive or use whatever value is set when they run.
     */
    ViewPager viewPager;
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
    /**
     * One instance drives each TPageGroup item: an image that steps through the item's asset list.
     * The index field stays in [0, max-1] because refresh disables the arrow button at each end.
     */
    class Carousel {
        int index = 0, max;
        private ImageView imageView;
        private List<ImageView> dotViews;
        private SaveItemList saveItem;
        private Button prevButton, nextButton;
        public Carousel(ImageView imageView, SaveItemList saveItem, Button prevButton,
                        Button nextButton, List<ImageView> dotViews) {
            this.imageView = imageView;
            this.dotViews = dotViews;
            this.saveItem = saveItem;
            // Fixed at construction from the asset list size; later changes to that list are not
            // seen.
            this.max = this.saveItem.getContent().getAssResList().size();
            this.prevButton = prevButton;
            this.nextButton = nextButton;
            bindButtons();
        }

        private class PreviousPageListener implements android.view.View.OnClickListener {
            @Override
            public void onClick(View v) {
                // refresh disables the previous button at index 0, so clicks cannot move the index
                // below zero.
                index--;
                refresh();
            }
        }

        private class NextPageListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                index++;
                refresh();
            }
        }

        private void bindButtons() {
            prevButton.setOnClickListener(new PreviousPageListener());
            nextButton.setOnClickListener(new NextPageListener());
        }

        /**
         * Redraws the slide at index, then updates the buttons and dots. With max 3 and index 2,
         * next is disabled, previous is enabled, and dot 2 alone gets bg_carousel_02.
         */
        public void refresh() {
            String currentImg = currentFileName();
            // For encrypted slides it uses the decrypted file if one exists. Otherwise it shows
            // the item's thumbnail and starts decryption with no callback, so nothing here reloads
            // the view when decryption finishes; a later refresh finds the file.
            if (saveItem.isDescPt()) {
                File file = new File(decryPath + currentImg);
                try {
                    if (file.exists()) {
                        String path = file.getAbsolutePath();
                        bitmapUtils.display(imageView, path, displayConfig);
                    } else {
                        String path = basePath + saveItem.getThumbnails();
                        bitmapUtils.display(imageView, path, displayConfig);
                        DecryUtils.getInstance().exec(basePath, currentImg, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                String path = basePath + currentImg;
                System.out.println(path);

                bitmapUtils.display(imageView, path, displayConfig);
            }
            imageView.setFocusable(true);
            boolean nextEnable = index != max - 1;
            boolean prevEnable = index != 0;
            prevButton.setEnabled(prevEnable);
            nextButton.setEnabled(nextEnable);
            // dotViews must hold at least max views; addCarousel creates exactly one per asset.
            for (int i = 0; i < max; i++) {
                if (index == i) {
                    dotViews.get(i).setImageResource(R.drawable.bg_carousel_02);
                } else {
                    dotViews.get(i).setImageResource(R.drawable.bg_carousel);
                }
            }
        }

        /**
         * Keeps the text after the last backslash, so "pics\\p1.png" becomes "p1.png". A path with
         * no backslash gives lastIndexOf -1, and the whole path is returned.
         */
        private String currentFileName() {
            String p = ((AssResInfo) this.saveItem.getContent().getAssResList().get(index)).getAssetPath();
            String path = p.substring(p.lastIndexOf("\\") + 1);
            System.out.println("获取的地址是：" + path);
            return path;
        }
    }
    /**
     * The map from MapPass is cast unchecked to String-to-Integer; a value of another type would
     * fail only when it is read.
     */
    public BookPlayFragmentAdapter(FragmentManager fm, Activity activity, List<SavePageInfo> pageList, MapPass mapPass, Chapter courseLesson, List<TreeSource> menuData) {
        super(fm);
        this.activity = activity;
        this.pageList = pageList;
        this.pageMap = (Map<String, Integer>) mapPass.getMap();
        this.inflater = LayoutInflater.from(activity);
        this.parseUtils = new ParseUtils();
        bitmapUtils = MyApplication.getInstance().getBitmapUtils();
        displayConfig = new BitmapDisplayConfig();
        displayConfig.setShowOriginal(true);
        String targetPath = ChapterHelper.getHelper().getCourseLessonTargetPath(courseLesson);
        // Drops the last four characters of the lesson target path and appends a slash. For
        // example, "/sd/c1.xyz" gives basePath "/sd/c1/" and decryPath "/sd/c1/decry/". The target
        // path must be at least four characters long.
        this.basePath = targetPath.substring(0, targetPath.length() - 4) + "/";
        this.decryPath = targetPath.substring(0, targetPath.length() - 4) + "/decry/";
        scale = MyApplication.getInstance().getBookScale();
        this.menuData = menuData;
    }

    /**
     * Linear search of pageList by page id. When no page matches it returns 0, so an unknown id
     * sends the pager to the first page.
     */
    public int getIndexById(String id) {
        for (int i = 0; i < pageList.size(); i++) {
            if (pageList.get(i).getPageId().equals(id)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Option j of a quiz is labelled with entry j, so a question can show at most as many options
     * as there are labels.
     */
    String optionLabels[] = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q"};

    /**
     * Page-id map taken from MapPass; PageJumpListener reads it only to build a logged value.
     */
    Map<String, Integer> pageMap;

    /**
     * Called by FragmentStatePagerAdapter whenever the pager needs page i. The whole view tree is
     * built here and passed to the fragment. Items are sorted before they are added, and later
     * children of a RelativeLayout draw on top, so the comparator decides what overlaps what.
     * Asset types not listed below are skipped.
     */
    @Override
    public Fragment getItem(int i) {
        View fragmentView = inflater.inflate(
                R.layout.fragment_book_playshow, null);

        contentLayout = (RelativeLayout) fragmentView
                .findViewById(R.id.content_lin);
        SavePageInfo savePageInfo = pageList.get(i);

        if (savePageInfo != null) {
            String background = savePageInfo.getBackground();
            if (!TextUtils.isEmpty(background)) {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
                // page backgrounds must be valid colour strings.
                contentLayout.setBackgroundColor(Color.parseColor(background));
            }
            itemList = savePageInfo.getSaveItemList();
            if (itemList != null && itemList.size() > 0) {
                // Sorts the page's own list in place, so the SavePageInfo passed to the fragment
                // keeps this order.
                Collections.sort(itemList, new ZIndexComparator(this));
            }
            if (itemList != null && itemList.size() > 0) {
                int len = itemList.size();
                for (int j = 0; j < len; j++) {
                    SaveItemList saveItem = itemList.get(j);
                    String itemType = saveItem.getAssetType();
                    if ("Image".equals(itemType)) {
                        addImage(saveItem);
                    } else if ("Text".equals(itemType)) {
                        addText(saveItem);
                    } else if ("Line".equals(itemType)) {
                        addLine(saveItem);
                    } else if ("Topic".equals(itemType)) {
                        addTopic(saveItem);
                    } else if ("TopicDrag".equals(itemType)) {
                        addTopicDrag(saveItem);
                    } else if ("TextGrid".equals(itemType)) {
                        addTextGrid(saveItem);
                    } else if ("TPageGroup".equals(itemType)) {
                        addCarousel(saveItem);
                    }

                }
            }
        }

        // The prebuilt view goes in through the constructor and savePageInfo through the arguments
        // bundle; menuData and basePath are set directly.
        BookPlayFragment fragment = new BookPlayFragment(fragmentView);
        fragment.setBasePath(basePath);
        Bundle bundle = new Bundle();
        bundle.putSerializable("savePageInfo", savePageInfo);
        fragment.setMenuData(menuData);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void addCarousel(SaveItemList saveItem) {
        ImageView imageView = new ImageView(activity);

        // Integer casts truncate: a width of 133 at scale 1.5 is 199.5 and becomes 199 px.
        int itemW = (int) (saveItem.getWidth() * scale);
        int itemH = (int) (saveItem.getHeight() * scale);
        //图片的位置
        float itemX = (float) (saveItem.getX() * scale);
        float itemY = (float) (saveItem.getY() * scale);
        contentLayout.addView(imageView, itemW, itemH);
        imageView.setX(itemX);
        imageView.setY(itemY);
        imageView.setScaleX((float) saveItem.getScaleX());
        imageView.setScaleY((float) saveItem.getScaleY());
        System.out.println("原位置计算：" + itemX + " " + itemY + " " + itemW + " " + itemH + " " + scale);
        // Used as the height of the arrow buttons; indicatorBtnW is their width, matching the
        // addView calls below.
        int btnW = DensityUtil.dip2px(activity, 46);
        int indicatorBtnW = DensityUtil.dip2px(activity, 24);
        int offsetX = DensityUtil.dip2px(activity, 10);
        //按钮的位置上下居中
        float btnX1 = itemX + offsetX, btnY1 = itemY + (itemH - btnW) / 2;
        float btnX2 = itemX + itemW - indicatorBtnW - offsetX;
        float smnCircle = DensityUtil.dip2px(activity, 10);
        int count = saveItem.getContent().getAssResList().size();
        // Centres the dot row horizontally and puts it six sevenths of the way down. With itemW
        // 400 and three 20 px dots, btnX3 is itemX + 170. With itemH 300, 300/7*6 is 252 by
        // integer division.
        float btnX3 = itemX + itemW / 2 - (smnCircle * count) / 2,
                btnY3 = itemY + itemH / 7 * 6;
        System.out.println(btnX1 + " " + btnY1 + " " + btnX2 + " " + btnY1);
        Button prevBtn = new Button(activity);
        prevBtn.setBackgroundResource(R.drawable.page_left);
        Button nextBtn = new Button(activity);
        nextBtn.setBackgroundResource(R.drawable.page_right);
        LinearLayout vp = new LinearLayout(activity);
        // The dot row is exactly count dots wide and one dot tall.
        contentLayout.addView(vp, (int) (smnCircle * count), (int) smnCircle);
        vp.setX(btnX3);
        vp.setY(btnY3);
        List<ImageView> dotViews = new ArrayList<>();
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams((int) smnCircle, (int) smnCircle);

        int bottomPadding = DensityUtil.dip2px(activity, 1);
        for (int k = 0; k < count; k++) {
            ImageView imageview = new ImageView(activity);
            imageview.setLayoutParams(layoutParam);

            imageview.setImageResource(R.drawable.bg_carousel);

            // 1 dp of padding on every side shrinks each dot image inside its square cell.
            imageview.setPadding(bottomPadding, bottomPadding, bottomPadding, bottomPadding);
            dotViews.add(imageview);
            vp.addView(imageview);
        }
        contentLayout.addView(prevBtn, indicatorBtnW, btnW);
        contentLayout.addView(nextBtn, indicatorBtnW, btnW);
        prevBtn.setX(btnX1);
        prevBtn.setY(btnY1);
        nextBtn.setX(btnX2);
        nextBtn.setY(btnY1);
        // The Carousel binds the arrow listeners in its constructor, and refresh draws the first
        // slide and dots. The tag keeps the carousel reachable from its image view.
        Carousel carousel = new Carousel(imageView, saveItem, prevBtn, nextBtn, dotViews);
        carousel.refresh();
        imageView.setTag(carousel);
    }


    @Override
    public int getCount() {
        return pageList.size();
    }


    /**
     * Adds the detail fragment with the tag "BigImage" and no container, on the back stack so that
     * Back removes it. The activity must be a FragmentActivity, or the cast throws
     * ClassCastException.
     */
    private class OpenImageDetailListener implements android.view.View.OnClickListener {

        private String path;

        public OpenImageDetailListener(String path) {
            this.path = path;
        }

        @Override
        public void onClick(View v) {
            BookImageDetailFragment fragment = new BookImageDetailFragment(path);
            FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.addToBackStack(null);
            transaction.add(fragment, "BigImage");
            transaction.commit();
        }
    }

    /**
     * 页面跳转
     */
    private class PageJumpListener implements android.view.View.OnClickListener {
        private AssetActionInfo assetActionInfo;

        public PageJumpListener(AssetActionInfo assetActionInfo) {
            this.assetActionInfo = assetActionInfo;
        }

        @Override
        public void onClick(View v) {
            // The asset name is treated as the target page id.
            String targetId = assetActionInfo.getAssetName();
            // Used only in the log line; it reads "null" when the id is missing from pageMap.
            String cluTarget = pageMap.get(targetId) + "";
            int index = getIndexById(targetId);
            System.out.println(targetId + ":" + cluTarget + "-" + index);
            if (viewPager == null) {
                return;
            }
            viewPager.setCurrentItem(index);
            Intent intent = new Intent();
            intent.setAction("action.playMenu");
            // The extra named cluTarget carries the pager index from getIndexById, not the pageMap
            // value.
            intent.putExtra("cluTarget", index);
            activity.sendBroadcast(intent);
        }
    }

    /**
     * Images are sized and placed from the item's scaled geometry. Encrypted assets follow the
     * same decrypted-file-or-thumbnail choice as Carousel.refresh, again with no decryption
     * callback.
     */
    private void addImage(SaveItemList saveItem) {
        ImageView imageView = new ImageView(activity);
        contentLayout.addView(imageView, (int) (saveItem.getWidth() * scale), (int) (saveItem.getHeight() * scale));
        imageView.setX((float) (saveItem.getX() * scale));
        imageView.setY((float) (saveItem.getY() * scale));
        imageView.setScaleX((float) saveItem.getScaleX());
        imageView.setScaleY((float) saveItem.getScaleY());
        String imgPath = null;
        if (saveItem.isDescPt()) {
            File file = new File(decryPath + saveItem.getAssetPath());
            System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaeeeeeeeeeeeeeeee");
            try {
                if (file.exists()) {
                    String path = file.getAbsolutePath();
                    imgPath = path;
                    bitmapUtils.display(imageView, path, displayConfig);
                } else {
                    String path = basePath + saveItem.getThumbnails();
                    imgPath = path;
                    bitmapUtils.display(imageView, path, displayConfig);
                    DecryUtils.getInstance().exec(this.basePath, saveItem.getAssetPath(), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            System.out.println("00000000000000000000000000e");
            imgPath = basePath + saveItem.getAssetPath();
            System.out.println(imgPath);

            bitmapUtils.display(imageView, imgPath, displayConfig);
        }
        // The detail view opens whichever file was shown: the decrypted file, the thumbnail, or
        // the plain asset path.
        String path = imgPath;
        if (saveItem.isShowDiv()) {
            ImageView divView = new ImageView(activity);
            int len = DensityUtil.dip2px(activity, 30);
            contentLayout.addView(divView, len, len);
            // Places a 30 dp icon at the image's bottom-right corner. At scale 1, with x 100,
            // width 200 and a 60 px icon, divX is 100 + 200 - 60 = 240. The icon has no listener;
            // taps go to the image under it.
            float divX = (float) (saveItem.getX() * scale) + ((int) (saveItem.getWidth() * scale) - len), divY = (float) (saveItem.getY() * scale) + ((int) (saveItem.getHeight() * scale) - len);
            divView.setX(divX);
            divView.setY(divY);
            divView.setBackgroundResource(R.drawable.play_big);
            imageView.setOnClickListener(new OpenImageDetailListener(path));
        }
        imageView.setFocusable(true);
        AssetActionInfo assetActionInfo = saveItem.getAssetActionInfo();
        // setOnClickListener replaces any earlier listener, so a PageJump action overrides the
        // detail viewer when both apply.
        if (assetActionInfo != null) {
            if ("PageJump".equals(assetActionInfo.getAssetAction())) {
                imageView.setOnClickListener(new PageJumpListener(assetActionInfo));
            }
        }
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void addText(SaveItemList saveItem) {
        int width = (int) (saveItem.getWidth() * scale);
        int height = (int) (saveItem.getHeight() * scale);
        RelativeLayout fl = new RelativeLayout(activity);
        contentLayout.addView(fl, width, height);
        fl.setX((float) (saveItem.getX() * scale));
        fl.setY((float) (saveItem.getY() * scale));
        fl.setBackgroundColor(Color.parseColor(saveItem.getBackground()));
        TextView textView = new TextView(activity);
        fl.addView(textView, (int) (saveItem.getWidth() * scale), (int) (saveItem.getHeight() * scale));
        WebView webView = new WebView(activity.getApplicationContext());
        // setInitialScale takes a percentage, so a scale of 1.5 becomes 150.
        webView.setInitialScale((int) (100.0 * scale));
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Short text hides the vertical scrollbar and gets MoveTouchListener; long text keeps a 2
        // px scrollbar so it can scroll.
        if (!saveItem.isLongText()) {
            webView.setVerticalScrollBarEnabled(false);
            webView.setOnTouchListener(new MoveTouchListener(this));
        } else {
            webView.setScrollBarSize(2);
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        fl.addView(webView, -1, -1);
        String loadDataStr = saveItem.getContent().getText();
        String loadDataStrCopy = new String(loadDataStr);
        //文章的源文=>替换
        String load = loadDataStrCopy.replace("&lt;", "<").replace("&gt;", ">")
                .replace("background-color:", "").replace("opacity:", "").replace("&amp;", "&");
        // Loaded as UTF-8 HTML with no base URL.
        webView.loadDataWithBaseURL(null, load, "text/html", "UTF-8", null);
    }

    /**
     * The topic is parsed from the item's text. The view is 500 unscaled pixels taller than the
     * item. "Single" topics get radio buttons; any other type gets checkboxes. If parsing returns
     * null, an empty topic view is still added.
     */
    private void addTopic(SaveItemList saveItem) {
        TopicInfo info = parseUtils.parserTopicStr(saveItem.getContent().getText());
        View topicView = inflater.inflate(R.layout.view_bookplay_topic, null);
        topicView.setLayoutParams(new RelativeLayout.LayoutParams((int) (saveItem.getWidth() * scale), (int) (saveItem.getHeight() * scale) + 500));
        contentLayout.addView(topicView);
        topicView.setBackgroundColor(Color.parseColor(saveItem.getBackground()));
        topicView.setX((float) (saveItem.getX() * scale));
        topicView.setY((float) (saveItem.getY() * scale));
        topicView.setScaleX((float) saveItem.getScaleX());
        topicView.setScaleY((float) saveItem.getScaleY());
        if (info != null) {
            TextView topicTitle = (TextView) topicView.findViewById(R.id.topic_question_txt);
            topicTitle.setText(info.getTitle());
            topicTitle.setTextColor(activity.getResources().getColor(R.color.black));
            List<TopicOptionInfo> optionInfos = info.getTopics();
            if (optionInfos != null && optionInfos.size() > 0) {
                if ("Single".equals(info.getTopicType())) {
                    addSingleChoice(optionInfos, topicView);
                } else {
                    addMultiChoice(optionInfos, topicView);
                }
            }
        }
    }

    /**
     * The one-element array is shared with the submit listener and starts at -1, meaning nothing
     * is chosen. Each radio id is the option's position, so checkedId indexes optionInfos
     * directly.
     */
    private void addSingleChoice(List<TopicOptionInfo> optionInfos, View topicView) {
        LinearLayout ll = (LinearLayout) topicView
                .findViewById(R.id.topic_content_lin);
        Button subBtn = (Button) topicView.findViewById(R.id.topic_confirm);
        //单元素数组，供监听器内修改选中项
        int[] index = new int[]{-1};
        RadioGroup radioGroup = new RadioGroup(activity);
        ll.addView(radioGroup, -1, -1);
        int len = optionInfos.size();
        for (int j = 0; j < len; j++) {
            TopicOptionInfo optionInfo = optionInfos.get(j);
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_bookplay_top_radiobutton, null);
            radioButton.setText(" " + optionLabels[j] + ", " + optionInfo.getTitle());
            radioButton.setTextColor(activity.getResources().getColor(R.color.black));
            radioButton.setId(j);
            radioGroup.addView(radioButton, -1,
                    -2);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                index[0] = checkedId;
            }
        });
        subBtn.setOnClickListener(new RadioAnswerCheckListener(index, optionInfos));
    }

    /**
     * An option whose adopted value is "1" is the correct answer. A wrong pick shows the option's
     * tip after the standard message when that tip is not empty.
     */
    private class RadioAnswerCheckListener implements View.OnClickListener {
        private int[] index;
        private List<TopicOptionInfo> optionInfos;

        public RadioAnswerCheckListener(int[] index, List<TopicOptionInfo> optionInfos) {
            this.index = index;
            this.optionInfos = optionInfos;
        }

        @Override
        public void onClick(View v) {
            // Submitting before any option is checked does nothing.
            if (index[0] < 0) {
                return;
            }
            TopicOptionInfo optionInfo = optionInfos.get(index[0]);
            if ("1".equals(optionInfo.getAdopted())) {
                Toast.makeText(activity, "恭喜，您回答正确", Toast.LENGTH_SHORT).show();
                int currentItem = viewPager.getCurrentItem();
                viewPager.setCurrentItem(currentItem + 1);
            } else {
                String tip = "抱歉，您回答错误";
                if (!TextUtils.isEmpty(optionInfo.getTip())) {
                    tip += "，" + optionInfo.getTip();
                }
                Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The options array holds one checked flag per option, in list order. Each option's position
     * is stored on it as a string so its checkbox listener can find its slot.
     */
    private void addMultiChoice(List<TopicOptionInfo> optionsList, View topicView) {
        LinearLayout ll = (LinearLayout) topicView.findViewById(R.id.topic_content_lin);
        Button subBtn = (Button) topicView.findViewById(R.id.topic_confirm);
        int len = optionsList.size();
        final boolean[] options = new boolean[len];
        for (int j = 0; j < len; j++) {
            TopicOptionInfo optionInfo = optionsList.get(j);
            optionInfo.setIndex(String.valueOf(j));
            CheckBox cb = (CheckBox) inflater.inflate(R.layout.view_bookplay_top_checkbox, null);
            ll.addView(cb, -1, -2);
            cb.setText(" " + optionLabels[j] + ", " + optionInfo.getTitle());
            cb.setTextColor(activity.getResources().getColor(R.color.black));
            cb.setOnCheckedChangeListener(new OptionCheckedListener(options, optionInfo));
        }
        subBtn.setOnClickListener(new AnswerCheckListener(optionsList, options));
    }

    private class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private boolean[] options;
        private TopicOptionInfo optionInfo;

        public OptionCheckedListener(boolean[] options, TopicOptionInfo optionInfo) {
            this.options = options;
            this.optionInfo = optionInfo;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Parses the stored position back to an int to update that option's flag.
            options[Integer.valueOf(optionInfo.getIndex())] = isChecked ? true : false;
        }
    }

    private class AnswerCheckListener implements View.OnClickListener {

        private List<TopicOptionInfo> optionsList;
        private boolean[] options;

        public AnswerCheckListener(List<TopicOptionInfo> optionsList, boolean[] options) {
            this.optionsList = optionsList;
            this.options = options;
        }

        @Override
        public void onClick(View v) {
            // The answer is correct only if every option marked "1" is checked and every option
            // marked "0" is unchecked; other adopted values are ignored. With adopted "1","0","1",
            // checks T,F,T pass, while T,F,F fail at index 2. A quiz with no "1" options and
            // nothing checked counts as correct.
            boolean isValid = true;
            for (int i = 0; i < options.length; i++) {
                boolean flag = options[i];
                String adopted = optionsList.get(i).getAdopted();
                if ("0".equals(adopted) && flag) {
                    isValid = false;
                    break;
                }
                if ("1".equals(adopted) && !flag) {
                    isValid = false;
                    break;
                }
            }
            String tip = "抱歉，您的回答不太正确";
            if (isValid) {
                tip = "恭喜，您的回答非常正确";
                int currentItem = viewPager.getCurrentItem();
                viewPager.setCurrentItem(currentItem + 1);
                //执行自动翻页
            }
            Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Added at wrap-content size and made not focusable; all drawing is left to BookPlayLineView.
     */
    private void addLine(SaveItemList saveItem) {
        BookPlayLineView lineView = new BookPlayLineView(activity, saveItem);
        contentLayout.addView(lineView, RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lineView.setFocusable(false);
    }

    private void addTopicDrag(SaveItemList saveItem) {
        // Receives the viewPager current at build time, which is null if setViewPager has not yet
        // been called.
        TopicDragView dragView = new TopicDragView(activity, saveItem,viewPager);
        // A fully transparent background.
        dragView.setBackgroundColor(Color.parseColor("#00000000"));
        dragView.setX((float) (saveItem.getX() * scale));
        dragView.setY((float) (saveItem.getY() * scale));
        dragView.setLayoutParams(new RelativeLayout.LayoutParams((int) (saveItem.getWidth() * scale),
                (int) (saveItem.getHeight() * scale)));
        contentLayout.addView(dragView);
    }

    /**
     * Orders grid cells row by row using row * column + columnIndex. With 3 columns, cell (1,0)
     * has key 3 and sorts before cell (1,2) with key 5.
     */
    private class GridItemComparator implements Comparator<ContentGridItem> {

        private int column;

        public GridItemComparator(int column) {
            this.column = column;
        }

        @Override
        public int compare(ContentGridItem lhs, ContentGridItem rhs) {
            int i = lhs.getContentRowIndex() * column + lhs.getContentColumnIndex();
            int j = rhs.getContentRowIndex() * column + rhs.getContentColumnIndex();
            return (i > j ? 1 : -1);
        }

    }

    private class DecryProgressListener implements DecryUtils.Decry {

        private ContentGridItemImg contentItemImg;
        private ImageView imageview;

        public DecryProgressListener(ContentGridItemImg contentItemImg, ImageView imageview) {
            this.contentItemImg = contentItemImg;
            this.imageview = imageview;
        }

        @Override
        public void ReturnProgress(boolean success) {
            String fromName = contentItemImg.getAssetPath();
            File file = new File(decryPath + fromName);
            if (file.exists()) {
                String path = "file://" + file.getAbsolutePath();
                bitmapUtils.display(imageview, path);
            }
        }

        public void onProgress(int progress) {
        }
    }

    /**
     * Column, row and border counts are parsed from strings with Integer.valueOf, which throws
     * NumberFormatException on non-numeric text. Column and row must be positive, because both are
     * used as divisors.
     */
    private void addTextGrid(SaveItemList saveItem) {
        Content content = saveItem.getContent();
        List<ContentGridItem> contentItems = content.getContentGridItems();
        if (contentItems == null || contentItems.size() <= 0) {
            return;
        }
        int coulmn = Integer.valueOf(content.getColumnCount());
        int row = Integer.valueOf(content.getRowCount());
        Collections.sort(contentItems, new GridItemComparator(coulmn));
        int width = (int) (saveItem.getWidth() * scale);
        int height = (int) (saveItem.getHeight() * scale);
        int borderWidth = Integer.valueOf(content.getBorderWidth());
        // Total border thickness: one border per gap between cells plus the two outer edges.
        int mhBorderWidth = (coulmn + 1) * borderWidth;
        int myBorderWidth = (row + 1) * borderWidth;
        // With width 400, 3 columns and border 2, mhBorderWidth is 8 and perWidth is 392 / 3 = 130
        // by integer division.
        int perWidth = (width - mhBorderWidth) / coulmn;
        int perHeight = (height - myBorderWidth) / row;
        TableLayout tableLayout = new TableLayout(activity);
        // The table is sized to its borders plus whole cells: 8 + 3 * 130 = 398 in the example
        // above, so a 2 px remainder is dropped.
        contentLayout.addView(tableLayout, mhBorderWidth + perWidth * coulmn, myBorderWidth + perHeight * row);
        tableLayout.setX((float) ((Math.rint(saveItem.getX() * scale))));
        tableLayout.setY((float) ((Math.rint(saveItem.getY() * scale))));
        tableLayout.setScaleX((float) saveItem.getScaleX());
        tableLayout.setScaleY((float) saveItem.getScaleY());
        tableLayout.setBackgroundColor(activity.getResources().getColor(R.color.black));
        // Each row spans all cells, with border-width margins at the top, left and right. The
        // black table background shows through these margins as grid lines. Bottom margins are 0,
        // so each row's top margin is the line below the row before it.
        TableLayout.LayoutParams tlp = new TableLayout.LayoutParams(perWidth * coulmn, perHeight);
        tlp.setMargins(borderWidth, borderWidth, borderWidth, 0);
        TableRow.LayoutParams trlp = new TableRow.LayoutParams(perWidth, perHeight);
        trlp.setMargins(0, 0, 0, 0);

        // The first cell in a row uses trlp with no left margin; later cells use trlp2, which
        // leaves a border-wide black gap before each cell.
        TableRow.LayoutParams trlp2 = new TableRow.LayoutParams(perWidth, perHeight);
        trlp2.setMargins(borderWidth, 0, 0, 0);

        int cell = 0;
        for (int j = 0; j < row; j++) {
            TableRow tableRow = new TableRow(activity);
            tableLayout.addView(tableRow, tlp);
            tableRow.setBackgroundColor(activity.getResources().getColor(R.color.black));
            tableRow.setGravity(Gravity.CENTER);
            for (int k = 0; k < coulmn; k++) {
                // cell walks the sorted list row by row, so the list needs at least row * column
                // items or get throws IndexOutOfBoundsException.
                ContentGridItem contentGrinItem = contentItems.get(cell);
                ContentGridItemImg contentItemImg = contentGrinItem.getContentGridItemImg();
                if (contentItemImg != null) {
                    ImageView imageView = new ImageView(activity);
                    if (k != 0) {
                        tableRow.addView(imageView, trlp2);
                    } else {
                        tableRow.addView(imageView, trlp);
                    }
                    imageView.setBackgroundColor(Color.parseColor(saveItem.getBackground()));
                    String fileName = contentItemImg.getAssetPath();
                    // The same folder as decryPath.
                    File file = new File(this.basePath + "decry/" + fileName);
                    // Placeholder shown until one of the display calls below loads a bitmap.
                    imageView.setImageResource(R.drawable.bg_avatar);
                    try {
                        if (file.exists()) {
                            String path = "file://" + file.getAbsolutePath();
                            bitmapUtils.display(imageView, path, displayConfig);
                        } else {
                            // Shows the thumbnail for now, and passes a listener that reloads this
                            // cell once decryption ends.
                            String path = "file://" + this.basePath + contentItemImg.getThumbnails();
                            bitmapUtils.display(imageView, path, displayConfig);
                            DecryUtils.getInstance().exec(this.basePath, contentItemImg.getAssetPath(),
                                    new DecryProgressListener(contentItemImg, imageView));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Cells without an image show their text content centred in black.
                    TextView textView = new TextView(activity);
                    if (k != 0) {
                        tableRow.addView(textView, trlp2);
                    } else {
                        tableRow.addView(textView, trlp);
                    }
                    textView.setBackgroundColor(Color.parseColor(saveItem.getBackground()));
                    textView.setTextColor(activity.getResources().getColor(R.color.black));
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(contentGrinItem.getContent());
                }
                cell++;
            }
        }
    }
}
