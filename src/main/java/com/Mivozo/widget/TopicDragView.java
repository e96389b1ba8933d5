/*
 * Builds a drag-and-drop matching exercise inside the page. Item buttons are stacked in a column
 * on the left. Each answer slot gets a connector line, a marker at its question point and a
 * placeholder button at its answer point, all placed by multiplying model coordinates by
 * bookScale. Touching an item hides it and opens a floating window copy that follows the raw touch
 * position. On release the drop point is tested against the slots; a hit places a new button in
 * the slot and records in result, keyed by answer id, whether the item id equals that slot's id.
 * selectedAnswers remembers which slot each item sits in, so a placed button can be moved again or
 * sent back to the list. The shared dragging, dragItemIndex, dragView and windowManager fields
 * link down, move and up: down must come first, because it creates the window that move and up
 * use.
 */
package com.Mivozo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Login.MyApplication;
import com.Utils.DensityUtil;
import com.Mivozo.utils.CommonUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Content;
import com.jg.weixue.model.SaveItemList;
import com.jg.weixue.model.TopicDragItemAnswerInfo;
import com.jg.weixue.model.TopicDragItemInfo;
import com.jg.weixue.model.TopicDragPoint;

import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class TopicDragView extends RelativeLayout
{

    private Context context;
    private SaveItemList saveList;
    private ViewPager viewPager;
    /**
     * Multiplier applied to every model coordinate and size; it stays 0 unless the three-argument
     * constructor reads it from the application.
     */
    private double bookScale = 0;
    /**
     * Size of every item and answer button and of the floating drag window, already scaled by
     * bookScale.
     */
    private int width;
    private int height;

    /**
     * The floating window view of the current drag, or null when nothing is being dragged; both
     * listeners check it before moving or removing the window.
     */
    private Button dragView;
    LinearLayout itemContainer;
    private WindowManager.LayoutParams dragLayoutParams;
    private WindowManager windowManager;

    /**
     * Subtracted from raw touch coordinates so the floating copy sits up and to the left of the
     * finger; AnswerDragTouchListener also uses the Y value as the vertical tolerance of its hit
     * box.
     */
    private int touchOffsetY;
    private int touchOffsetX;

    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * List index of the item being dragged, copied from the button's view id on ACTION_DOWN;
     * showDragWindow and addAnswerButton read it to pick the item text and id.
     */
    private int dragItemIndex = 0;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP, so a second down cannot open another window
     * while a drag is running.
     */
    private boolean dragging = false;
    /**
     * Answer id mapped to whether the item placed in that slot is the right one; a missing key
     * means the slot is free, and the submit listener grades from this map.
     */
    HashMap<String, Boolean> result;
    /**
     * Item id mapped to the answer id of the slot that currently holds that item.
     */
    private HashMap<String, String> selectedAnswers;
    /**
     * Number of answer slots, which the submit listener compares against result.size().
     */
    int answerCount = 0;

    private int touchMargin;

    public TopicDragView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        loadContent();
    }

    public TopicDragView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        loadContent();
    }

    /**
     * Sizes are derived before loadContent because loadContent and its helpers use width, height
     * and bookScale; for example, if dip2px(context, 100) returns 200 and bookScale is 1.5, width
     * becomes 300.
     */
    public TopicDragView(Context context, SaveItemList mSaveList, ViewPager viewPager)
    {
        super(context);
        this.context = context;
        this.saveList = mSaveList;
        this.viewPager = viewPager;
        bookScale = MyApplication.getInstance().getBookScale();
        width = (int) (DensityUtil.dip2px(context, 100) * this.bookScale);
        height = (int) (DensityUtil.dip2px(context, 20) * this.bookScale);
        touchOffsetX = (int) (DensityUtil.dip2px(context, 80) * bookScale);
        touchOffsetY = (int) (DensityUtil.dip2px(context, 10) * bookScale);
        touchMargin = (int) (5 * bookScale);
        // The maps have no field initializer, so in this constructor they are always created here.
        if (result == null)
        {
            result = new HashMap<String, Boolean>();
        }
        if (selectedAnswers == null)
        {
            selectedAnswers = new HashMap<String, String>();
        }
        loadContent();
    }

    /**
     * Reads the saved content, builds the item column and the answer slots, and always adds the
     * submit button last, even when the content is null.
     */
    private void loadContent()
    {
        Content content = saveList.getContent();
        if (content != null)
        {
            // A single params object is shared by every item and answer button, so the top margin
            // set below applies to all of them; it must exist before addItemButton runs.
            itemLayoutParams = new LinearLayout.LayoutParams(width, height);
            List<TopicDragItemInfo> items = content.getTopicDragItemInfos();
            if (items != null && items.size() > 0)
            {
                itemContainer = new LinearLayout(getContext());
                itemContainer.setOrientation(LinearLayout.VERTICAL);
                itemContainer.setX(DensityUtil.dip2px(context, 10));
                itemContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
                itemContainer.setY(DensityUtil.dip2px(context, 5));
                itemContainer.setPadding(0, (int) (3 * bookScale), 0, (int) (3 * bookScale));
                // Margins are set before the loop so every item button picks them up through the
                // shared params.
                itemLayoutParams.setMargins(0, DensityUtil.dip2px(context, 10), 0, 0);
                int size = items.size();
                for (int i = 0; i < size; i++)
                {
                    addItemButton(content, i);
                }
                addView(itemContainer);
            }
            List<TopicDragItemAnswerInfo> answers = content.getTopicDragItemAnswerInfos();
            if (answers != null && answers.size() > 0)
            {
                // answerCount is only set when answers exist; otherwise it stays 0.
                answerCount = answers.size();
                for (int i = 0; i < answerCount; i++)
                {
                    TopicDragItemAnswerInfo info = answers.get(i);
                    BookPlayTopicLineView line = new BookPlayTopicLineView(getContext(), info);

                    TopicDragPoint questionPoint = info.getQuestionPoint();
                    // This local ImageView shadows the dragView field, so the field is not touched
                    // here; the marker is shifted 8 unscaled pixels up and left of the scaled
                    // question point.
                    ImageView dragView = new ImageView(getContext());
                    dragView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));
                    dragView.setBackgroundDrawable(getResources().getDrawable(R.drawable.view_bookplay_topicdrag));
                    dragView.setX((float) (questionPoint.getX() * bookScale) - 8);
                    dragView.setY((float) (questionPoint.getY() * bookScale) - 8);

                    TopicDragPoint answerPoint = info.getAnswerPoint();
                    // The placeholder has no text or touch listener; subtracting width / 2 centres
                    // it horizontally on the answer point, e.g. x 200 with scale 1.5 and width 300
                    // gives 300 - 150 = 150.
                    Button dragButton = new Button(getContext());
                    GradientDrawable gd = (GradientDrawable) getResources().getDrawable(R.drawable.view_bookplay_topicdrag_shape);
                    gd.setColor(Color.parseColor(content.getBackground()));
                    dragButton.setBackgroundDrawable(gd);
                    dragButton.setTextColor(Color.parseColor(content.getForeground()));
                    dragButton.setX((float) (answerPoint.getX() * bookScale - width / 2));
                    dragButton.setY((float) (answerPoint.getY() * bookScale));
                    dragButton.setLayoutParams(itemLayoutParams);

                    // Children added later draw on top, so the placeholder covers the marker,
                    // which covers the line.
                    addView(line);
                    addView(dragView);
                    addView(dragButton);
                }
            }
        }
        addSubmitButton();
    }

    /**
     * Pins a fixed-size button to the bottom-right corner; its click listener grades the result
     * map against answerCount.
     */
    private void addSubmitButton()
    {
        RelativeLayout.LayoutParams submitBtnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        submitBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        submitBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        submitBtnLayoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 5));
        Button submitBtn = new Button(getContext());
        submitBtn.setLayoutParams(submitBtnLayoutParams);
        submitBtn.setWidth(DensityUtil.dip2px(context, 70));
        submitBtn.setHeight(DensityUtil.dip2px(context, 35));
        submitBtn.setText("提交");
        submitBtn.setTextColor(context.getResources().getColor(R.color.white));
        submitBtn.setBackgroundResource(R.drawable.nextbutton2);
        submitBtn.setOnClickListener(new TopicDragViewSubmitListener(this));
        this.addView(submitBtn);
    }

    /**
     * The tag holds the item id, which is compared with each answer's id; the view id holds the
     * list index, which later restores dragItemIndex. The button is appended at the end of the
     * column, so an item sent back to the list appears at the bottom.
     */
    private void addItemButton(Content content, int index)
    {
        TopicDragItemInfo info = content.getTopicDragItemInfos().get(index);
        Button dragButton = new Button(getContext());

        GradientDrawable gd = (GradientDrawable) getResources().getDrawable(R.drawable.view_bookplay_topicdrag_shape);
        gd.setColor(Color.parseColor(content.getBackground()));

        dragButton.setBackgroundDrawable(gd);
        dragButton.setTextColor(Color.parseColor(content.getForeground()));
        dragButton.setText(info.getText());
        dragButton.setLayoutParams(itemLayoutParams);
        dragButton.setTag(info.getId());
        dragButton.setId(index);
        dragButton.setClickable(true);
        dragButton.setOnTouchListener(new ItemDragTouchListener(saveList, dragButton));
        itemContainer.addView(dragButton);
    }

    /**
     * Creates the placed copy of the item at dragItemIndex in a slot, with the same tag and id
     * scheme as list items, and gives it an AnswerDragTouchListener so it can be dragged again.
     */
    private void addAnswerButton(SaveItemList mSaveList, TopicDragPoint answerPoint, boolean changeWidth)
    {
        Content content = mSaveList.getContent();
        TopicDragItemInfo info = content.getTopicDragItemInfos().get(dragItemIndex);
        Button dragButton = new Button(getContext());
        GradientDrawable gd = (GradientDrawable) getResources().getDrawable(R.drawable.view_bookplay_topicdrag_shape);
        gd.setColor(Color.parseColor(content.getBackground()));
        dragButton.setBackgroundDrawable(gd);
        dragButton.setTextColor(Color.parseColor(content.getForeground()));
        dragButton.setText(info.getText());
        dragButton.setLayoutParams(itemLayoutParams);
        dragButton.setTag(info.getId());
        dragButton.setId(dragItemIndex);
        dragButton.setClickable(true);
        // Centred on the answer point like the placeholder, so it covers the placeholder exactly.
        dragButton.setX((float) (answerPoint.getX() * bookScale) - width / 2);
        dragButton.setY((float) (answerPoint.getY() * bookScale));
        dragButton.setOnTouchListener(new AnswerDragTouchListener(mSaveList, dragButton));
        this.addView(dragButton);
    }

    // Drags an item from the list on the left onto one of the answer slots.
    private class ItemDragTouchListener implements OnTouchListener
    {
        int downX = 0;
        int downY = 0;
        SaveItemList saveList;
        Button dragButton;
        List<TopicDragItemAnswerInfo> answers;
        int size = 0;

        /**
         * The answers list is captured when the listener is built and is read on every release.
         */
        public ItemDragTouchListener(SaveItemList mSaveList, Button dragButton)
        {
            saveList = mSaveList;
            this.dragButton = dragButton;
            answers = saveList.getContent().getTopicDragItemAnswerInfos();
            size = answers.size();
        }

        /**
         * Returning false lets the clickable Button handle the event too; because the button
         * consumes ACTION_DOWN, the later MOVE and UP events still come to this listener.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            System.out.println("3333333333333333");
            switch (event.getAction())
            {
                case MotionEvent.ACTION_UP:
                    // Only the button that started the running drag handles its release.
                    if (!dragging || dragItemIndex != dragButton.getId())
                    {
                        break;
                    }
                    // Raw screen coordinates are compared with slot positions derived only from
                    // the model points and bookScale.
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    String itemId = (String) dragButton.getTag();
                    System.out.println("3333333333333");
                    for (int i = 0; i < size; i++)
                    {
                        TopicDragItemAnswerInfo answer = answers.get(i);
                        TopicDragPoint answerPoint = answer.getAnswerPoint();
                        TopicDragPoint questionPoint = answer.getQuestionPoint();
                        int answerX = (int) (answerPoint.getX() * bookScale);
                        int answerY = (int) (answerPoint.getY() * bookScale);
                        // Compares the floating window's top-left corner (touch minus offsets)
                        // with the placeholder's left edge, one button height above the slot; e.g.
                        // a touch at (500, 400) with offsets (160, 20) gives (340, 380), and a
                        // slot at (300, 300) with width 200 and height 40 gives (200, 260).
                        double distance = CommonUtils.calcDis(x - touchOffsetX, y - touchOffsetY, answerX - width / 2, answerY - height);
                        System.out.println("距离：" + distance);
                        // dropped close enough to this answer slot
                        if (distance < 150)
                        {
                            // A free slot takes the item and the loop stops; an occupied slot
                            // shows the list button again and also stops the loop.
                            if (result.get(answer.getAnswerId()) == null)
                            {
                                addAnswerButton(saveList, answerPoint, false);
                                selectedAnswers.put(itemId, answer.getAnswerId());
                                // The list button is removed, and the new slot button in this
                                // layout takes its place.
                                itemContainer.removeView(dragButton);
                                // The item is correct when its id equals the slot's id; the result
                                // is stored under the slot's answer id.
                                if (answer.getId().equals(itemId))
                                {
                                    result.put(answer.getAnswerId(), true);
                                }
                                else
                                {
                                    result.put(answer.getAnswerId(), false);
                                }
                                break;
                            }
                            else
                            {
                                dragButton.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        else
                        {
                            // Being too far from one slot only makes the button visible again; the
                            // loop keeps checking later slots, and a later hit still removes the
                            // button.
                            dragButton.setVisibility(View.VISIBLE);
                        }
                    }
                    // The floating window is closed on every release, whatever the drop outcome.
                    if (dragView != null)
                    {
                        windowManager.removeView(dragView);
                        dragView = null;
                    }
                    dragging = false;
                    // Hands the gesture back to the ViewPager so page swipes work again after the
                    // drag.
                    viewPager.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging || dragItemIndex != dragButton.getId())
                    {
                        break;
                    }
                    if (dragView != null)
                    {
                        windowManager.removeView(dragView);
                        dragView = null;
                    }
                    dragButton.setVisibility(View.VISIBLE);
                    dragging = false;
                    viewPager.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    if (!dragging)
                    {
                        dragging = true;
                        // Must be set before showDragWindow, which reads it to choose the item
                        // text.
                        dragItemIndex = dragButton.getId();
                        dragButton.setVisibility(View.INVISIBLE);
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        // Stops the ViewPager from treating the drag as a page swipe.
                        viewPager.requestDisallowInterceptTouchEvent(true);
                        showDragWindow(downX - touchOffsetX, downY - touchOffsetY, saveList.getContent());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // MOVE only repositions an open window, so moves that arrive without a prior
                    // DOWN are ignored.
                    if (dragView != null)
                    {
                        int moveX = (int) event.getRawX();
                        int moveY = (int) event.getRawY();
                        moveDragWindow(moveX - touchOffsetX, moveY - touchOffsetY);
                    }
            }
            return false;
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return super.onInterceptTouchEvent(ev);
    }

    // Drags an already placed item to another answer slot, or back to the list.
    private class AnswerDragTouchListener implements OnTouchListener
    {
        int downX = 0;
        int downY = 0;
        SaveItemList saveList;
        Button dragButton;
        List<TopicDragItemAnswerInfo> answers;
        /**
         * Set when the release lands in a free slot; when it stays false, the item is sent back to
         * the list.
         */
        boolean answerMatched = false;
        int size = 0;

        public AnswerDragTouchListener(SaveItemList mSaveList, Button dragButton)
        {
            saveList = mSaveList;
            this.dragButton = dragButton;
            answers = saveList.getContent().getTopicDragItemAnswerInfos();
            size = answers.size();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_UP:
                    // Only the button that started the running drag handles its release.
                    if (!dragging || dragItemIndex != dragButton.getId())
                    {
                        break;
                    }
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    // The tag set by addAnswerButton is the item id, so this variable holds an
                    // item id.
                    String answerId = (String) dragButton.getTag();
                    for (int i = 0; i < size; i++)
                    {
                        TopicDragItemAnswerInfo answer = answers.get(i);
                        TopicDragPoint answerPoint = answer.getAnswerPoint();
                        TopicDragPoint questionPoint = answer.getQuestionPoint();
                        // Unlike the list listener, slot positions here also add the scaled
                        // saveList offset.
                        int answerX = (int) (answerPoint.getX() * bookScale + saveList.getX() * bookScale);
                        int answerY = (int) (answerPoint.getY() * bookScale + saveList.getY() * bookScale);
                        int questionX = (int) (questionPoint.getX() * bookScale + saveList.getX() * bookScale);
                        // the slot lies left of the answer point when the question is on the right
                        if (questionX > answerX)
                        {
                            // The hit box spans one button width to the left of the answer point
                            // and touchOffsetY above and below it; e.g. answerX 400 with width 300
                            // accepts x strictly between 100 and 400.
                            if (x > (answerX - width) && x < answerX && y > answerY - touchOffsetY && y < touchOffsetY + answerY)
                            {
                                // ACTION_DOWN removed this item's own result entry, so its former
                                // slot counts as free and dropping it back there is allowed.
                                if (result.get(answer.getAnswerId()) == null)
                                {
                                    answerMatched = true;
                                    String selectedAnswer = selectedAnswers.get(answerId);
                                    // Every placed button received a selectedAnswers entry when it
                                    // was placed, so this lookup has a value; the same slot just
                                    // shows the button again, and another slot gets a new button
                                    // while this one is removed.
                                    if (selectedAnswer.equals(answer.getAnswerId()))
                                    {
                                        dragButton.setVisibility(View.VISIBLE);
                                    }
                                    else
                                    {
                                        addAnswerButton(saveList, answerPoint, true);
                                        selectedAnswers.put(answerId, answer.getAnswerId());
                                        if (dragButton != null)
                                        {
                                            removeView(dragButton);
                                        }
                                    }
                                    if (answer.getId().equals(answerId))
                                    {
                                        result.put(answer.getAnswerId(), true);
                                    }
                                    else
                                    {
                                        result.put(answer.getAnswerId(), false);
                                    }
                                }
                                // The loop stops on any hit, even an occupied slot; in that case
                                // answerMatched stays false and the item goes back to the list.
                                break;
                            }
                        }
                        else
                        {
                            if (x > answerX && x < (answerX + width) && y > answerY - touchOffsetY && y < touchOffsetY + answerY)
                            {
                                if (result.get(answer.getAnswerId()) == null)
                                {
                                    answerMatched = true;
                                    String selectedAnswer = selectedAnswers.get(answerId);
                                    if (selectedAnswer.equals(answer.getAnswerId()))
                                    {
                                        dragButton.setVisibility(View.VISIBLE);
                                    }
                                    else
                                    {
                                        addAnswerButton(saveList, answerPoint, false);
                                        selectedAnswers.put(answerId, answer.getAnswerId());
                                        if (dragButton != null)
                                        {
                                            removeView(dragButton);
                                        }
                                    }
                                    if (answer.getId().equals(answerId))
                                    {
                                        result.put(answer.getAnswerId(), true);
                                    }
                                    else
                                    {
                                        result.put(answer.getAnswerId(), false);
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // No free slot was hit, so the list button is rebuilt from the view id (the
                    // item index) and this slot button is removed. The selectedAnswers entry is
                    // kept, but the result entry was already cleared on down.
                    if (!answerMatched)
                    {
                        addItemButton(saveList.getContent(), dragButton.getId());
                        if (dragButton != null)
                        {
                            removeView(dragButton);
                        }
                        answerMatched = false;
                    }

                    if (dragView != null)
                    {
                        windowManager.removeView(dragView);
                        dragView = null;
                    }
                    dragging = false;
                    viewPager.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging || dragItemIndex != dragButton.getId())
                    {
                        break;
                    }
                    // The item stays in its slot: its result entry, cleared on down, comes back.
                    String slotId = selectedAnswers.get(dragButton.getTag());
                    for (TopicDragItemAnswerInfo answer : answers)
                    {
                        if (answer.getAnswerId().equals(slotId))
                        {
                            result.put(slotId, answer.getId().equals(dragButton.getTag()));
                            break;
                        }
                    }
                    dragButton.setVisibility(View.VISIBLE);
                    if (dragView != null)
                    {
                        windowManager.removeView(dragView);
                        dragView = null;
                    }
                    dragging = false;
                    viewPager.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    if (!dragging)
                    {
                        dragging = true;
                        dragItemIndex = dragButton.getId();
                        // Clearing the slot's result entry frees it during the drag and stops the
                        // item from counting toward grading until it is dropped again.
                        result.remove(selectedAnswers.get(dragButton.getTag()));
                        dragButton.setVisibility(View.INVISIBLE);
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        answerMatched = false;
                        viewPager.requestDisallowInterceptTouchEvent(true);
                        showDragWindow(downX - touchOffsetX, downY - touchOffsetY, saveList.getContent());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragView != null)
                    {
                        int moveX = (int) event.getRawX();
                        int moveY = (int) event.getRawY();
                        moveDragWindow(moveX - touchOffsetX, moveY - touchOffsetY);
                    }
            }
            return false;
        }

    }

    // Shows a floating copy of the dragged item that follows the finger.
    private void showDragWindow(float x, float y, Content content)
    {
        // TOP | LEFT gravity makes x and y absolute offsets from the screen's top-left.
        // FLAG_NOT_TOUCHABLE lets touches pass through to the hidden button underneath, which
        // keeps receiving MOVE and UP.
        dragLayoutParams = new WindowManager.LayoutParams();
        dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        dragLayoutParams.x = (int) x;
        dragLayoutParams.y = (int) y;
        dragLayoutParams.height = height;
        dragLayoutParams.width = width;

        dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        dragLayoutParams.format = PixelFormat.TRANSLUCENT;
        dragLayoutParams.windowAnimations = 0;

        // Reads dragItemIndex, so callers must set it before calling this.
        TopicDragItemInfo info = content.getTopicDragItemInfos().get(dragItemIndex);
        GradientDrawable gd = (GradientDrawable) getResources().getDrawable(R.drawable.view_bookplay_topicdrag_shape);
        gd.setColor(Color.parseColor(content.getBackground()));
        Button itemView = new Button(getContext());
        itemView.setBackgroundDrawable(gd);
        itemView.setTextColor(Color.parseColor(content.getForeground()));
        itemView.setText(info.getText());
        // The window manager is kept for moveDragWindow and for removal on release.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(itemView, dragLayoutParams);
        dragView = itemView;
    }

    /**
     * Valid only after showDragWindow, which created dragLayoutParams, windowManager and dragView.
     */
    private void moveDragWindow(int x, int y)
    {
        dragLayoutParams.x = x;
        dragLayoutParams.y = y;
        windowManager.updateViewLayout(dragView, dragLayoutParams);
    }

}
