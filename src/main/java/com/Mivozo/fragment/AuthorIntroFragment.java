/*
 * Shows one text passed in the fragment arguments under "content". The layout is inflated once and
 * the same view is returned each time the fragment's view is recreated.
 */
package com.Mivozo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jg.weixue.R;

public class AuthorIntroFragment extends Fragment {
	private TextView contentText;
	private String content;
	private View view = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		content = getArguments().getString("content");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_authorintro, container,
					false);
			contentText = (TextView) view
					.findViewById(R.id.fragment_authorintro_tv);
			contentText.setText(content);
		} else {
			// The cached view may still be attached to its old container, and a ViewGroup refuses
			// to add a child that already has a parent, so it is detached first.
			if (view.getParent() != null) {
				ViewGroup parent = (ViewGroup) view.getParent();
				parent.removeView(view);
			}
		}

		return view;
	}
}
