/*
 * Shows an HTML page bundled in the app's assets in a WebView. onCreateView finds the WebView
 * under the android.R.id.summary id and sets single-column layout. onActivityCreated then loads
 * the asset, which relies on onCreateView having set webView first.
 */
package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorvatia.ifont.lib.R;

public class RootWebFragment extends Fragment {

    private WebView webView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        webView.loadUrl("file:///android_asset/root.html");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_root, container, false);
        webView = (WebView)rootView.findViewById(android.R.id.summary);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        return rootView;
    }
}
