/*
 * Stand-in for the MuPDF document viewer (outside code, not rebuilt): opens the PDF named by the
 * intent data, shows its pages through ReaderView and a "page/count" line, and creates and
 * registers the com.Obvadex listeners on its top bars (back, previous/next page, outline,
 * annotation mode, edit toggle, search box) and the alert waiter.
 */
package com.Obvadex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;

public class MuPDFActivity extends Activity implements OnPageChangeListener {
	/** Child order of topBarSwitcher. */
	enum TopBarMode {Main, Search, Annot}

	MuPDFCore muPdfCore;
	ReaderView docView;
	boolean alertsActive = false;
	AlertDialog alertDialog;
	AlertDialog.Builder alertBuilder;
	AlertWaitTask alertTask;
	TopBarMode topBarMode = TopBarMode.Main;
	ViewAnimator topBarSwitcher;
	boolean isEditing = false;
	ImageButton searchUpButton, searchDownButton;
	EditText searchText;
	TextView pageText, modeText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alertBuilder = new AlertDialog.Builder(this);
		String path = getIntent().getData() == null ? null : getIntent().getData().getPath();
		try {
			muPdfCore = path == null ? null : new MuPDFCore(path);
		} catch (IOException e) {
			muPdfCore = null;
		}
		// A missing or unreadable path closes the screen at once here, while MuPDF's own viewer
		// first shows an alert that the document cannot be opened.
		if (muPdfCore == null) {
			finish();
			return;
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		topBarSwitcher = new ViewAnimator(this);

		LinearLayout mainBar = new LinearLayout(this);
		mainBar.addView(button("<", new BackButtonClickListener(this)));
		mainBar.addView(button("-", new PreviousPageClickListener(this)));
		mainBar.addView(button("+", new NextPageClickListener(this)));
		mainBar.addView(button("#", new OutlineClickListener(this)));
		mainBar.addView(button("A", new AnnotModeClickListener(this)));
		topBarSwitcher.addView(mainBar);

		LinearLayout searchBar = new LinearLayout(this);
		searchText = new EditText(this);
		searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchText.setOnKeyListener(new SearchKeyListener(this));
		searchText.addTextChangedListener(new SearchTextWatcher(this));
		searchUpButton = new ImageButton(this);
		searchDownButton = new ImageButton(this);
		setButtonEnabled(searchUpButton, false);
		setButtonEnabled(searchDownButton, false);
		searchBar.addView(searchText);
		searchBar.addView(searchUpButton);
		searchBar.addView(searchDownButton);
		topBarSwitcher.addView(searchBar);

		LinearLayout annotBar = new LinearLayout(this);
		modeText = new TextView(this);
		annotBar.addView(modeText);
		annotBar.addView(button("E", new ToggleModeClickListener(this)));
		topBarSwitcher.addView(annotBar);
		root.addView(topBarSwitcher);

		pageText = new TextView(this);
		root.addView(pageText);
		docView = new ReaderView(this, new File(path), this);
		root.addView(docView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
		docView.setDisplayedViewIndex(0);
	}

	private Button button(String text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	@Override
	public void onPageChanged(int page, int pageCount) {
		pageText.setText(page + "/" + pageCount);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (muPdfCore != null)
			createAlertWaiter();
	}

	@Override
	protected void onStop() {
		destroyAlertWaiter();
		super.onStop();
	}

	void createAlertWaiter() {
		alertsActive = true;
		if (alertTask != null) {
			alertTask.cancel(true);
		}
		alertTask = new AlertWaitTask(this);
		alertTask.execute();
	}

	void destroyAlertWaiter() {
		alertsActive = false;
		if (alertDialog != null) {
			alertDialog.cancel();
			alertDialog = null;
		}
		if (alertTask != null) {
			muPdfCore.stopAlerts();
			alertTask.cancel(true);
			alertTask = null;
		}
	}

	void goBack() {
		if (topBarMode != TopBarMode.Main) {
			topBarMode = TopBarMode.Main;
			topBarSwitcher.setDisplayedChild(topBarMode.ordinal());
		} else {
			finish();
		}
	}

	void movePage(int delta) {
		int page = docView.getDisplayedViewIndex() + delta;
		if (page >= 0 && page < muPdfCore.countPages())
			docView.setDisplayedViewIndex(page);
	}

	void setEditing(boolean editing) {
		isEditing = editing;
		modeText.setText(editing ? "edit" : "view");
	}

	/**
	 * Only the enabled state changes in this stub; MuPDF's viewer also tints the button grey when
	 * disabled and white when enabled.
	 */
	void setButtonEnabled(View button, boolean enabled) {
		button.setEnabled(enabled);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0 && resultCode >= RESULT_FIRST_USER) {
			docView.setDisplayedViewIndex(resultCode - RESULT_FIRST_USER);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		goBack();
	}
}
