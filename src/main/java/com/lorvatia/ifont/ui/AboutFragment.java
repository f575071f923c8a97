package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.dina.ui.widget.UITableView;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.core.util.UpdateChecker;
import com.lorvatia.ifont.lib.R;

/**
 * Shows information about this app
 */
public class AboutFragment extends Fragment {
    UpdateChecker updateChecker;
    private UITableView tableView;
    private ImageView logo;
    /**
     * Uptime timestamps of the three most recent recordClick calls, oldest first; slots hold 0
     * until three calls have happened.
     */
    private long[] clickTimes = new long[3];

    private void setupTable() {
        final HelpMenuListener clickListener = new HelpMenuListener(this);

        tableView.setClickListener(clickListener);
        tableView.addItem(getString(R.string.title_check_update), "Version:"
                + ThemeUtils.getAppVersionName(getActivity()));

        tableView
                .addItem(getString(R.string.title_changelog), null);
        tableView
                .addItem(getString(R.string.title_help), null);
        tableView
                .addItem(getString(R.string.title_copyright), null);

        // Render the TableView
        tableView.populate();
    }

    /**
     * Check whether the logo has been clicked 3 times within .5 seconds
     */

    final void recordClick() {
        // Shifts the window left by one, dropping the oldest time, so index 0 holds the
        // third-latest call once the new time is stored at the end. Example: calls at 1000, 1200
        // and 1400 ms leave [1000, 1200, 1400], and 1000 >= 1400 - 500 = 900, so the flag is set;
        // if the oldest were 800 instead, the check fails. The flag is only ever set to true here,
        // never cleared.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();

        if (clickTimes[0] >= (SystemClock.uptimeMillis() - 500)) {
            IFontApplication.donateEnabled = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateChecker = new UpdateChecker(getActivity());
        setupTable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        // Both views are kept in fields for setupTable, which runs later from onActivityCreated,
        // after this method has returned the inflated view.
        tableView = (UITableView) view.findViewById(R.id.tableView);
        logo = (ImageView) view.findViewById(R.id.logo);
        logo.setOnClickListener(new RetryClickListener(this));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy and dereferences updateChecker, so it relies on onActivityCreated
        // having run first.
        updateChecker.hideProgressDialog();
    }

}
