/*
 * Applies a font through a theme file exported for it. applyTheme looks for that file under
 * AppPaths.btpThemeDir and calls showInstallDialog when it is absent, otherwise
 * applyFallback(true). applyFallback only forwards its flag to showThemeManagerDialog. With true,
 * that method first tries to open the file and shows a dialog offering the theme manager only if
 * opening throws; with false it goes straight to the dialog. isThemeInstalled returns the result
 * of the exporter's build call rather than checking anything itself.
 */
package com.lorvatia.ifont.core.apply;

import android.support.v4.app.FragmentActivity;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.install.BaiduThemeExporter;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.lib.R;

import java.io.File;

public class BaiduThemeApply extends ThemeApply {

	public BaiduThemeApply(FragmentActivity activity, TypefaceFont font) {
        super(activity, font);
    }

	@Override
	public String getSuffix() {
		return "";
	}

	@Override
	public void applyTheme(boolean beforeFallback) {
		// For a font named Foo this is btpThemeDir + separator + "Foo_iFont.btp";
		// showThemeManagerDialog rebuilds the same path, so both must change together.
		String btpPath = AppPaths.btpThemeDir + File.separator + this.font.getName() + "_iFont" + ".btp";
		File btpFile = new File(btpPath);

		if (!btpFile.exists()) {
			showInstallDialog();
		} else {
			applyFallback(true);
		}
	}

	@Override
	public void applyFallback(boolean applyDefalut) {
		showThemeManagerDialog(applyDefalut);
	}

	@Override
	public void showThemeManagerDialog(final boolean alreadyExist) {
		if (alreadyExist) {
			String btpPath = AppPaths.btpThemeDir + File.separator + this.font.getName() + "_iFont" + ".btp";
			try {
				FontUtils.openFile(activity, btpPath);
				// A successful open ends here; an exception falls through to the dialog carrying
				// the success message.
				return;
			} catch (Exception e) {
			}
		}
		// true picks the success text, false the prompt to apply; in both cases the positive
		// button opens the theme manager and swallows any failure.
		String message = alreadyExist ? activity.getString(R.string.baidu_zip_success) : activity.getString(R.string.baidu_zip_apply);
		DialogBuilder builder = DialogBuilder.create(activity)
				.setTitle(activity.getString(android.R.string.dialog_alert_title))
				.setContent(message);
		builder.setPositiveListener(new DialogBuilder.PositiveListener() {
			@Override
			public void onPositive(int which) {
				try {
					FontUtils.openBaiduThemeManager(activity);
				} catch (Exception e) {
				}
			}
		});
		builder.setNegativeListener(new DialogBuilder.NegativeListener() {
			@Override
			public void onNegative(int which) {
			}
		});
		builder.showDialog(fragmentManager, "showBaiduThemeManager");
	}

	@Override
	public boolean isThemeInstalled() {
		// Each call runs the exporter's build again and returns its boolean.
		return BaiduThemeExporter.build(App.getInstance(), this.font);
	}

}
