/*
 * Shows and edits the font settings of one app, whose package, label and starting font arrive as
 * fragment arguments. initViews picks the preference file for the font entry: the system prefs for
 * "android" and "com.android.systemui", the per-app prefs otherwise. It then mirrors the stored
 * entry into the switches, weight radios and preview before attaching listeners. Each edit goes
 * through a small setter that writes via FontPrefs, calls refreshPreview and calls
 * AppUtils.notifyPrefsChanged. A new font comes back from FontsListActivity through
 * onActivityResult, and leaving with the switch off deletes the app's entries.
 */
package com.lorvatia.ifont.perappfonts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvatia.ifont.x.perappfonts.util.FileTypefaceCache;
import com.lorvatia.ifont.x.perappfonts.util.FontResolver;

/**
 * Handles clicks for the two buttons and selections in the weight RadioGroup; the three switches
 * share switchListener instead.
 */
public class AppSettingsFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    String appName;
    String appPackage;
    String fontName;
    String fontPath;
    Drawable appIcon;
    ViewGroup fontLayout;
    ViewGroup weightLayout;
    ViewGroup forceLayout;
    ViewGroup nativeAd;
    ViewGroup fontColorLayout;
    TextView fontPreview;
    SwitchCompat enableSwitch;
    SwitchCompat forceSwitch;
    SwitchCompat forceFontColorSwitch;
    RadioGroup weightGroup;
    Button fontButton;
    Button fontColorButton;
    /**
     * The first three are filled from PrefsManager in initViews; activePrefs points at appPrefs or
     * systemPrefs and holds the font entry, while in this class forcePrefs holds the force and
     * color-force flags.
     */
    SharedPreferences appPrefs;
    SharedPreferences systemPrefs;
    SharedPreferences forcePrefs;
    SharedPreferences activePrefs;

    /**
     * One listener serves all three switches and dispatches on the view id.
     */
    final CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton view, boolean checked) {
            if(view.getId() == R.id.enable_switch) {
                if (checked) {
                    // At the limit, setChecked(false) re-enters this listener with checked false,
                    // which hides the settings and notifies; the return then skips seeding the
                    // entry and enabling force.
                    if (AppUtils.isFontLimitReached(getActivity())) {
                        AppUtils.checkLaunchLimit(getActivity());
                        enableSwitch.setChecked(false);
                        return;
                    }
                    // Seeds an entry only when none exists, so re-enabling keeps a stored font
                    // instead of the one from the arguments; if either argument is empty nothing
                    // is written here.
                    if (!activePrefs.contains(appPackage)) {
                        if (!TextUtils.isEmpty(fontName) && !TextUtils.isEmpty(fontPath))
                            saveFont(fontName, fontPath);
                    }
                    // Enabling also turns force on; unchecking does not clear it here, because
                    // onPause removes both entries when the switch is left off.
                    setForceEnabled(true);
                }
                setSettingsVisible(checked);

                AppUtils.notifyPrefsChanged(getActivity(), appPackage);
            }
            if(view.getId() == R.id.force_switch){
                setForceEnabled(checked);
            }
            if(view.getId() == R.id.force_font_color_switch){
                setForceFontColor(checked);
            }
        }
    };
    /**
     * Static, so the cache built from systemPrefs on the first initViews is reused by every later
     * instance of this fragment.
     */
    static FileTypefaceCache fontCache;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_settings, container, false);

        Bundle bundle = getArguments();
        // getCharSequence returns null when "app_name" is missing, so the toString call makes that
        // argument required.
        appPackage = bundle.getString("app_pkg");
        appName = bundle.getCharSequence("app_name").toString();
        fontName = bundle.getString("font_name");
        fontPath = bundle.getString("font_path");

        // A package without an icon, or one that is not installed, leaves appIcon null; the
        // exception is ignored.
        try {
            appIcon = getActivity().getPackageManager().getApplicationIcon(appPackage);
        } catch (Exception e) {
        }

        initViews(view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_appsetting, menu);
        MenuItem killItem = menu.findItem(R.id.menu_kill);
        MenuItem launchItem = menu.findItem(R.id.menu_launch);
        // Both items are hidden for "android" and "com.android.systemui"; for any other package
        // only the kill item is hidden, so launch stays available.
        if(appPackage.equals("android")){
            killItem.setVisible(false);
            launchItem.setVisible(false);
        } else if(appPackage.equals("com.android.systemui")){
            killItem.setVisible(false);
            launchItem.setVisible(false);
        }else {
            killItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.menu_kill){
            AppUtils.showKillDialog(getActivity(), appPackage);
            return true;
        }
        if(id == R.id.menu_launch){
            AppUtils.launchApp(getActivity(), appPackage);
            return true;
        }
        return false;
    }

    @SuppressLint("WorldReadableFiles")
    private void initViews(View view) {
        appPrefs = PrefsManager.getInstance(getContext()).getFontTypefacePrefs();
        systemPrefs = PrefsManager.getInstance(getContext()).getMainPrefs();
        forcePrefs = PrefsManager.getInstance(getContext()).getForceFontsPrefs();

        if (fontCache == null) {
            fontCache = new FileTypefaceCache(systemPrefs);
        }
        fontLayout = (ViewGroup) view.findViewById(R.id.font_layout);
        weightLayout = (ViewGroup) view.findViewById(R.id.weight_layout);
        fontPreview = (TextView) view.findViewById(R.id.font_preview);
        enableSwitch = (SwitchCompat) view.findViewById(R.id.enable_switch);
        forceLayout = (ViewGroup) view.findViewById(R.id.force_layout);
        forceSwitch = (SwitchCompat) view.findViewById(R.id.force_switch);
        weightGroup = (RadioGroup) view.findViewById(R.id.weight_radio_group);
        fontButton = (Button) view.findViewById(R.id.font_button);
        fontColorLayout = (ViewGroup) view.findViewById(R.id.font_color_layout);
        forceFontColorSwitch = (SwitchCompat) view.findViewById(R.id.force_font_color_switch);
        fontColorButton = (Button) view.findViewById(R.id.font_color_button);
        nativeAd = (ViewGroup) view.findViewById(R.id.native_ad);

        TextView noteText = (TextView) view.findViewById(R.id.note_text);
        TextView enableText = (TextView) view.findViewById(R.id.enable_text);

        // The "android" package gets system-wide wording for the note and switch label; every
        // other package, systemui included, gets the per-app wording.
        noteText.setText(appPackage.equals("android") ? R.string.please_note_android_system : R.string.please_note_app);
        enableText.setText(appPackage.equals("android") ? R.string.enabled_android_system : R.string.enabled_app);

        //If the package is the default android package or the systemui, then we're writing to the system prefs
        activePrefs = appPackage.equals("android") || appPackage.equals("com.android.systemui") ? systemPrefs : appPrefs;

        // An app counts as enabled exactly when activePrefs has a key equal to its package name.
        boolean enabled = hasEntry(appPackage);
        enableSwitch.setChecked(enabled);
        setSettingsVisible(enabled); //Show other settings like weight and buttons if the package is enabled

        // Runs before the listeners below are attached, so the radio check and switch states
        // loaded from storage don't call setWeight or the switch handlers and write back to prefs.
        refreshPreview();

        fontButton.setOnClickListener(this);
        fontColorButton.setOnClickListener(this);
        weightGroup.setOnCheckedChangeListener(this);
        enableSwitch.setOnCheckedChangeListener(switchListener);
        forceSwitch.setOnCheckedChangeListener(switchListener);
        forceFontColorSwitch.setOnCheckedChangeListener(switchListener);
    }

    public boolean hasEntry(String pkg) {
        return activePrefs.contains(pkg);
    }

    /**
     * Rebuilds the visible state from the stored entry, or FontPrefs.DEFAULT_FONT when the package
     * has none; every setter calls it after writing so the screen follows storage rather than the
     * widgets.
     */
    private void refreshPreview() {
        /*
        0 - fontName
        1 - font path string
        2 - weight number
        3 - color
         */
        //Parse and load the font vars
        String fullName = activePrefs.getString(appPackage, FontPrefs.DEFAULT_FONT);
        // The text before the first ';' is the font label shown via FontResolver.resolveName; for
        // the default entry it is "@asset/0".
        String name = fullName.split(";")[0];

        boolean colorForced = FontPrefs.isColorForced(forcePrefs, appPackage);

        // FontSpec.size picks the radio button below: values 0 to 3 check the matching one, and
        // any other value leaves the group's selection as it was.
        FontResolver.FontSpec fontSpec = FontResolver.parseFontSpec(getResources(), fullName, fontCache);
        String resolvedName = FontResolver.resolveName(getResources(), name);
        fontPreview.setText(resolvedName + "  " + getResources().getString(R.string.sample_text) + " ");
        fontPreview.setTypeface(fontSpec.typeface, fontSpec.size);
        switch (fontSpec.size) {
            case 0:
                weightGroup.check(R.id.weight_radio0);
                break;
            case 1:
                weightGroup.check(R.id.weight_radio1);
                break;
            case 2:
                weightGroup.check(R.id.weight_radio2);
                break;
            case 3:
                weightGroup.check(R.id.weight_radio3);
                break;
        }

        // The force switches are only synced while the app is enabled, so a disabled screen keeps
        // their previous checked state.
        if(enableSwitch.isChecked()) {
            forceSwitch.setChecked(forcePrefs.contains(appPackage));
            forceFontColorSwitch.setChecked(colorForced);
        }

        // A spacing value of -1 shows black text and disables the force-color switch; any other
        // value tints the color button with it and enables the switch.
        if(fontSpec.spacing != -1) {
            fontColorButton.setTextColor(fontSpec.spacing);
            forceFontColorSwitch.setEnabled(true);
        }else {
            fontColorButton.setTextColor(Color.BLACK);
            forceFontColorSwitch.setEnabled(false);
        }
    }



    /**
     * Each selection writes the new weight and refreshes; ids other than the four weight buttons
     * are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        //When a radio button is selected, get the weight value and then set it
        if (id == R.id.weight_radio0)
            setWeight(0);
        else if (id == R.id.weight_radio1)
            setWeight(1);
        else if (id == R.id.weight_radio2)
            setWeight(2);
        else if (id == R.id.weight_radio3)
            setWeight(3);
    }

    @Override
    public void onClick(View view) {
        //There's just 2 buttons, so this can handle 2 button states
        if (fontButton.getId() == view.getId())
            pickFont();
        else if(fontColorButton.getId() == view.getId())
            pickFontColor();
    }

    /**
     * Called with the enable switch state, so the force, weight, font and color sections appear
     * only while the app is enabled.
     */
    public void setSettingsVisible(boolean visible) {
        forceLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        weightLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        fontLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        fontColorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    //Edit pref entries, set the entry for the selected package
    private void setForceEnabled(boolean enabled) {
        // The force flag lives in forcePrefs under the bare package key, separate from the font
        // entry in activePrefs.
        FontPrefs.setEnabled(forcePrefs, appPackage, enabled);
        refreshPreview();

        AppUtils.notifyPrefsChanged(getActivity(), appPackage);
    }

    //Edit pref entries, set the font for the selected package
    private void saveFont(String name, String typePath) {
        // FontPrefs.setFont replaces only the label and path, keeping the stored weight and color.
        FontPrefs.setFont(activePrefs, appPackage, name, typePath);
        refreshPreview();

        AppUtils.notifyPrefsChanged(getActivity(), appPackage);
    }

    //Edit pref entries, set the font weight for the selected package
    private void setWeight(int num) {
        // Only the third field of the entry changes; label, path and color are kept.
        FontPrefs.setWeight(activePrefs, appPackage, num);
        refreshPreview();

        AppUtils.notifyPrefsChanged(getActivity(), appPackage);
    }

    private void setColor(int newColor) {
        // Only the fourth field of the entry changes; label, path and weight are kept.
        FontPrefs.setColor(activePrefs, appPackage, newColor);
        refreshPreview();

        AppUtils.notifyPrefsChanged(getActivity(), appPackage);
    }

    private void setForceFontColor(boolean enabled){
        // Stored under "color" plus the package in forcePrefs, so it does not collide with the
        // force flag for the same package.
        FontPrefs.setColorForced(forcePrefs, appPackage, enabled);
        refreshPreview();

        AppUtils.notifyPrefsChanged(getActivity(), appPackage);
    }

    private void pickFontColor(){
        // Reads the fourth field of the entry; a package with no entry yields the default -1, and
        // a non-numeric field would make parseInt throw.
        int currentColor = Integer.parseInt(FontPrefs.getColor(activePrefs, appPackage));
        // The picked color goes to setColor, which stores it, refreshes and notifies like the
        // other setters.
        ColorPickerHelper.showColorChooser(getActivity(), currentColor, new ColorPickListener() {
            @Override
            public void onColorPicked(int color) {
                setColor(color);
            }
        });
    }

    private void pickFont() {
        Intent fontIntent = new Intent(getActivity(), FontsListActivity.class);
        getActivity();
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(fontIntent, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unchecking takes effect here rather than in the switch handler: the font entry and the
        // force flag are deleted on pause, so a later enable starts from the arguments or
        // DEFAULT_FONT.
        if (!enableSwitch.isChecked()) {
            activePrefs.edit().remove(appPackage).commit();
            forcePrefs.edit().remove(appPackage).commit();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return for request 1 with data is applied; "path" and "label" are the
        // extras FontListFragment.onItemClick sets.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String selectedPath = data.getStringExtra("path");
            String selectedLabel = data.getStringExtra("label");
            //The save font call is what sets the actual pref entries
            saveFont(selectedLabel, selectedPath);
        }
    }
}
