package com.lorvatia.ifont.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;

import java.util.Locale;

public class HelpFragment extends Fragment {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String help = ThemeUtils.readRawResource(getActivity(), R.raw.help);
        help = String.format(help, getString(R.string.pref_faq_url), getString(R.string.copyright_text));
        if(Locale.getDefault().getLanguage().equals("zh")){
            // Line breaks and spaces are converted before the links are inserted, so the spaces
            // inside the inserted anchor tags stay intact.
            help = help.replace("\n","<br>").replace(" ","&nbsp;");
            // Each mail address becomes a mailto link. Its subject holds the mail title plus the
            // app version, and its body holds device information.
            help = help.replace("help@mail.example","<a href=\"mailto:help@mail.example?subject="
                    + getString(R.string.mail_to_title) + " " + ThemeUtils.getAppVersionName(getActivity()) + "&body="
                    + ThemeUtils.getDeviceInfo() + "\">" + getString(R.string.email_fackback) + "</a>");
            help = help.replace("submit@mail.example","<a href=\"mailto:submit@mail.example?subject="
                    + getString(R.string.mail_to_title) + " " + ThemeUtils.getAppVersionName(getActivity()) + "&body="
                    + ThemeUtils.getDeviceInfo() + "\">" + getString(R.string.email_new_font) + "</a>");
            help = help.replace("https://community.example/posts","<a href=\"https://community.example/posts\">https://community.example/posts</a>");
            help = help.replace("http://microblog.example/profile","<a href=\"http://microblog.example/profile\">http://microblog.example/profile</a>");
            help = help.replace("http://blog.example/profile","<a href=\"http://blog.example/profile\">http://blog.example/profile</a>");
            // The FAQ URL filled into the text is wrapped last, in the same way as the fixed web
            // addresses above.
            help = help.replace(getString(R.string.pref_faq_url),"<a href=\"" + getString(R.string.pref_faq_url) + "\">"+getString(R.string.pref_faq_url)+"</a>");

            // The raw-resource base URL lets relative references in the page resolve against the
            // app's raw folder.
            webView.loadDataWithBaseURL("file:///android_res/raw/", help, "text/html", "UTF-8", null);
        }else{
            webView.loadDataWithBaseURL("file:///android_res/raw/", help, "text/plain", "UTF-8", null);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_help, container, false);
        webView = (WebView) view.findViewById(android.R.id.summary);
        // The single-column layout keeps the text within the screen width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        return view;
    }

}
