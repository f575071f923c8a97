/*
 * Shows a preview of one font: a list whose adapter receives the loaded typeface, the font's
 * locale labels, an optional author header and a size line. The TypefaceFont and optional FontInfo
 * come from the fragment arguments. onCreateView binds the views, then onActivityCreated fills
 * them, starts FontPathTask and tries to apply the typeface. The loading layout stays visible
 * until a typeface loads, and a later FontChangeEvent for this same font retries the load.
 */
package com.lorvatia.ifont.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.storage.TypefaceLoader;
import com.lorvatia.ifont.core.util.LocaleHelper;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.event.FontChangeEvent;

public class FontPreviewFragment2 extends Fragment {
	private static final String TAG = FontPreviewFragment2.class.getSimpleName();

    private ListView listView;
    private TextView localeView;

    private LocaleHelper localeUtil;
    private FontInfo fontInfo;
    /**
     * Package-private so FontPathTask can read it from its background and post-execute steps.
     */
    TypefaceFont typefaceFont;

    private TypefaceSizeAdapter previewAdapter;
    /**
     * Package-private so ShowLoadingRunnable can make it visible.
     */
    ViewGroup loadingLayout;

    TextView sizeView;



    /**
     * Adds a header only when fontInfo exists and the user is non-empty and not "admin". It must
     * run before setAdapter: on platform versions before KitKat, addHeaderView after setAdapter
     * throws.
     */
    private void addAuthorHeader(){
        if (fontInfo == null) {
            return;
        }
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.author_desc, null);
		if (TextUtils.isEmpty(fontInfo.getUser()) || fontInfo.getUser().equals("admin")) {
			return;
		}
		TextView titleView = (TextView) headerView.findViewById(R.id.author_title);
		TextView summaryView = (TextView) headerView.findViewById(R.id.author_summary);
		titleView.setText("By:" + fontInfo.getUser());
		if (!TextUtils.isEmpty(fontInfo.getUserDesc())) {
			summaryView.setText(Html.fromHtml(fontInfo.getUserDesc()));
		}
		// Makes links in the HTML description clickable inside the list header.
		summaryView.setMovementMethod(LinkMovementMethod.getInstance());
		listView.addHeaderView(headerView);
	}

    private void showLoadingLayout(){
        getActivity().runOnUiThread(new ShowLoadingRunnable(this));
    }

    /**
     * When TypefaceLoader returns null nothing changes, so the loading layout stays up until an
     * event triggers another call. The null checks cover calls that arrive before the views or the
     * adapter exist.
     */
    public void applyTypeface(){
        Typeface typeface = TypefaceLoader.getInstance().loadDisplayTypeface(typefaceFont, false);
        if (typeface != null){
            if (loadingLayout != null){
                loadingLayout.setVisibility(View.GONE);
            }
            if (previewAdapter != null) {
                previewAdapter.setTypeface(typeface);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If arguments exist but lack typefaceFont, setup stops here and the list is left without
        // an adapter. If there are no arguments at all, setup continues with typefaceFont null.
        Bundle args = getArguments();
        if (args != null) {
            if (!args.containsKey("typefaceFont")){
                return;
            }
            typefaceFont = args.getParcelable("typefaceFont");
            if (args.containsKey("fontInfo")){
                fontInfo = args.getParcelable("fontInfo");
            }
        }
        localeUtil = LocaleHelper.getInstance(IFontApplication.getInstance());
        if (fontInfo != null) {
        	localeView.setText(localeUtil.formatLocaleList(fontInfo.getLocale()));
        }

        addAuthorHeader();
        // FontPathTask reads typefaceFont and later writes sizeView, so both must already be set.
        new FontPathTask(this).execute();
        previewAdapter = new TypefaceSizeAdapter(getActivity(), typefaceFont);
        listView.setAdapter(previewAdapter);
        // Order matters: the loading layout is shown first, and applyTypeface hides it right after
        // if the typeface is already available.
        showLoadingLayout();
        // Registers this fragment on the default EventBus; onDestroy unregisters it.
        de.greenrobot.event.EventBus.getDefault().register(this);
        applyTypeface();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_prev_font, container, false);
        loadingLayout = (ViewGroup) rootView.findViewById(R.id.loading_layout);
        listView = (ListView) rootView.findViewById(android.R.id.list);
        listView.setEmptyView(rootView.findViewById(android.R.id.empty));

        localeView = (TextView) rootView.findViewById(R.id.locale);
        sizeView = (TextView) rootView.findViewById(R.id.size);

        return rootView;
    }

    @Override
	public void onDestroy() {
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}

    // Reloads the typeface when this font's event arrives with state 2
    public void onEventMainThread(FontChangeEvent typefaceItem){
        // The font check uses reference identity, so the event must carry this exact TypefaceFont
        // instance, not an equal copy.
        if (typefaceItem.value != 2 ||
            typefaceItem.font != typefaceFont){
            return;
        }
        applyTypeface();
    }
}
