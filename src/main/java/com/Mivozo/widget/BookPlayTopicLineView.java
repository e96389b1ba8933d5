package com.Mivozo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.Login.MyApplication;
import com.jg.weixue.model.TopicDragItemAnswerInfo;
import com.jg.weixue.model.TopicDragPoint;

/**
 * 连线题中从题目的连接点到答案位置的连线，按课件缩放
 */
public class BookPlayTopicLineView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float startX, startY, endX, endY;

	public BookPlayTopicLineView(Context context, TopicDragItemAnswerInfo info) {
		super(context);
		double scale = MyApplication.getInstance().getBookScale();
		paint.setColor(Color.GRAY);
		paint.setStrokeWidth((float) Math.max(1, 2 * scale));
		TopicDragPoint question = info.getQuestionPoint(), answer = info.getAnswerPoint();
		if (question != null && answer != null) {
			startX = (float) (question.getX() * scale);
			startY = (float) (question.getY() * scale);
			endX = (float) (answer.getX() * scale);
			endY = (float) (answer.getY() * scale);
		}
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
