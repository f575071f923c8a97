/*
 * Builds a two-item settings screen in code, backed by the preference file main_pref: a font
 * folder entry and a switch stored under enable_all_app. Clicking the folder entry starts a
 * directory chooser with request code 1. onActivityResult then stores the picked directory under
 * folder_font and refreshes that entry's summary, which shows a fixed prefix followed by the
 * stored path.
 */
package com.lorvatia.ifont.perappfonts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

@SuppressWarnings("deprecation")
@SuppressLint("CommitPrefEdits")
public class PrefActivity extends PreferenceActivity {

    Preference folderPreference;
    SwitchPreference enableAllPreference;

    @SuppressWarnings("deprecation")
    private PreferenceScreen buildScreen(Context c) {
        PreferenceScreen root = getPreferenceManager().createPreferenceScreen(this);

        folderPreference = new Preference(this);
        folderPreference.setTitle(getResources().getString(R.string.font_folder_title));
        folderPreference.setKey("folder_font");
        folderPreference.setOnPreferenceClickListener(new DirChooserClickListener(this, c));
        root.addPreference(folderPreference);



        enableAllPreference = new SwitchPreference(this);
        enableAllPreference.setTitle(getResources().getString(R.string.font_everything_enable_title));
        enableAllPreference.setSummary(getResources().getString(R.string.font_everything_enable_summary));
        enableAllPreference.setKey("enable_all_app");
        root.addPreference(enableAllPreference);

        updateFolderSummary();

        return (root);
    }

    /**
     * Falls back to AppConstants.customFontDir while no folder has been chosen, so the summary
     * always shows some path.
     */
    private void updateFolderSummary() {
        SharedPreferences test = getPreferenceManager().getSharedPreferences();
        String path = test.getString(folderPreference.getKey(), AppConstants.customFontDir);
        String summary = getResources().getString(R.string.font_folder_summary);
        folderPreference.setSummary(summary + path);

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Request code 1 matches DirChooserClickListener, and only result code 1 saves; any
            // other result leaves the stored folder unchanged.
            if (resultCode == 1) {
                SharedPreferences test = getPreferenceManager().getSharedPreferences();
                SharedPreferences.Editor editor = test.edit();
                editor.putString(folderPreference.getKey(), data.getStringExtra("selected_dir"));
                // commit writes synchronously, so the summary refresh below reads the new path.
                editor.commit();

                updateFolderSummary();
            }
        }
    }

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Mode and name must be set before buildScreen runs, because it reads the stored folder
        // through this preference manager.
        getPreferenceManager().setSharedPreferencesMode(1);
        getPreferenceManager().setSharedPreferencesName("main_pref");
        setPreferenceScreen(buildScreen(this));
    }
}
