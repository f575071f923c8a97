/*
 * Runs app startup work off the main thread. The steps run in this order: image loader setup,
 * donate-status check, ROM detection, root probe, readme writing and crash reporter setup. The
 * root probe's result goes into the application's needRecheck field. The pre- and post-execute
 * hooks only call their super methods, so nothing touches the UI.
 */
package com.lorvatia.ifont;

import android.content.Context;
import android.os.AsyncTask;

import com.lorvatia.ifont.core.FontInstaller;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.RomDetector;

class AppInitTask extends AsyncTask<Void, Void, Void> {

    private Context context;

    final IFontApplication app;
    public AppInitTask(IFontApplication app, Context context) {
    	this.app = app;
        this.context = context;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
    @Override
    protected Void doInBackground(Void... params) {

        IFontApplication.initImageLoader(context);
        app.checkDonateStatus();
        RomDetector.getInstance(context);

        // The root check can block, which is one reason it runs here rather than on the main
        // thread.
        app.needRecheck = FontInstaller.hasRootPermission();

        CommonUtil.writeCustomReadme(context);
        app.initBugly(context);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
