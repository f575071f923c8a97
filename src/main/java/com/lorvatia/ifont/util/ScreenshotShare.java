/*
 * Shares text plus an image through an ACTION_SEND intent, taking the image from a ShareSource or,
 * if it gives none, from a screenshot of the activity's window. ShareTask drives the flow: its a()
 * shows a non-cancelable progress dialog, a(Void...) sleeps 500 ms, and a(Bitmap) captures, saves
 * and launches the intent, then dismisses the dialog. The saved image always goes to one fixed
 * file name, so each share overwrites the last.
 */
package com.lorvatia.ifont.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lorvatia.download.util.DownloadFiles;
import com.lorvatia.ifont.App;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;

import java.io.File;

public class ScreenshotShare {
    private ProgressDialog progressDialog;
    private Activity activity;
    private ShareSource source;

    /**
     * The dialog is built once here and reused by every task this instance starts.
     */
    public ScreenshotShare(Activity context, ShareSource source) {
        activity = context;
        this.source = source;
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage(activity.getString(R.string.confirm_loading_message));
        this.progressDialog.setCancelable(false);
    }

    /**
     * Each call starts a fresh ShareTask.
     */
    public void share() {
        new ShareTask().a(net.sjava.advancedasynctask.a_2.b(), new Void[0]);
    }

    /**
     * Crops the decor view's drawing cache below the status bar, whose height is the top of the
     * visible display frame; e.g. a 1080x1920 display with top 72 gives a 1080x1848 bitmap taken
     * from y=72. Any exception yields null.
     */
    public static Bitmap captureScreen(Activity context) {
        try {
            // View是你需要截图的View
            View view = context.getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();

            // 获取状态栏高度
            Rect frame = new Rect();
            context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;

            Log.i("TAG", "statusBarHeight = " + statusBarHeight);

            int width = context.getWindowManager().getDefaultDisplay().getWidth();
            int height = context.getWindowManager().getDefaultDisplay().getHeight();

            // 去掉状态栏
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight, width,
                    height - statusBarHeight);
            view.destroyDrawingCache();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null bitmap yields "". The default is .share.jpg in the private files directory, switched
     * to AppPaths.rootDir when external storage reports MEDIA_MOUNTED.
     */
    private String saveBitmapForShare(Activity context, Bitmap bitmap) {
        if (bitmap == null)
            return "";
        String dir = context.getFilesDir().getAbsolutePath();
        String imagePath = dir + File.separator + ".share.jpg";
        if (DownloadFiles.getStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = AppPaths.rootDir;
            imagePath = dir + File.separator + ".share.jpg";
        }
        ThemeUtils.saveBitmap(bitmap, imagePath);
        return imagePath;
    }

    private void startShareIntent(String text, String bitmapPath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        if (bitmapPath != null && bitmapPath.length() > 0) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(bitmapPath)));
            shareIntent.setType("image/*");
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra("sms_body", text);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra("Kdescription", text);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(shareIntent);
        } catch (Exception e1) {
            try {
                String title = activity.getString(R.string.share_title);
                activity.startActivity(Intent.createChooser(shareIntent, title));
            } catch (Exception e) {
                Toast.makeText(activity, R.string.send_share_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Both priorities passed to the superclass are HIGH.
     */
    private class ShareTask extends net.sjava.advancedasynctask.a_2<Void, Void, Bitmap> {

        public ShareTask() {
            super(net.sjava.advancedasynctask.h.HIGH, net.sjava.advancedasynctask.i.HIGH);
        }

        /**
         * Only delays for 500 ms and always returns null; the real work is in a(Bitmap).
         */
        @Override
        protected Bitmap a(Void... voids) {
            try {

                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Ignores the bitmap it receives and prefers source.getImage(), falling back to
         * captureScreen. The update URL is appended directly to the text with no separator, and
         * dialog dismissal errors are swallowed.
         */
        @Override
        protected void a(Bitmap bitmap) {
            super.a(bitmap);

            bitmap = source.getImage();
            if (bitmap == null) {
                bitmap = captureScreen(activity);
            }
            String text = source.getText();
            String bitmapPath = saveBitmapForShare(activity, bitmap);
            text += SettingsStore.getInstance(App.getContext()).getUpdateUrl();
            startShareIntent(text, bitmapPath);
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
        }

        @Override
        protected void a() {
            super.a();
            progressDialog.show();
        }
    }

    /**
     * A null getImage makes the task capture the screen instead.
     */
    public interface ShareSource {
        public String getText();

        public Bitmap getImage();
    }

}
