/*
 * Grades the TopicDragView on click from its result map: no entries shows the answer-first toast,
 * fewer entries than answerCount is wrong, and otherwise the answer is correct only if every entry
 * is true.
 */
package com.Mivozo.widget;

import android.view.View;

import com.Utils.UIUtils;

import java.util.Iterator;
import java.util.Map;

class TopicDragViewSubmitListener implements View.OnClickListener {
	final TopicDragView topicDragView;
	TopicDragViewSubmitListener(TopicDragView param) {
		topicDragView = param;
	}

	public void onClick(View arg0) {
		if (topicDragView.result != null && topicDragView.result.size() > 0) {
			// For example, with answerCount 3 and two slots filled correctly, size 2 is below 3,
			// so the answer is reported wrong.
			if (topicDragView.result.size() >= topicDragView.answerCount) {
				boolean isCorrect = true;
				Iterator<Map.Entry<String, Boolean>> it = topicDragView.result.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, Boolean> item = it.next();
					// A single false entry is enough to mark the whole answer wrong.
					if (!item.getValue()) {
						isCorrect = false;
						break;
					}
				}
				if (isCorrect) {
					UIUtils.showToast(topicDragView.getContext(), "回答正确", 1);
				} else {
					UIUtils.showToast(topicDragView.getContext(), "回答错误", 1);
				}
			} else {
				UIUtils.showToast(topicDragView.getContext(), "回答错误", 1);
			}
		} else {
			UIUtils.showToast(topicDragView.getContext(), "请先答题", 1);
		}
	}
}
