/*
 * Process-wide holder of shared services. onCreate, which runs before any activity, publishes the
 * instance for getInstance, gives ChapterHelper its context, creates the database helper and both
 * image loaders, and starts the push service. The getters then hand out these single instances.
 * The class also carries two mutable values shared between screens, the book scale and a progress
 * bar, and reports the installed version for MainTabActivity's update check.
 */
package com.Login;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.Mivozo.widget.RoundProgressBar;
import com.SelbeRia.ChapterHelper;
import com.SelbeRia.VersionModel;
import com.Utils.ImageLoderUtil;
import com.XUtils.BitmapUtils;
import com.XUtils.DbUtils;
import com.XUtils.bitmap.BitmapDisplayConfig;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：建立全局共享的数据库、图片加载器，并启动推送
 */
public class MyApplication extends Application {

	/**
	 * Null until onCreate runs; getInstance returns it without a check.
	 */
	private static MyApplication instance;

	private DbUtils dbUtils;
	private ImageLoader imageLoader;
	private BitmapUtils bitmapUtils;
	private BitmapDisplayConfig bitmapOptions;
	/** 互动书页面相对原始尺寸的缩放比例 */
	private double bookScale = 1.0;
	/** 正在下载的章节的进度圈 */
	private RoundProgressBar roundPro;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ChapterHelper.context = this;
		dbUtils = DbUtils.create(this);
		// The global ImageLoader must be initialised before any displayImage call; the same
		// instance is then cached in imageLoader.
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(ImageLoderUtil.getImageOptions()).build());
		imageLoader = ImageLoader.getInstance();
		bitmapUtils = new BitmapUtils(this);
		bitmapOptions = new BitmapDisplayConfig();
		PushManager.getInstance().initialize(this);
	}

	public DbUtils getDbUtils() {
		return dbUtils;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	public BitmapUtils getBitmapUtils() {
		return bitmapUtils;
	}

	public BitmapDisplayConfig getBitmapOptions() {
		return bitmapOptions;
	}

	public double getBookScale() {
		return bookScale;
	}

	public void setBookScale(double bookScale) {
		this.bookScale = bookScale;
	}

	public RoundProgressBar getRoundPro() {
		return roundPro;
	}

	public void setRoundPro(RoundProgressBar roundPro) {
		this.roundPro = roundPro;
	}

	/** 版本名（versionName），如 1.0 */
	public String getVersionCode(Context context) {
		// Reads versionName from this package's own info; if the package cannot be found, an empty
		// string is returned.
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public VersionModel getLocalVersion() {
		VersionModel model = new VersionModel();
		// Wraps the installed versionName in a VersionModel so that checkVersion can compare it
		// with the server's model.
		model.setVersion(getVersionCode(this));
		return model;
	}
}
