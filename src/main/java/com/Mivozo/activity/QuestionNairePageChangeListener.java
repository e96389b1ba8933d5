/*
 * Keeps the questionnaire tab header in step with the pager. It stores the selected index in
 * currentIndex, then shows the right tab for page 0 and the left tab for every other page.
 */
package com.Mivozo.activity;

import android.support.v4.view.ViewPager;

class QuestionNairePageChangeListener implements ViewPager.OnPageChangeListener {
    final QuestionNaireActivity activity;

    QuestionNairePageChangeListener(QuestionNaireActivity questionnaireactivity) {
        activity = questionnaireactivity;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int i) {
        activity.currentIndex = i;
        if (i == 0)
            activity.showRightTab();
        else
            activity.showLeftTab();
    }
}
