package com.lorvatia.ifont;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvatia.ifont.beans.AppInfo;
import com.lorvatia.ifont.beans.AppInfoSet;
import com.lorvatia.ifont.core.analytics.AnalyticsManager;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontSizeUtils;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.core.util.RomInfo;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.FontSizeRecyclerAdapter;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.ui.DonateWebView;
import com.lorvatia.ifont.ui.FixLinearLayoutManager;
import com.lorvatia.ifont.ui.HelpActivity;
import com.lorvatia.ifont.util.DeviceCheck;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.util.RandomUtil;
import com.lorvatia.ifont.x.installer.color.ColorFontInstaller;
import com.lorvatia.ifont.x.installer.color.InstallerState;

import java.util.List;
import java.util.Locale;

public class DialogBuilder {

	private NeutralListener neutralListener;
	private NegativeListener negativeListener;
	private PositiveListener positiveListener;
	private DialogBuilder.DismissListener dismissListener;
	private MultiChoiceListener multiChoiceListener;
	private SingleChoiceListener singleChoiceListener;
	private View customView;
	private RecyclerView.Adapter adapter;
	private boolean showPositive = true;
	private boolean showNegative = true;
	private boolean showNeutral = false;
	private boolean multiChoice = false;
	private boolean singleChoice = false;
	private boolean cancelable = true;
	private String title;
	private String content;
	private int contentRes;
	private int positiveRes;
	private int negativeRes;
	private int neutralRes;
	private int iconRes;
	private int itemsRes;
	private CharSequence[] items;
	private Integer[] initialSelection;
	private int selectedIndex;
	private Context context;

	public DialogBuilder(Context context) {
		contentRes = -1;
		positiveRes = -1;
		negativeRes = -1;
		neutralRes = -1;
		iconRes = -1;
		itemsRes = -1;
		items = null;
		initialSelection = null;
		selectedIndex = -1;
		this.context = context;
	}

	public static DialogBuilder create(Context context) {
		return new DialogBuilder(context);
	}

	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public DialogBuilder setContent(String content) {
		this.content = content;
		return this;
	}

	public DialogBuilder setContentRes(int contentRes) {
		this.contentRes = contentRes;
		return this;
	}

	public DialogBuilder setPositiveRes(int listenerTxtRes) {
		positiveRes = listenerTxtRes;
		return this;
	}

	public DialogBuilder setMultiChoiceItems(String items[], Integer initialSelection[]) {
		this.items = items;
		this.initialSelection = initialSelection;
		multiChoice = true;
		return this;
	}

	public DialogBuilder setSingleChoiceItems(String items[], int initialSelection) {
		this.items = items;
		selectedIndex = initialSelection;
		singleChoice = true;
		return this;
	}

	public DialogBuilder setNegativeRes(int negativetxtRes) {
		negativeRes = negativetxtRes;
		return this;
	}

	public DialogBuilder setNeutralRes(int neutraltxtRes) {
		neutralRes = neutraltxtRes;
		return this;
	}

	public void setPositiveListener(DialogBuilder.PositiveListener positiveListener) {
		this.positiveListener = positiveListener;
	}

	public void setNegativeListener(DialogBuilder.NegativeListener negativeListener) {
		this.negativeListener = negativeListener;
	}

	public void setNeutralListener(DialogBuilder.NeutralListener neutralListener) {
		this.neutralListener = neutralListener;
	}

	public void setMultiChoiceListener(DialogBuilder.MultiChoiceListener multiChoiceListener) {
		this.multiChoiceListener = multiChoiceListener;
	}

	public void setSingleChoiceListener(DialogBuilder.SingleChoiceListener singleChoiceListener) {
		this.singleChoiceListener = singleChoiceListener;
	}

	public DialogBuilder setPositiveVisible(boolean positiveShown) {
		showPositive = positiveShown;
		return this;
	}

