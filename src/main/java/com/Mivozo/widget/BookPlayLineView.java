package com.Mivozo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.Login.MyApplication;
import com.Mivozo.utils.StringUtil;
import com.jg.weixue.model.Content;
import com.jg.weixue.model.SaveItemList;

/**
 * 互动课件中的直线（Line）：从控件的 X、Y 画到 X + Point1X、Y + Point1Y，颜色为 Foreground，按课件缩放
 */
public class BookPlayLineView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float startX, startY, endX, endY;

	public BookPlayLineView(Context context, SaveItemList saveItem) {
		super(context);
		double scale = MyApplication.getInstance().getBookScale();
		Content content = saveItem.getContent();
		String color = content != null && StringUtil.isNotEmpty(content.getForeground()) ? content.getForeground() : saveItem.getForeground();
		paint.setColor(StringUtil.isNotEmpty(color) ? Color.parseColor(color) : Color.BLACK);
		paint.setStrokeWidth((float) Math.max(1, 2 * scale));
		startX = (float) (saveItem.getX() * scale);
		startY = (float) (saveItem.getY() * scale);
		endX = (float) ((saveItem.getX() + (content == null ? 0 : StringUtil.toDouble(content.getPoint1X()))) * scale);
		endY = (float) ((saveItem.getY() + (content == null ? 0 : StringUtil.toDouble(content.getPoint1Y()))) * scale);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension((int) Math.ceil(Math.max(startX, endX) + paint.getStrokeWidth()),
				(int) Math.ceil(Math.max(startY, endY) + paint.getStrokeWidth()));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawLine(startX, startY, endX, endY, paint);
	}
}
