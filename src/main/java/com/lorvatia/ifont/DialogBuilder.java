/*
 * Builds and shows the app's dialogs on top of MaterialDialog.Builder. A DialogBuilder instance
 * gathers text, resource ids, visibility flags, list items and button handlers through setters.
 * Nothing is built until showDialog calls createDialog and then buildDialog, which turns the
 * stored state into a MaterialDialog. Handlers come in two families: listener interfaces that
 * receive fixed button codes, and callback fields that DialogCallbacks and
 * DialogMultiChoiceListener read through the builder reference they are given. The static show*
 * helpers each configure one builder for a specific prompt (donation, root access, font size,
 * module state and others) and show it.
 */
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
import com.lorvatia.ifont.core.util.FontSizeUtil;
import com.lorvatia.ifont.core.util.RomDetector;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.FontSizeRecyclerAdapter;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.ui.DonateWebView;
import com.lorvatia.ifont.ui.FixLinearLayoutManager;
import com.lorvatia.ifont.ui.HelpActivity;
import com.lorvatia.ifont.util.AdEligibility;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.util.RandomUtil;
import com.android.vending.billing.util.IabHelper;

import java.util.List;
import java.util.Locale;

/**
 * Mutable, single-use description of a dialog; most setters return this so calls can be chained,
 * and a later call to the same setter overwrites the earlier value.
 */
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
	/**
	 * Applied with Dialog.setCancelable in buildDialog; when false, back presses and outside
	 * touches cannot close the dialog.
	 */
	boolean cancelable = true;
	private String title;
	private String content;
	/**
	 * Resource ids use -1 to mean unset; buildDialog checks for -1 to skip a field or fall back to
	 * a platform label.
	 */
	private int contentRes;
	private int positiveRes;
	private int negativeRes;
	private int neutralRes;
	private int iconRes;
	private int itemsRes;
	/**
	 * Shared by the multi-choice and single-choice modes; whichever items setter runs last
	 * supplies the list.
	 */
	private CharSequence[] items;
	/**
	 * Preselected indices for multi-choice mode, passed as is to itemsCallbackMultiChoice.
	 */
	private Integer[] initialSelection;
	/**
	 * Preselected row for single-choice mode; the constructor sets it to -1 so no row starts
	 * selected.
	 */
	private int selectedIndex;
	private Context context;
	/** Button callbacks of the fluent calls, read by DialogCallbacks. */
	ActionCallback positiveCallback;
	IndexCallback negativeCallback;
	RootActionCallback neutralCallback;
	/** Item and multi-choice callbacks of the fluent calls. */
	IntCallback itemCallback;
	IntegerArrayCallback multiChoiceCallback;

	/**
	 * Resets the int resource fields to -1 because their Java default of 0 would pass the != -1
	 * checks in buildDialog and be sent as resource id 0.
	 */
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

	/**
	 * Static entry point for fluent chains such as create(ctx).setTitle(..).setContent(..).
	 */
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

	public DialogBuilder setIconRes(int iconRes) {
		this.iconRes = iconRes;
		return this;
	}

	/**
	 * setTitle2, setMessage, setPositiveText, setNegativeText and setNegativeShown only delegate
	 * to the setters they call, so they write the same fields.
	 */
	public DialogBuilder setTitle2(String title) {
		return setTitle(title);
	}

	public DialogBuilder setMessage(String message) {
		return setContent(message);
	}

	public DialogBuilder setPositiveText(int textRes) {
		return setPositiveRes(textRes);
	}

	public DialogBuilder setNegativeText(int textRes) {
		return setNegativeRes(textRes);
	}

	public DialogBuilder setNegativeShown(boolean shown) {
		return setNegativeVisible(shown);
	}

	/**
	 * Any non-null positive, negative or neutral callback makes buildDialog attach a
	 * DialogCallbacks that reads these fields.
	 */
	public DialogBuilder setPositiveCallback(ActionCallback callback) {
		positiveCallback = callback;
		return this;
	}

	public DialogBuilder setNegativeCallback(IndexCallback callback) {
		negativeCallback = callback;
		return this;
	}

	public DialogBuilder setItemCallback(IntCallback callback) {
		itemCallback = callback;
		return this;
	}

	public DialogBuilder setMultiChoiceCallback(IntegerArrayCallback callback) {
		multiChoiceCallback = callback;
		return this;
	}

	/**
	 * Also turns the neutral button on, so calling setNeutralVisible(false) after this hides it
	 * again; call order matters here.
	 */
	public DialogBuilder setNeutralCallback(RootActionCallback callback) {
		neutralCallback = callback;
		showNeutral = true;
		return this;
	}

	/**
	 * show2 and show both forward their arguments to showDialog.
	 */
	public void show2(FragmentManager fragmentManager, String tag) {
		showDialog(fragmentManager, tag);
	}

	public void show(FragmentManager fragmentManager, String tag) {
		showDialog(fragmentManager, tag);
	}

	public DialogBuilder setPositiveRes(int listenerTxtRes) {
		positiveRes = listenerTxtRes;
		return this;
	}

	/**
	 * Sets the multi-choice flag, which nothing clears; calling setSingleChoiceItems on the same
	 * builder leaves both flags set, and buildDialog then runs both list blocks.
	 */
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

	/**
	 * These four setters return void and cannot be chained. buildDialog wraps each listener so it
	 * receives -1, -2 or -3, the values of DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
	 * BUTTON_NEUTRAL.
	 */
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

	/**
	 * showDialog calls this with the context captured by the constructor; either way the dialog
	 * comes from buildDialog.
	 */
	public Dialog createDialog(Context context) {

		if (AdEligibility.isEligible()) {
			return buildDialog(context);
		}

		return buildDialog(context);

	}

	/**
	 * Translates the stored fields into MaterialDialog.Builder calls in a fixed order: content,
	 * custom view, lists, button labels, button handlers, icon. It then builds the dialog and
	 * attaches key, cancelable and cancel handling. The title is passed even when it is null.
	 */
	public Dialog buildDialog(Context context) {
		Dialog ret;
		MaterialDialog.Builder abuilder = new MaterialDialog.Builder(context).title(title);

		// An empty or null content string is skipped. If contentRes is also set, the later content
		// call below replaces this text.
		if (!TextUtils.isEmpty(content)) {
			abuilder.content(content);
		}

		if (contentRes != -1) {
			abuilder.content(contentRes);
		}

		if (customView != null) {
			// The second argument wraps the custom view in a scroll view, so tall layouts such as
			// the donate panel can scroll.
			abuilder.customView(customView, true);
		}

		// itemsRes is applied first and an explicit items array second, so the array replaces the
		// resource list when both are set.
		if (multiChoice) {
			if (itemsRes != -1) {
				abuilder.items(itemsRes);
			}
			if (items != null) {
				abuilder.items(items);
			}
			// With a fluent multi-choice callback, DialogMultiChoiceListener receives this builder
			// to reach it. Otherwise the anonymous callback forwards the selected indices to
			// multiChoiceListener, if one is set.
			if (multiChoiceCallback != null) {
				abuilder.itemsCallbackMultiChoice(initialSelection, new DialogMultiChoiceListener(this));
			} else abuilder.itemsCallbackMultiChoice(initialSelection, new MaterialDialog.ListCallbackMultiChoice() {

				public boolean onSelection(MaterialDialog materialdialog, Integer ainteger[], CharSequence acharsequence[]) {
					if (multiChoiceListener != null) {
						multiChoiceListener.onItemsSelected(ainteger);
					}
					// Returning true lets MaterialDialog accept the new check state.
					return true;
				}
			});
		}

		if (singleChoice) {
			if (itemsRes != -1) {
				abuilder.items(itemsRes);
			}
			if (items != null) {
				abuilder.items(items);
			}
			// When an adapter is set, it supplies the list rows in place of the plain items.
			if (adapter != null) {
				abuilder.adapter(adapter, null);
			}

			// A selection reaches both handler families: singleChoiceListener and itemCallback
			// each get the index when they are non-null.
			abuilder.itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {

				public boolean onSelection(MaterialDialog f, View view, int i, CharSequence cs) {
					if (singleChoiceListener != null) {
						singleChoiceListener.onItemSelected(i);
					}
					if (itemCallback != null) {
						itemCallback.onInt(i);
					}
					return true;
				}
			});

		}

		// Unset labels fall back to platform strings. Positive and neutral both default to
		// android.R.string.ok, and negative defaults to cancel. For example, showRootDialog sets
		// neutralRes, so its neutral button reads as the onekey_root string.
		if (showPositive) {
			abuilder.positiveText(positiveRes == -1 ? android.R.string.ok : positiveRes);
		}

		if (showNeutral) {
			abuilder.neutralText(neutralRes == -1 ? android.R.string.ok : neutralRes);
		}

		if (showNegative) {
			abuilder.negativeText(negativeRes == -1 ? android.R.string.cancel : negativeRes);
		}

		// Each listener is wrapped only if it is set; a button without a listener still closes the
		// dialog but runs no app code.
		if (positiveListener != null || negativeListener != null || neutralListener != null) {
			if (positiveListener != null) {
				abuilder.onPositive(new MaterialDialog.SingleButtonCallback() {

					public void onClick(MaterialDialog materialdialog, DialogAction action) {
						positiveListener.onPositive(-1);
					}
				});
			}

			if (negativeListener != null) {
				abuilder.onNegative(new MaterialDialog.SingleButtonCallback() {

					public void onClick(MaterialDialog materialdialog, DialogAction action) {
						negativeListener.onNegative(-2);
					}
				});
			}

			if (neutralListener != null) {
				abuilder.onNeutral(new MaterialDialog.SingleButtonCallback() {

					public void onClick(MaterialDialog materialdialog, DialogAction action) {
						neutralListener.onNeutral(-3);
					}
				});
			}

		}

		// The older ButtonCallback hook is used for the fluent callback family, separate from the
		// onPositive, onNegative and onNeutral hooks used above.
		if (positiveCallback != null || negativeCallback != null || neutralCallback != null) {
			abuilder.callback(new DialogCallbacks(this));
		}

		if (iconRes != -1) {
			abuilder.iconRes(iconRes);
		}

		ret = abuilder.build();
		// Key events go to KeyBlocker, which is given this builder.
		ret.setOnKeyListener(new KeyBlocker(this));

		ret.setCancelable(cancelable);
		// Only cancellation reaches dismissListener, meaning a back press or outside touch while
		// cancelable is true; closing through a button does not.
		ret.setOnCancelListener(new DialogInterface.OnCancelListener() {

			public void onCancel(DialogInterface dialoginterface) {
				if (dismissListener != null) {
					dismissListener.onDismiss();
				}
			}
		});

		return ret;
	}

	/**
	 * Builds the dialog and shows it directly. Exceptions from show(), such as
	 * WindowManager.BadTokenException when the activity window is already gone, are printed
	 * instead of propagating to the caller.
	 */
	public void showDialog(FragmentManager fragmentmanager, String tag) {
		Dialog dialog = createDialog(context);
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as the two-argument form, for callers without a fragment manager.
	 */
	public void showDialog() {
		Dialog dialog = createDialog(context);
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Positive, labelled with the donate title, goes to MarketDonateListener. The empty negative
	 * listener only lets the Cancel button close the dialog.
	 */
	public static void showDonateFragment(final Context context, FragmentManager fragmentmanager, IabHelper billingClient) {

		DialogBuilder dialogbuilder = DialogBuilder.create(context)
				.setTitle(context.getString(R.string.pref_donate_title))
				.setContent(context.getString(R.string.pref_premium_text));
		dialogbuilder.setPositiveCallback(new MarketDonateListener(context));
		dialogbuilder.setNegativeListener(new NegativeListener() {
			public void onNegative(int i) {

			}
		});

		dialogbuilder.setPositiveRes(R.string.pref_donate_title);

		dialogbuilder.showDialog(fragmentmanager, "showDonate");
	}

	/**
	 * The message depends on the limit state. Wall-limited uses the by-wall text with the download
	 * count. Otherwise, if MarketLauncher detects its store app, the text includes the configured
	 * limit; otherwise the generic donate text is used. For example, with limit 5 and count 5, an
	 * unlimited user with the store app sees the limit text for 5 and a negative button labelled
	 * tomorrow_again, because count >= limit.
	 */
	public static void showDonateLimitDialog(final Context context, FragmentManager fragmentmanager, IabHelper billingClient) {
		int limit = context.getResources().getInteger(R.integer.config_down_count);
		int count = SettingsStore.getInstance(IFontApplication.getInstance()).getDownCount();
		final boolean isLimit = IFontApplication.getInstance().isWallLimited();

		String content = context.getString(R.string.pref_donate_text);
		if (isLimit) {
			content = context.getString(R.string.pref_donate_limit_by_wall_text, count + "");
		} else if (MarketLauncher.isGooglePlayInstalled(context)) {
			content = context.getString(R.string.pref_donate_limit_text, limit + "");
		}

		DialogBuilder dialogbuilder = DialogBuilder.create(context).setTitle(context.getString(R.string.pref_donate_title)).setContent(content);
		dialogbuilder.setPositiveCallback(new AdWallOrMarketListener(isLimit, context));
		// The positive button is shown only when the user is wall-limited or the ad wall is
		// supported; otherwise only the negative button remains.
		boolean adWall = IFontApplication.getInstance().isAdWallSupported(context);
		if (isLimit || adWall) {
			dialogbuilder.setPositiveVisible(true);
		} else {
			dialogbuilder.setPositiveVisible(false);
		}

		dialogbuilder.setNegativeCallback(new NoOpNeutralCallback());

		dialogbuilder.setPositiveRes(R.string.donate_support_title);
		if (count >= limit) {
			dialogbuilder.setNegativeRes(R.string.tomorrow_again);
		}

		dialogbuilder.showDialog(fragmentmanager, "showDonate");
	}

	/**
	 * Shown without a fragment manager. The negative button keeps its default visibility and
	 * Cancel label.
	 */
	public static void showMaxAppDialog(final Context context) {

		final boolean isLimit = IFontApplication.getInstance().isWallLimited();
		String content = context.getString(R.string.xposed_reach_max_app);

		DialogBuilder dialogbuilder = DialogBuilder.create(context)
				.setTitle(context.getString(R.string.pref_donate_title))
				.setContent(content);
		dialogbuilder.setPositiveCallback(new DonateAction(isLimit, context));

		dialogbuilder.setPositiveRes(R.string.donate_support_title);
		dialogbuilder.showDialog();
	}

	/**
	 * Both entry points pass checkDouban as false, so the third button in the donate layout stays
	 * visible.
	 */
	public static void showDonateDialog(Activity activity, DialogInterface.OnClickListener onclicklistener) {
		showDonateLayout(activity, false, onclicklistener);
	}

	public static void showDonateWithListener(Activity activity, IabHelper billingClient, DialogInterface.OnClickListener onclicklistener) {
		showDonateLayout(activity, false, onclicklistener);
	}

	/**
	 * Inflates the donate layout and wires three buttons before placing it as the dialog's custom
	 * view. The first button shows only when the recommend tab is enabled, and its label follows a
	 * fixed order of store checks from MarketLauncher. The second button is always hidden. The
	 * third is hidden when checkDouban is true. The positive button adapts the caller's
	 * DialogInterface.OnClickListener through DialogClickAdapter.
	 */
	public static void showDonateLayout(final Activity activity, boolean checkDouban, final DialogInterface.OnClickListener listener) {

		View view = activity.getLayoutInflater().inflate(R.layout.donate, null);
		Button btnMarket = (Button) view.findViewById(R.id.DonateMarketButton);
		btnMarket.setOnClickListener(new DonateClickListener(activity));

		boolean showRecommTab = CommonUtil.isShowRecomTab(activity);

		btnMarket.setVisibility(!showRecommTab ? View.GONE : View.VISIBLE);

		if (MarketLauncher.isMeizuStoreInstalled(activity)) {
			btnMarket.setText(R.string.pref_donate_meizu_button);
		} else {
			if (MarketLauncher.isGooglePlayInstalled(activity)) {
				btnMarket.setText(R.string.pref_donate_market_button);
			} else {
				btnMarket.setText(R.string.donate_support_title);
			}

		}

		Button btnPaypal = (Button) view.findViewById(R.id.DonatePaypalButton);
		btnPaypal.setOnClickListener(new PaypalDonateClickListener(activity));

		btnPaypal.setVisibility(View.GONE);

		Button btnAlipay = (Button) view.findViewById(R.id.DonateAlipayButton);
		btnAlipay.setOnClickListener(new AlipayDonateClickListener(activity));

		btnAlipay.setVisibility(checkDouban ? View.GONE : View.VISIBLE);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity).setTitle(activity.getString(R.string.pref_donate_title)).setIconRes(R.drawable.ic_launcher);
		dialogbuilder.setCustomView(view);
		dialogbuilder.setPositiveCallback(new DialogClickAdapter(listener));

		dialogbuilder.showDialog();
	}

	/**
	 * Uses MaterialDialog.Builder directly, not DialogBuilder, because it needs a RecyclerView
	 * adapter. The adapter is created with the current font size index so that row can be marked.
	 */
	public static void showFontSizeDialog(final Activity activity) {
		MaterialDialog.Builder abuilder = new MaterialDialog.Builder(activity).title(R.string.pref_font_size_title);
		int fontsize = FontSizeUtil.getCurrentFontSizeIndex(activity);
		final FontSizeRecyclerAdapter adapter = new FontSizeRecyclerAdapter(activity, fontsize);
		abuilder.adapter(adapter, new FixLinearLayoutManager(activity));
		abuilder.positiveText(R.string.more_font_size);
		abuilder.negativeText(android.R.string.cancel);
		abuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
			public void onClick(@NonNull MaterialDialog materialdialog, @NonNull DialogAction action) {
				new FontEditorClickListener(activity).onClick(materialdialog, DialogInterface.BUTTON_POSITIVE);
			}
		});

		// The dialog is built before the item listener is attached because the listener needs the
		// dialog reference to pass on and then dismiss it.
		final MaterialDialog dialog = abuilder.build();
		adapter.setOnItemClickListener(new FontSizeRecyclerAdapter.OnItemClickListener() {
			public void onItemClick(View view, int pos) {
				// Applies the tapped size through FontSizeClickListener, using the row position as
				// the click argument, and then closes the dialog.
				new FontSizeClickListener(activity).onClick(dialog, pos);
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * The empty listeners let the buttons close the dialog without side effects; hiding the
	 * negative button leaves a single OK button.
	 */
	public static void showThankDialog(FragmentActivity activity) {
		String content = activity.getString(R.string.thank_for_donate);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.pref_donate_title))
				.setContent(content)
				.setIconRes(R.drawable.ic_launcher);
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

	/**
	 * The version string is formatted into the summary text; the dialog is informational, with one
	 * OK button.
	 */
	public static void showNewFontDialog(FragmentActivity activity, String version) {
		String title = activity.getString(R.string.msg_new_font_title);
		String content = activity.getString(R.string.msg_new_font_summary, version);

		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(title)
				.setContent(content)
				.setIconRes(R.drawable.ic_launcher);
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

	/**
	 * Not cancelable and without a negative button, so the only way out is the positive button,
	 * handled by RestartAppCallback.
	 */
	public static void showSignErrorDialog(final FragmentActivity activity) {
		String content = activity.getString(R.string.msg_sign_error);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(android.R.string.dialog_alert_title))
				.setContent(content);
		dialogbuilder.setIconRes(android.R.drawable.ic_dialog_alert);
		dialogbuilder.setPositiveCallback(new RestartAppCallback(activity));

		dialogbuilder.setNegativeVisible(false);
		dialogbuilder.setCancelable(false);

		dialogbuilder.showDialog(activity.getSupportFragmentManager(), "showSignError");

	}

	/**
	 * Informational dialog with one OK button and no-op listeners.
	 */
	public static void showCopyrightDialog(FragmentActivity activity) {
		String content = activity.getString(R.string.copyright_text);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.title_copyright))
				.setContent(content)
				.setIconRes(R.drawable.ic_launcher);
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

	/**
	 * Loads the locally stored "root" app list. When it has entries, one is picked through
	 * RandomUtil.randomInt(0, size - 1) and the download callback receives it. Its own text
	 * replaces the default message only when that text is non-empty and ThemeUtils reports a
	 * Chinese language. When the list is missing or empty, the default message and a download
	 * callback without app info are used.
	 */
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
			if (appText != null && appText.length() > 0 && ThemeUtils.isChineseLanguage())
				onekeyRootMsg = appInfo.getAppText();

			dialogBuilder.setContent(onekeyRootMsg);
			dialogBuilder.setPositiveCallback(new DownloadRootWithInfoCallback(activity, appInfo));
		} else {
			dialogBuilder.setContent(onekeyRootMsg);

			dialogBuilder.setPositiveCallback(new DownloadRootCallback(activity));
		}

		// Both branches share the Download label and a no-op negative button.
		dialogBuilder.setPositiveRes(R.string.download);
		dialogBuilder.setNegativeListener(new NegativeListener() {

			public void onNegative(int which) {

			}
		});
		dialogBuilder.showDialog(activity.getSupportFragmentManager(), "showOneKeyRoot");
	}

	/**
	 * Informational dialog with one OK button.
	 */
	public static void showXposedInstall(final Activity activity) {
		String content = activity.getString(R.string.xposed_app_install_msg);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.xposed_app_install_title))
				.setContent(content).setIconRes(R.drawable.ic_launcher);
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

	/**
	 * Informational dialog with one OK button.
	 */
	public static void showXposedIncompatibleDialog(final Activity activity) {
		String content = activity.getString(R.string.xposed_uncompatibile_msg);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.xposed_uncompatibile_title))
				.setContent(content).setIconRes(R.drawable.ic_launcher);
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

	/**
	 * The positive callback receives the activity; the negative button stays visible with a
	 * dismiss-only callback.
	 */
	public static void showXposedNotEnabledDialog(final Activity activity) {
		String content = activity.getString(R.string.xposed_model_not_enabled_msg);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.xposed_model_not_enabled_title))
				.setContent(content).setIconRes(R.drawable.ic_launcher);
		dialogbuilder.setPositiveCallback(new LaunchXposedCallback(activity));
		dialogbuilder.setNegativeCallback(new LaunchXposedDismissCallback());

		dialogbuilder.setNegativeVisible(true);
		dialogbuilder.showDialog();

	}

	/**
	 * A ROM that RomDetector flags, when AdEligibility also passes, gets a settings prompt and
	 * returns early. Otherwise a hint is appended to the no-root message for each detected theme
	 * manager whose matching mode is not selected in the font change mode preference. For example,
	 * with the first theme manager present and the stored mode at 1 (not 3), the message becomes
	 * the base text, a newline and miui_mode_setting.
	 */
	public static void showRootDialog(final Activity activity) {

		if (RomDetector.getDefault().isFlymeRom() && AdEligibility.isEligible()) {
			String content = activity.getString(R.string.meizu_no_root);
			DialogBuilder dialogbuilder = DialogBuilder.create(activity)
					.setTitle(activity.getString(android.R.string.dialog_alert_title))
					.setContent(content);
			dialogbuilder.setPositiveCallback(new OpenSettingsCallback(activity));
			dialogbuilder.setNegativeCallback(new OpenSettingsDismissCallback());
			dialogbuilder.showDialog();
			return;
		}
		String content = activity.getString(R.string.msg_no_root_2);
		String url = CommonUtil.getOnekeyRootUrl(activity);
		if (RomDetector.getDefault().hasAndroidThemeManager()) {
			if (SettingsStore.getInstance(IFontApplication.getInstance()).getIntPref(activity.getString(R.string.pref_font_change_mode),
					activity.getString(R.string.pref_font_change_mode_default)) != 3) {
				content = content + "\n" + activity.getString(R.string.miui_mode_setting);
			}

		}

		if (RomDetector.getDefault().hasHuaweiThemeManager()) {
			if (SettingsStore.getInstance(IFontApplication.getInstance()).getIntPref(activity.getString(R.string.pref_font_change_mode),
					activity.getString(R.string.pref_font_change_mode_default)) != 5) {
				content = content + "\n" + activity.getString(R.string.huawei_mode_setting);
			}
		}

		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(android.R.string.dialog_alert_title))
				.setContent(content);

		// The neutral button offers the one-key root download when a URL is configured, otherwise
		// the root guide when the root tab is shown; if neither applies, no neutral button
		// appears.
		if (!TextUtils.isEmpty(url)) {

			dialogbuilder.setNeutralCallback(new DownloadRootCallbackB(activity));
			dialogbuilder.setNeutralRes(R.string.onekey_root);
			dialogbuilder.setNeutralVisible(true);
		} else {
			if (CommonUtil.isShowRootTab(activity)) {
				dialogbuilder.setNeutralCallback(new LaunchRootMainCallback(activity));
				dialogbuilder.setNeutralRes(R.string.tag_how_to_root);
				dialogbuilder.setNeutralVisible(true);
			}
		}
		// Positive opens help under the title_help label; negative keeps the Cancel label with a
		// dismiss-only callback.
		dialogbuilder.setPositiveCallback(new OpenHelpCallback(activity));
		dialogbuilder.setPositiveRes(R.string.title_help);
		dialogbuilder.setNegativeCallback(new OpenHelpDismissCallback());

		dialogbuilder.showDialog();
	}

	/**
	 * Takes the same early branch as showRootDialog. Otherwise, when a one-key root URL exists,
	 * the message is formatted with the onekey_root label so it names the button.
	 */
	public static void showNoRootDialog(final Activity activity) {

		if (RomDetector.getDefault().isFlymeRom() && AdEligibility.isEligible()) {
			String content = activity.getString(R.string.meizu_no_root);
			DialogBuilder dialogbuilder = DialogBuilder.create(activity)
					.setTitle(activity.getString(android.R.string.dialog_alert_title))
					.setContent(content);
			dialogbuilder.setPositiveCallback(new OpenSettingsCallbackB(activity));
			dialogbuilder.setNegativeCallback(new OpenSettingsDismissCallbackB());
			dialogbuilder.showDialog();
			return;
		}

		String url = CommonUtil.getOnekeyRootUrl(activity);
		String no_root_msg = activity.getString(R.string.msg_no_root_2);
		String msg = no_root_msg;
		if (!TextUtils.isEmpty(url)) {
			msg = activity.getString(R.string.xposed_no_root_message, activity.getString(R.string.onekey_root));
		}

		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(android.R.string.dialog_alert_title))
				.setContent(msg);
		dialogbuilder.setNegativeCallback(new DownloadRootDismissCallback());

		// If there is neither a URL nor a root tab, no positive callback is set, but the button
		// still shows with the default OK label because showPositive starts true.
		if (!TextUtils.isEmpty(url)) {
			dialogbuilder.setPositiveCallback(new DownloadRootCallbackC(activity));
			dialogbuilder.setPositiveRes(R.string.onekey_root);
			dialogbuilder.setPositiveVisible(true);
		} else {
			if (CommonUtil.isShowRootTab(activity)) {
				dialogbuilder.setPositiveCallback(new LaunchRootMainCallbackB(activity));
				dialogbuilder.setPositiveRes(R.string.tag_how_to_root);
				dialogbuilder.setPositiveVisible(true);
			}

		}

		dialogbuilder.showDialog();
	}

	/**
	 * Both buttons get explicit labels; the positive one goes to InstallerCallback.
	 */
	public static void showColorFontInstallDialog(final Activity activity) {
		String content = activity.getString(R.string.color_font_dialog_description);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.color_font_dialog_title))
				.setContent(content);
		dialogbuilder.setPositiveCallback(new InstallerCallback(activity));
		dialogbuilder.setNegativeCallback(new InstallerDismissCallback());

		dialogbuilder.setPositiveRes(R.string.xposed_install);
		dialogbuilder.setPositiveVisible(true);
		dialogbuilder.setNegativeRes(R.string.xposed_cancel);
		dialogbuilder.setNegativeVisible(true);
		dialogbuilder.showDialog();
	}

	/**
	 * Positive uses the platform OK label and goes to InstallerFinishCallback; negative only
	 * closes the dialog.
	 */
	public static void showColorFontUninstallDialog(final Activity activity) {
		String content = activity.getString(R.string.color_font_dialog_uninstall_description);
		DialogBuilder dialogbuilder = DialogBuilder.create(activity)
				.setTitle(activity.getString(R.string.color_font_dialog_title))
				.setContent(content);
		dialogbuilder.setPositiveCallback(new InstallerFinishCallback(activity));
		dialogbuilder.setNegativeCallback(new InstallerFinishDismissCallback());

		dialogbuilder.setPositiveRes(android.R.string.ok);
		dialogbuilder.setPositiveVisible(true);
		dialogbuilder.setNegativeRes(R.string.xposed_cancel);
		dialogbuilder.setNegativeVisible(true);
		dialogbuilder.showDialog();
	}

	/**
	 * Returns an indeterminate progress dialog tinted with the theme color without showing it; the
	 * caller shows and dismisses it.
	 */
	public static MaterialDialog createThemedDialog(Context context, int messageRes) {
		return new MaterialDialog.Builder(context)
				.content(messageRes)
				.progress(true, 0)
				.widgetColorRes(R.color.theme_primary)
				.build();

	}

	/**
	 * Receives the selected indices from the multi-choice list whenever no fluent multi-choice
	 * callback is set.
	 */
	public interface MultiChoiceListener {
		void onItemsSelected(Integer[] selected);
	}

	/**
	 * Receives the tapped row index from the single-choice list.
	 */
	public interface SingleChoiceListener {
		void onItemSelected(int index);
	}

	/**
	 * which is always -1 when called from buildDialog.
	 */
	public interface PositiveListener {
		void onPositive(int which);
	}

	/**
	 * which is always -2 when called from buildDialog.
	 */
	public interface NegativeListener {
		void onNegative(int which);
	}

	/**
	 * which is always -3 when called from buildDialog.
	 */
	public interface NeutralListener {
		void onNeutral(int which);
	}

	/**
	 * Called only from the cancel listener in buildDialog, not on every dismissal.
	 */
	public interface DismissListener {
		void onDismiss();
	}
}