	public DialogBuilder setNegativeVisible(boolean negativeShown) {
		showNegative = negativeShown;
		return this;
	}

	public DialogBuilder setNeutralVisible(boolean neutralShown) {
		showNeutral = neutralShown;
		return this;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public DialogBuilder setCustomView(View customView) {
		this.customView = customView;
		return this;
	}

	public Dialog createDialog(Context context) {

		if (DeviceCheck.isSupported()) {
			return buildDialog(context);
		}

		return buildDialog(context);

	}

	public Dialog buildDialog(Context context) {
		Dialog ret;
		MaterialDialog.Builder abuilder = new MaterialDialog.Builder(context).a(title);

		if (!TextUtils.isEmpty(content)) {
			abuilder.b(content);
		}

		if (contentRes != -1) {
			abuilder.b(contentRes);
		}

		if (customView != null) {
			abuilder.customView(customView, true);
		}

		if (multiChoice) {
			if (itemsRes != -1) {
				abuilder.d(itemsRes);
			}
			if (items != null) {
				abuilder.items(items);
			}
			abuilder.itemsCallbackMultiChoice(initialSelection, new MaterialDialog.ListCallbackMultiChoice() {

				public boolean onSelection(MaterialDialog materialdialog, Integer ainteger[], CharSequence acharsequence[]) {
					if (multiChoiceListener != null) {
						multiChoiceListener.onItemsSelected(ainteger);
					}
					return true;
				}
			});
		}

		if (singleChoice) {
			if (itemsRes != -1) {
				abuilder.d(itemsRes);
			}
			if (items != null) {
				abuilder.items(items);
			}
			if (adapter != null) {
				abuilder.adapter(adapter, null);
			}

			abuilder.itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {

				public boolean onSelection(MaterialDialog f, View view, int i, CharSequence cs) {
					if (singleChoiceListener != null) {
						singleChoiceListener.onItemSelected(i);
					}
					return true;
				}
			});

		}

		if (showPositive) {
			abuilder.e(positiveRes == -1 ? android.R.string.ok : positiveRes);
		}

		if (showNeutral) {
			abuilder.f(neutralRes == -1 ? android.R.string.ok : neutralRes);
		}

		if (showNegative) {
			abuilder.g(negativeRes == -1 ? android.R.string.cancel : negativeRes);
		}

		if (positiveListener != null || negativeListener != null) {
			if (positiveListener != null) {
				abuilder.a(new MaterialDialog.SingleButtonCallback() {

					public void onClick(MaterialDialog materialdialog, DialogAction action) {
						positiveListener.onPositive(-1);
					}
				});
			}

			if (negativeListener != null) {
				abuilder.b(new MaterialDialog.SingleButtonCallback() {

					public void onClick(MaterialDialog materialdialog, DialogAction action) {
						negativeListener.onNegative(-2);
					}
				});
			}

			if (neutralListener != null) {
				abuilder.c(new MaterialDialog.SingleButtonCallback() {

					public void onClick(MaterialDialog materialdialog, DialogAction action) {
						neutralListener.onNeutral(-3);
					}
				});
			}

		}

		if (iconRes != -1) {
			abuilder.j(iconRes);
		}

		ret = abuilder.b();
		ret.setOnKeyListener(new DialogInterface.OnKeyListener() {

			public boolean onKey(DialogInterface dialoginterface, int keyCode, KeyEvent keyevent) {
				return !cancelable && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH);
			}
		});

		ret.setCancelable(cancelable);
		ret.setOnCancelListener(new DialogInterface.OnCancelListener() {

			public void onCancel(DialogInterface dialoginterface) {
				if (dismissListener != null) {
					dismissListener.onDismiss();
				}
			}
		});

