/*
 * Displays a PDF whose path arrives as the launching intent's data URI, with a title bar and an
 * optional bottom popup for saving the item to cloud storage. onCreate reads the intent extras,
 * wires the back icon and hands the path to loadPdf, which configures the PDFView and registers
 * this activity as its page listener. onPageChanged then keeps currentPage and the title text
 * current. The popup and its layout are built once in initPopupWindow and shared through package
 * fields with the small listener classes, which show, dismiss or act on it. about() swaps in the
 * about file, and back from it returns to the sample file instead of closing.
 */
package com.Pelveno;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jg.weixue.R;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;

public class PDFViewActivity extends Activity implements OnPageChangeListener {
    public static final String SAMPLE_FILE = "sample.pdf";
    public static final String ABOUT_FILE = "about.pdf";

    /**
     * 用于获取传入的文件
     */
    private String path;
    private String name;
    private ImageView backImage;
    private TextView titleText;
    private ImageView addImage;

    LinearLayout popupLayout;

    /**
     * Page passed as defaultPage on each load; it starts at 1 and is updated by onPageChanged, so
     * a non-sample reload reopens the page the user was on.
     */
    private Integer currentPage = 1;

    /**
     * Path currently shown; onBackPressed compares it with ABOUT_FILE, and isCurrentPath compares
     * it with a requested path.
     */
    private String currentPath;
    private PDFView pdfView;
    /**
     * Built in initPopupWindow; it stays null if onCreate returns early on an empty path, and
     * onBackPressed drops it before leaving.
     */
    PopupWindow popupWindow = null;

    /**
     * id, type and isDiskFlag come from intent extras and are passed unchanged to
     * ToCloudUtils.shareToCloud by ShareClickListener.
     */
    String id;
    String type;
    String isDiskFlag;
    /**
     * Same object as this activity; the listener classes use it as the Context for toasts,
     * dialogs, animations and resources.
     */
    Context context;

    public void about() {
        // Loads the about file with sample=true, so it opens at page 1, unless it is already the
        // file shown.
        if (!isCurrentPath(ABOUT_FILE))
            loadPdf(ABOUT_FILE, true);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        pdfView = (PDFView) findViewById(R.id.activity_pdf_view_pdfView);
        // 获取文件路径
        path = Uri.decode(getIntent().getData().getEncodedPath());
        name = getIntent().getStringExtra("Name");
        id = getIntent().getStringExtra("Id");
        type = getIntent().getStringExtra("Type");
        isDiskFlag = getIntent().getStringExtra("IsDisk");

        context = this;

        backImage = (ImageView) findViewById(R.id.activity_pdf_view_back_img);
        titleText = (TextView) findViewById(R.id.activity_pdf_view_title_txt);
        addImage = (ImageView) findViewById(R.id.activity_pdf_view_add_img);
        backImage.setOnClickListener(new BackClickListener(this));

        // The add icon, which opens the save popup, is shown only when a non-empty Type extra was
        // supplied.
        if (!TextUtils.isEmpty(type)) {
            addImage.setVisibility(View.VISIBLE);
        } else {
            addImage.setVisibility(View.GONE);
        }
        // Falls back to a generic detail string so that the title text never shows an empty name.
        if (TextUtils.isEmpty(name)) {
            name = getResources().getString(R.string.detail);
        }

        currentPath = path;
        // With no path the activity shows a toast and stops here: no PDF is loaded, the popup is
        // not built and the add icon gets no listener.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, " File Not Found ", Toast.LENGTH_SHORT).show();
            return;
        }
        loadPdf(currentPath, false);
        initPopupWindow();
        addImage.setOnClickListener(new ShowPopupClickListener(this));
    }

    /**
     * 加载PDF到屏幕上
     */
    private void loadPdf(String filePath, boolean sample) {
        // Sample loads restart at page 1; other loads open at the current value of currentPage.
        if (sample)
            currentPage = 1;
        currentPath = filePath;
        setTitle(currentPath);

        titleText.setText(name);
        try {
            PDFView.Configurator configurator;
            // A null configurator shows the not-found toast; any exception while building or
            // loading is reported as a damaged file.
            configurator = pdfView.fromFile(new File(filePath));

            if (configurator != null)
                configurator.defaultPage(currentPage).onPageChange(this).load();
            else {
                Toast.makeText(this, " File Not Found ", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {

            Toast.makeText(this, " 文件已损坏! ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by PDFView whenever the page changes; for example, page 3 of 10 with name Report
     * gives the title text "3/10   Report".
     */
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
        setTitle(String.format("%s %s / %s", currentPath, page, pageCount));

        titleText.setText(String.format("%s/%s   %s", page, pageCount, name));
    }

    @Override
    public void onBackPressed() {
        // Back from the about file loads the sample file at page 1 rather than leaving; for any
        // other path the popup reference is cleared and the activity closes normally.
        if (ABOUT_FILE.equals(currentPath)) {
            loadPdf(SAMPLE_FILE, true);
        } else {
            popupWindow = null;
            super.onBackPressed();
        }
    }

    private boolean isCurrentPath(String filePath) {
        return filePath.equals(currentPath);
    }

    private void initPopupWindow() {
        // Builds the bottom popup once: a full-width, content-height, focusable window whose
        // layout keeps only the save-to-cloud and cancel entries.
        popupWindow = new PopupWindow(this);
        // 获取弹出窗口布局的视图
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.item_popupwindow,
                null);
        popupLayout = (LinearLayout) popupWindow_view.findViewById(R.id.ll_popup);

        // 设置宽度
        popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);


        // 设置背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());


        // 设置高度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置可以获取焦点
        popupWindow.setFocusable(true);
        // 设置可以触屏
        popupWindow.setOutsideTouchable(true);


        popupWindow.setContentView(popupWindow_view);


        RelativeLayout parent = (RelativeLayout) popupWindow_view
                .findViewById(R.id.parent);
        TextView cancelTv = (TextView) popupWindow_view.findViewById(R.id.item_popupwindows_cancel);
        TextView shareTv = (TextView) popupWindow_view.findViewById(R.id.item_popupwindows_camera);
        View lineView = popupWindow_view.findViewById(R.id.line);
        View photoTv = popupWindow_view.findViewById(R.id.item_popupwindows_photo);
        // The separator line and photo entry of the shared layout are hidden, which leaves the
        // relabelled camera entry as the only action.
        lineView.setVisibility(View.GONE);
        photoTv.setVisibility(View.GONE);

        // The camera entry is reused as the red save-to-cloud action.
        shareTv.setText(getResources().getString(R.string.save_to_cloud));
        shareTv.setTextColor(context.getResources().getColor(R.color.red));
        shareTv.setOnClickListener(new ShareClickListener(this));


        cancelTv.setOnClickListener(new DismissPopupClickListener(this));

        // A tap on the layout's parent area dismisses the popup the same way cancel does.
        parent.setOnClickListener(new PopupBackgroundClickListener(this));
    }
}
