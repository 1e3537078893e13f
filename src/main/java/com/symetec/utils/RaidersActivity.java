/*
 * Shows a text asset in a scrolling view under a title bar with an export button, and copies that
 * asset to external storage on request. onCreate builds the view tree in code, then readRaiders
 * loads the asset on a background thread, decodes it as GBK and passes the string to mHandler,
 * which sets it on contentText on the main thread. The button opens a confirm dialog whose
 * positive button runs exportRaiders on the UI thread. An existing copy is left untouched, so
 * export writes only once unless that file is removed.
 */
package com.symetec.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dream.koudaiyaoguai.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RaidersActivity extends Activity implements View.OnClickListener {

	private Context context = null;
	private TextView contentText = null;
	private Button exportBtn = null;

	/**
	 * Created during field initialization on the main thread, so handleMessage runs there and may
	 * touch views; it expects msg.obj to be a String.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String content = (String) msg.obj;
			contentText.setText(content);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		// Must run before readRaiders, since the handler writes into contentText, which is created
		// here.
		setContentView();

		readRaiders(this);

	}

	/**
	 * Overloads Activity.setContentView: this no-argument version builds the views and ends by
	 * calling the framework one with the root layout.
	 */
	private void setContentView() {
		LinearLayout mainContent = new LinearLayout(this);
		mainContent.setOrientation(LinearLayout.VERTICAL);
		mainContent.setBackgroundResource(R.drawable.bg_shadow);

		RelativeLayout titleLayout = new RelativeLayout(this);
		mainContent.addView(titleLayout, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Used only for the centered title; the export button gets its own params below, aligned
		// right with a 10 pixel margin.
		LayoutParams m = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		m.addRule(RelativeLayout.CENTER_IN_PARENT);

		TextView titleText = new TextView(this);
		titleText.setTextColor(getResources().getColor(R.color.yellow_text));
		titleText.setTextSize(20);
		titleText.setText("攻略");
		titleText.setGravity(Gravity.CENTER);
		titleText.setBackgroundResource(R.drawable.title_bg);
		titleLayout.addView(titleText, m);

		exportBtn = new Button(this);
		exportBtn.setText("导出");
		exportBtn.setGravity(Gravity.CENTER);
		exportBtn.setBackgroundResource(R.drawable.btn);
		exportBtn.setOnClickListener(this);

		LayoutParams lpara = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lpara.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lpara.addRule(RelativeLayout.CENTER_VERTICAL);
		lpara.rightMargin = 10;
		titleLayout.addView(exportBtn, lpara);

		ScrollView main_scroll = new ScrollView(this);
		contentText = new TextView(this);
		contentText.setTextColor(getResources().getColor(R.color.yellow_text));
		contentText.setTextSize(16);
		contentText.setPadding(5, 10, 5, 10);
		main_scroll.addView(contentText, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		mainContent.addView(main_scroll, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		setContentView(mainContent);
	}

	/**
	 * 读取攻略信息.
	 * 
	 * @param context
	 *            Context
	 */
	private void readRaiders(final Context context) {
		// Reading happens off the main thread; any failure is only printed, which leaves the text
		// view empty.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					AssetManager ass = context.getAssets();
					InputStream inputStream = ass
							.open(Constant.RAIDERS_NAME);
					byte[] b = new byte[inputStream.available()];
					inputStream.read(b);
					// Decoded as GBK, so an asset stored in another encoding would show garbled
					// text.
					String str = new String(b, "GBK");
					Message msg = Message.obtain();
					msg.obj = str;
					mHandler.sendMessage(msg);
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	/**
	 * 导出攻略到SD卡.
	 * 
	 * @param context
	 *            Context.
	 */
	private void exportRaiders(Context context) {
		// Runs on the UI thread from the dialog button and copies the asset in 1024-byte chunks.
		AssetManager ass = context.getAssets();
		File file = null;
		InputStream inputStream = null;
		OutputStream out = null;
		try {
			// Fixed absolute path. If the directory cannot be made, createNewFile throws and the
			// IOException below is reported.
			String dir = "/mnt/sdcard/book/攻略/";
			File path = new File(dir);
			if (!path.exists()) {
				path.mkdirs();
			}

			String localfile = dir + Constant.RAIDERS_NAME;
			file = new File(localfile);
			if (!file.exists()) {
				file.createNewFile();
			} else {
				// An existing file is kept and the method returns without a toast, so a repeat
				// export does nothing visible.
				return;
			}

			inputStream = ass
					.open(Constant.RAIDERS_NAME);
			out = new FileOutputStream(file);
			byte buffer[] = new byte[1024];
			int read = 0;
			while (true) {
				read = inputStream.read(buffer);
				// read returns -1 at end of stream; a result of 0 is treated as the end too.
				if (read <= 0) {
					break;
				}
				out.write(buffer, 0, read);
			}
			out.close();
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			// A partial copy is removed, so that the next export tries again.
			if (file != null) {
				file.delete();
			}
			Toast.makeText(context, "导出失败", Toast.LENGTH_SHORT).show();
		} finally {
			// Runs after success, failure and the early return; the null checks cover paths where
			// a stream was never opened.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// context is this activity, set in onCreate.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("导出攻略");
		dialog.setMessage("将攻略导出至SD卡 ‘/book/攻略/’ 文件夹下，以方便查看。(请确保您的手机拥有SD卡且可以正常使用！)");
		dialog.setPositiveButton("导出", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The copy finishes synchronously before the dialog is dismissed.
				exportRaiders(context);
				dialog.dismiss();
			}
		});
		dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		Dialog alertDialog = dialog.create();
		alertDialog.show();
	}

}