		return ret;
	}

	public void showDialog(FragmentManager fragmentmanager, String tag) {
		Dialog dialog = createDialog(context);
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showDialog() {
		Dialog dialog = createDialog(context);
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showDonate(final Context context, FragmentManager fragmentmanager) {

		DialogBuilder dialogbuilder = DialogBuilder.create(context)
				.setTitle(context.getString(R.string.pref_donate_title))
				.setContent(context.getString(R.string.pref_premium_text));
		dialogbuilder.setPositiveListener(new PositiveListener() {

			public void onPositive(int i) {
				String packageName = MarketLauncher.launchMarket(context, "com.lorvatia.ifont.donate");
				AnalyticsManager.getInstance().onEventWithValue(context, "donate_market", packageName);
			}
		});
		dialogbuilder.setNegativeListener(new NegativeListener() {
			public void onNegative(int i) {

			}
		});

		dialogbuilder.setPositiveRes(R.string.pref_donate_title);

		dialogbuilder.showDialog(fragmentmanager, "showDonate");
	}

	public static void showDonateWithLimit(final Context context, FragmentManager fragmentmanager) {
		int limit = context.getResources().getInteger(R.integer.config_down_count);
		int count = SettingsStore.getInstance(App.getInstance()).getDownloadCount();
		final boolean isLimit = App.getInstance().isWallLimited();

		String content = context.getString(R.string.pref_donate_text);
		if (isLimit) {
			content = context.getString(R.string.pref_donate_limit_by_wall_text, count + "");
		} else if (MarketLauncher.hasMarket(context)) {
			content = context.getString(R.string.pref_donate_limit_text, limit + "");
		}

		DialogBuilder dialogbuilder = DialogBuilder.create(context).setTitle(context.getString(R.string.pref_donate_title)).setContent(content);
		dialogbuilder.setPositiveListener(new PositiveListener() {

			public void onPositive(int i) {
				if (isLimit) {
					CommonUtil.launchAdWallApp(context);

				} else if (MarketLauncher.hasPreferredMarket(context)) {
					String packageName = MarketLauncher.launchPreferredMarket(context, "com.lorvatia.ifont.donate");
					AnalyticsManager.getInstance().onEventWithValue(context, "donate_market", packageName);
				} else if (MarketLauncher.hasMarket(context)) {
					String packageName = MarketLauncher.launchMarket(context, "com.lorvatia.ifont.donate");
					AnalyticsManager.getInstance().onEventWithValue(context, "donate_market", packageName);
				} else if (MarketLauncher.hasMeizuMarket(context)) {
					String packageName = MarketLauncher.launchMeizuMarket(context);
					AnalyticsManager.getInstance().onEventWithValue(context, "donate_market", packageName);
				} else {
					CommonUtil.launchRecommendApp(context);

				}
			}
		});
		boolean adWall = App.getInstance().isAdWallEnabled();
		if (isLimit || adWall) {
			dialogbuilder.setPositiveVisible(true);
		} else {
			dialogbuilder.setPositiveVisible(false);
		}

		dialogbuilder.setNegativeListener(new NegativeListener() {
			public void onNegative(int i) {

			}
		});

		dialogbuilder.setPositiveRes(R.string.donate_support_title);
		if (count >= limit) {
			dialogbuilder.setNegativeRes(R.string.tomorrow_again);
		}

		dialogbuilder.showDialog(fragmentmanager, "showDonate");
	}

	public static void showReachMaxAppDialog(final Context context) {

		final boolean isLimit = App.getInstance().isWallLimited();
		String content = context.getString(R.string.xposed_reach_max_app);

		DialogBuilder dialogbuilder = DialogBuilder.create(context)
				.setTitle(context.getString(R.string.pref_donate_title))
				.setContent(content);
		dialogbuilder.setPositiveListener(new PositiveListener() {

			public void onPositive(int i) {
				if (isLimit) {
					CommonUtil.launchAdWallApp(context);

				} else if (MarketLauncher.hasPreferredMarket(context)) {
					String packageName = MarketLauncher.launchPreferredMarket(context, "com.lorvatia.ifont.donate");
					AnalyticsManager.getInstance().onEventWithValue(context, "donate_market", packageName);
				} else if (MarketLauncher.hasMarket(context)) {
					String packageName = MarketLauncher.launchMarket(context, "com.lorvatia.ifont.donate");
					AnalyticsManager.getInstance().onEventWithValue(context, "donate_market", packageName);
				} else if (MarketLauncher.hasMeizuMarket(context)) {
					String packageName = MarketLauncher.launchMeizuMarket(context);
					AnalyticsManager.getInstance().onEventWithValue(context, "donate_market", packageName);
				} else {
					CommonUtil.launchRecommendApp(context);

				}
			}
		});

		dialogbuilder.setPositiveRes(R.string.donate_support_title);
		dialogbuilder.showDialog();
	}

	public static void showDonateLayout(Activity activity, DialogInterface.OnClickListener onclicklistener) {
		showDonateLayout(activity, false, onclicklistener);
	}

	public static void showDonateLayout(final Activity activity, boolean checkDouban, final DialogInterface.OnClickListener listener) {

		View view = activity.getLayoutInflater().inflate(R.layout.donate, null);
		Button btnMarket = (Button) view.findViewById(R.id.DonateMarketButton);
		btnMarket.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (MarketLauncher.hasPreferredMarket(activity)) {
					String packageName = MarketLauncher.launchPreferredMarket(activity, "com.lorvatia.ifont.donate");
					AnalyticsManager.getInstance().onEventWithValue(activity, "donate_market", packageName);
				} else if (MarketLauncher.hasMarket(activity)) {
					String packageName = MarketLauncher.launchMarket(activity, "com.lorvatia.ifont.donate");
					AnalyticsManager.getInstance().onEventWithValue(activity, "donate_market", packageName);
				} else if (MarketLauncher.hasMeizuMarket(activity)) {
					String packageName = MarketLauncher.launchMeizuMarket(activity);
					AnalyticsManager.getInstance().onEventWithValue(activity, "donate_market", packageName);
				} else {
					CommonUtil.launchAdWallApp(activity);

				}
			}
		});

		boolean canLaunchMarket = MarketLauncher.canLaunchMarket(activity);
		boolean adWallApp = App.getInstance().isAdWallApp();
		boolean showRecommTab = CommonUtil.isShowRecomTab(activity);

		if (!canLaunchMarket) {
			MarketLauncher.hasMeizuMarket(activity);
		}
		btnMarket.setVisibility(adWallApp || !showRecommTab ? View.GONE : View.VISIBLE);

		if (MarketLauncher.hasMeizuMarket(activity)) {
			btnMarket.setText(R.string.pref_donate_meizu_button);
		} else {
			if (MarketLauncher.hasMarket(activity)) {
				btnMarket.setText(R.string.pref_donate_market_button);
			} else {
				btnMarket.setText(R.string.donate_support_title);
			}

		}

		Button btnPaypal = (Button) view.findViewById(R.id.DonatePaypalButton);
		btnPaypal.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				AnalyticsManager.getInstance().onEventWithValue(activity, "donate", "paypal");

				String url = DonateWebView.getDonateUrl(activity, 1);
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(i);
			}
		});

		btnPaypal.setVisibility(View.GONE);

		Button btnAlipay = (Button) view.findViewById(R.id.DonateAlipayButton);
		btnAlipay.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				AnalyticsManager.getInstance().onEventWithValue(activity, "donate", "alipay");
				CommonUtil.launchAlipay(activity);
			}
		});

		btnAlipay.setVisibility(checkDouban ? View.GONE : View.VISIBLE);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity).setTitle(activity.getString(R.string.pref_donate_title)).setContentRes(R.drawable.ic_launcher);
		dialogbuilder.setCustomView(view);
		dialogbuilder.setPositiveListener(new PositiveListener() {

			public void onPositive(int i) {
				if (listener != null) {
					listener.onClick(null, i);
				}
			}
		});

		dialogbuilder.showDialog();
	}

	public static void showFontSizePicker(final Activity activity) {
		MaterialDialog.Builder abuilder = new MaterialDialog.Builder(activity).a(R.string.pref_font_size_title);
		int fontsize = FontSizeUtils.getFontSize(activity);
		final FontSizeRecyclerAdapter adapter = new FontSizeRecyclerAdapter(activity, fontsize);
		abuilder.adapter(adapter, new FixLinearLayoutManager(activity));
		abuilder.e(R.string.more_font_size);
		abuilder.g(android.R.string.cancel);
		abuilder.a(new MaterialDialog.SingleButtonCallback() {
			public void onClick(@NonNull MaterialDialog materialdialog, @NonNull DialogAction action) {
				if (MarketLauncher.canLaunchMarket(activity)) {
					MarketLauncher.launchMarket(activity, "com.lorvatia.font.editor");
				} else {
					FontUtils.downloadFontEditor(activity);
				}
			}
		});

		final MaterialDialog dialog = abuilder.b();
		adapter.setOnItemClickListener(new FontSizeRecyclerAdapter.OnItemClickListener() {
			public void onItemClick(View view, int pos) {
				float size = Float.parseFloat(activity.getResources().getStringArray(R.array.entryvalues_font_size)[pos]);
				AnalyticsManager.getInstance().onEventWithValue(activity,
						"change_font_size", size + "");
				FontSizeUtils.setFontScale(activity, size);
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	public static void showThankDonate(FragmentActivity activity) {
		String content = activity.getString(R.string.thank_for_donate);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.pref_donate_title))
				.setContent(content)
				.setContentRes(R.drawable.ic_launcher);
		dialogbuilder.setPositiveListener(new PositiveListener() {
			public void onPositive(int i) {
			}
		});
		dialogbuilder.setNegativeListener(new NegativeListener() {
			public void onNegative(int i) {

			}
		});

		dialogbuilder.setNegativeVisible(false);
		dialogbuilder.showDialog(activity.getSupportFragmentManager(), "showDonateThank");

	}

	public static void showNewFontDialog(FragmentActivity activity, String version) {
		String title = activity.getString(R.string.msg_new_font_title);
		String content = activity.getString(R.string.msg_new_font_summary, version);

		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(title)
				.setContent(content)
				.setContentRes(R.drawable.ic_launcher);
		dialogbuilder.setPositiveListener(new PositiveListener() {
			@Override
			public void onPositive(int which) {

			}
		});
		dialogbuilder.setNegativeListener(new NegativeListener() {
			public void onNegative(int i) {

			}
		});

		dialogbuilder.setNegativeVisible(false);
		dialogbuilder.showDialog(activity.getSupportFragmentManager(), "showUpdateFont");

	}

	public static void showSignError(final FragmentActivity activity) {
		String content = activity.getString(R.string.msg_sign_error);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(android.R.string.dialog_alert_title))
				.setContent(content);
		dialogbuilder.setContentRes(android.R.drawable.ic_dialog_alert);
		dialogbuilder.setPositiveListener(new PositiveListener() {

			public void onPositive(int i) {
				FontUtils.uninstallPackage(activity, activity.getPackageName());
				activity.finish();
			}
		});

		dialogbuilder.setNegativeVisible(false);
		dialogbuilder.setCancelable(false);

		dialogbuilder.showDialog(activity.getSupportFragmentManager(), "showSignError");

	}

	public static void showCopyright(FragmentActivity activity) {
		String content = activity.getString(R.string.copyright_text);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.title_copyright))
				.setContent(content)
				.setContentRes(R.drawable.ic_launcher);
		dialogbuilder.setPositiveListener(new PositiveListener() {
			public void onPositive(int i) {
			}
		});
		dialogbuilder.setNegativeListener(new NegativeListener() {
			public void onNegative(int i) {

			}
		});

		dialogbuilder.setNegativeVisible(false);
		dialogbuilder.showDialog(activity.getSupportFragmentManager(), "showCopyright");

	}

	public static void showOneKeyRoot(final FragmentActivity activity) {
		String onekeyRootMsg = activity.getString(R.string.msg_install_root);

		DialogBuilder dialogBuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.onekey_root));
		final AppInfo appInfo;
		AppInfoSet appInfoSet = AppInfoSet.loadFromLocal("root");
		if (appInfoSet != null && appInfoSet.getInfos().size() > 0) {
			List<AppInfo> appInfos = appInfoSet.getInfos();
			appInfo = appInfos.get(RandomUtil.randomInt(0, appInfos.size() - 1));

			String appText = appInfo.getAppText();
			if (appText != null && appText.length() > 0 && FontUtils.canShowAppText())
				onekeyRootMsg = appInfo.getAppText();

			dialogBuilder.setContent(onekeyRootMsg);
			dialogBuilder.setPositiveListener(new PositiveListener() {
				@Override
				public void onPositive(int which) {
					CommonUtil.downOnekeyRoot(activity, appInfo);
				}
			});
		} else {
			dialogBuilder.setContent(onekeyRootMsg);

			dialogBuilder.setPositiveListener(new PositiveListener() {
				@Override
				public void onPositive(int which) {
					CommonUtil.downOnekeyRoot(activity);
				}
			});
		}

		dialogBuilder.setPositiveRes(R.string.download);
		dialogBuilder.setNegativeListener(new NegativeListener() {

			public void onNegative(int which) {

			}
		});
		dialogBuilder.showDialog(activity.getSupportFragmentManager(), "showOneKeyRoot");
	}

	public static void showXposedInstall(final Activity activity) {
		String content = activity.getString(R.string.xposed_app_install_msg);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.xposed_app_install_title))
				.setContent(content).setContentRes(R.drawable.ic_launcher);
		dialogbuilder.setPositiveListener(new PositiveListener() {

			public void onPositive(int i) {

			}
		});
		dialogbuilder.setNegativeListener(new NegativeListener() {
			public void onNegative(int i) {

			}
		});

		dialogbuilder.setNegativeVisible(false);
		dialogbuilder.showDialog();

	}

	public static void showXposedIncompatible(final Activity activity) {
		String content = activity.getString(R.string.xposed_uncompatibile_msg);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.xposed_uncompatibile_title))
				.setContent(content).setContentRes(R.drawable.ic_launcher);
		dialogbuilder.setPositiveListener(new PositiveListener() {

			public void onPositive(int i) {

			}
		});
		dialogbuilder.setNegativeListener(new NegativeListener() {
			public void onNegative(int i) {

			}
		});

		dialogbuilder.setNegativeVisible(false);
		dialogbuilder.showDialog();

	}

	public static void showXposedNotEnabled(final Activity activity) {
		String content = activity.getString(R.string.xposed_model_not_enabled_msg);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.xposed_model_not_enabled_title))
				.setContent(content).setContentRes(R.drawable.ic_launcher);
		dialogbuilder.setPositiveListener(new PositiveListener() {

			public void onPositive(int i) {
				CommonUtil.launchXposed(activity);

			}
		});
		dialogbuilder.setNegativeListener(new NegativeListener() {
			public void onNegative(int i) {

			}
		});

		dialogbuilder.setNegativeVisible(true);
		dialogbuilder.showDialog();

	}

	public static void showRootHelp(final Activity activity) {

		if (RomInfo.getInstance().isMeizu() && DeviceCheck.isSupported()) {
			String content = activity.getString(R.string.meizu_no_root);
			DialogBuilder dialogbuilder = DialogBuilder.create(activity)
					.setTitle(activity.getString(android.R.string.dialog_alert_title))
					.setContent(content);
			dialogbuilder.setPositiveListener(new PositiveListener() {

				@Override
				public void onPositive(int which) {
					FontUtils.openMeizuRootSettings(activity);
				}
			});
			dialogbuilder.setNegativeListener(new NegativeListener() {
				public void onNegative(int i) {

				}
			});
			dialogbuilder.showDialog();
			return;
		}
		String content = activity.getString(R.string.msg_no_root_2);
		String url = CommonUtil.getOnekeyRootUrl(activity);
		if (RomInfo.getInstance().isMiui()) {
			if (SettingsStore.getInstance(App.getInstance()).getStringAsInt(activity.getString(R.string.pref_font_change_mode),
					activity.getString(R.string.pref_font_change_mode_default)) != 3) {
				content = content + "\n" + activity.getString(R.string.miui_mode_setting);
			}

		}

		if (RomInfo.getInstance().isHuawei()) {
			if (SettingsStore.getInstance(App.getInstance()).getStringAsInt(activity.getString(R.string.pref_font_change_mode),
					activity.getString(R.string.pref_font_change_mode_default)) != 5) {
				content = content + "\n" + activity.getString(R.string.huawei_mode_setting);
			}
		}

		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(android.R.string.dialog_alert_title))
				.setContent(content);

		if (!TextUtils.isEmpty(url)) {

			dialogbuilder.setNeutralListener(new NeutralListener() {

				public void onNeutral(int which) {
					CommonUtil.downOnekeyRoot(activity);
				}
			});
			dialogbuilder.setNeutralRes(R.string.onekey_root);
			dialogbuilder.setNeutralVisible(true);
		} else {
			if (CommonUtil.isShowRootTab(activity)) {
				dialogbuilder.setNeutralListener(new NeutralListener() {

					public void onNeutral(int which) {
						CommonUtil.launchRootMain(activity);
					}
				});
				dialogbuilder.setNeutralRes(R.string.tag_how_to_root);
				dialogbuilder.setNeutralVisible(true);
			}
		}
		dialogbuilder.setPositiveListener(new PositiveListener() {

			public void onPositive(int i) {
				activity.startActivity(new Intent(activity, HelpActivity.class));// help

			}
		});
		dialogbuilder.setPositiveRes(R.string.title_help);
		dialogbuilder.setNegativeListener(new NegativeListener() {
			public void onNegative(int i) {

			}
		});

		dialogbuilder.showDialog();
	}

	public static void showRootWarning(final Activity activity) {

		if (RomInfo.getInstance().isMeizu() && DeviceCheck.isSupported()) {
			String content = activity.getString(R.string.meizu_no_root);
			DialogBuilder dialogbuilder = DialogBuilder.create(activity)
					.setTitle(activity.getString(android.R.string.dialog_alert_title))
					.setContent(content);
			dialogbuilder.setPositiveListener(new PositiveListener() {

				@Override
				public void onPositive(int which) {
					FontUtils.openMeizuRootSettings(activity);
				}
			});
			dialogbuilder.setNegativeListener(new NegativeListener() {
				public void onNegative(int i) {

				}
			});
			dialogbuilder.showDialog();
			return;
		}

		String url = CommonUtil.getOnekeyRootUrl(activity);
		String no_root_msg = activity.getString(R.string.msg_no_root_2);
		String msg = no_root_msg;
		if (!TextUtils.isEmpty(url)) {
			msg = activity.getString(R.string.xposed_no_root_message, App.getInstance().getRootToolName());
		}

		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(android.R.string.dialog_alert_title))
				.setContent(msg);

		if (!TextUtils.isEmpty(url)) {
			dialogbuilder.setPositiveListener(new PositiveListener() {

				public void onPositive(int which) {
					CommonUtil.downOnekeyRoot(activity);
				}
			});
			dialogbuilder.setPositiveRes(R.string.onekey_root);
			dialogbuilder.setPositiveVisible(true);
		} else {
			if (CommonUtil.isShowRootTab(activity)) {
				dialogbuilder.setPositiveListener(new PositiveListener() {

					public void onPositive(int which) {
						CommonUtil.launchRootMain(activity);
					}
				});
				dialogbuilder.setPositiveRes(R.string.tag_how_to_root);
				dialogbuilder.setPositiveVisible(true);
			}

		}

		dialogbuilder.showDialog();
	}

	public static void showColorFontInstall(final Activity activity) {
		String content = activity.getString(R.string.color_font_dialog_description);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.color_font_dialog_title))
				.setContent(content);
		dialogbuilder.setPositiveListener(new PositiveListener() {

			@Override
			public void onPositive(int which) {
				ColorFontInstaller colorFontInstaller = new ColorFontInstaller(activity);
				if (InstallerState.getInstance().hasRootAccess()) {
					colorFontInstaller.install();
				} else {
					showRootWarning(activity);
				}

			}
		});
		dialogbuilder.setNegativeListener(new NegativeListener() {
			public void onNegative(int i) {

			}
		});

		dialogbuilder.setPositiveRes(R.string.xposed_install);
		dialogbuilder.setPositiveVisible(true);
		dialogbuilder.setNegativeRes(R.string.xposed_cancel);
		dialogbuilder.setNegativeVisible(true);
		dialogbuilder.showDialog();
	}

	public static void showColorFontUninstall(final Activity activity) {
		String content = activity.getString(R.string.color_font_dialog_uninstall_description);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.color_font_dialog_title))
				.setContent(content);
		dialogbuilder.setPositiveListener(new PositiveListener() {

			@Override
			public void onPositive(int which) {
				ColorFontInstaller colorFontInstaller = new ColorFontInstaller(activity);
				if (InstallerState.getInstance().hasRootAccess()) {
					colorFontInstaller.uninstall();
				} else {
					showRootWarning(activity);
				}

			}
		});
		dialogbuilder.setNegativeListener(new NegativeListener() {
			public void onNegative(int i) {

			}
		});

		dialogbuilder.setPositiveRes(android.R.string.ok);
		dialogbuilder.setPositiveVisible(true);
		dialogbuilder.setNegativeRes(R.string.xposed_cancel);
		dialogbuilder.setNegativeVisible(true);
		dialogbuilder.showDialog();
	}

	public static void showTranslatorInfo(final Activity activity) {

		String content = activity.getString(R.string.about_translator_label) + "\n"
				+ activity.getString(R.string.translator);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.translate_title))
				.setContent(content);
		dialogbuilder.setPositiveListener(new PositiveListener() {

			@Override
			public void onPositive(int which) {
				CommonUtil.transCommu(activity);
			}
		});
		dialogbuilder.setPositiveRes(R.string.join_translator_label);
		dialogbuilder.setPositiveVisible(true);

		dialogbuilder.setNeutralListener(new NeutralListener() {

			@Override
			public void onNeutral(int which) {
				CommonUtil.feedbackMail(activity, "feedback+translate@mail.example", Locale.getDefault().toString());
			}
		});
		dialogbuilder.setNeutralRes(R.string.mail_to_title);
		dialogbuilder.setNeutralVisible(true);

		dialogbuilder.setNegativeRes(android.R.string.cancel);
		dialogbuilder.setNegativeVisible(true);
		dialogbuilder.showDialog();
	}

	public static MaterialDialog createThemedDialog(Context context, int messageRes) {
		return new MaterialDialog.Builder(context)
				.c(messageRes)
				.progress(true, 0)
				.i(R.color.theme_primary)
				.b();

	}

	public interface MultiChoiceListener {
		void onItemsSelected(Integer[] selected);
	}

	public interface SingleChoiceListener {
		void onItemSelected(int index);
	}

	public interface PositiveListener {
		void onPositive(int which);
	}

	public interface NegativeListener {
		void onNegative(int which);
	}

	public interface NeutralListener {
		void onNeutral(int which);
	}

	public interface DismissListener {
		void onDismiss();
	}
}
