/*
 * Full-screen dialog the user cannot cancel, which steps through images stored as assets. show
 * displays the first image at once. Each showNext loads the next path and then posts itself again
 * after showTime milliseconds. Once the index passes the end of the list the dialog dismisses
 * itself, so an empty list closes it right away.
 */
package com.zenravex.sdkall.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.zenravex.sdkall.frame.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 闪屏对话框：依次全屏显示assets中的闪屏图片，每张显示 showTime 毫秒，显示完后关闭
 */
public class SplashDialog extends Dialog {

	private final List pics;
	private final int showTime;
	private final ImageView image;
	private final Handler handler = new Handler();
	/**
	 * The index of the next image; it only grows, so each path is shown once.
	 */
	private int index;

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			showNext();
		}
	};

	public SplashDialog(Context context, List pics, int showTime) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		this.pics = pics;
		this.showTime = showTime;
		image = new ImageView(context);
		image.setScaleType(ScaleType.CENTER_CROP);
		setContentView(image);
		setCancelable(false);
	}

	@Override
	public void show() {
		super.show();
		showNext();
	}

	private void showNext() {
		if (index >= pics.size()) {
			dismiss();
			return;
		}
		try {
			// The index moves on before decoding, so an unreadable image is logged and skipped,
			// not retried.
			InputStream in = getContext().getAssets().open(String.valueOf(pics.get(index++)));
			image.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			LogUtil.error("闪屏图片读取失败 " + e.getMessage());
		}
		// The next step is scheduled even after a failed load, which keeps the timing. With 2
		// pictures and 1000 ms, the dialog closes about 2000 ms after show.
		handler.postDelayed(next, showTime);
	}
}
