package com.TelroFen.view;

import android.support.v4.app.Fragment;

/**
 * 懒加载的 Fragment：ViewPager 把它翻到可见时 isVisible 变为 true 并调用 lazyLoad()，
 * 子类在 lazyLoad 里判断界面已准备好、尚未加载后再取数据。
 */
public abstract class BaseFragment extends Fragment {

	/** 当前是否对用户可见 */
	protected boolean isVisible;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		if (isVisibleToUser) {
			lazyLoad();
		}
	}

	protected abstract void lazyLoad();
}
