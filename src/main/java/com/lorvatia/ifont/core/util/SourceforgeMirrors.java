/*
 * Rewrites SourceForge download URLs onto a mirror. The mirror list comes from the latest update
 * info when it has links, otherwise from four built-in hosts; the mirror matching the last failed
 * URL stored in SettingsStore is dropped, one of the rest is chosen at random, and the path after
 * the project name is appended to it. URLs that cannot be parsed come back unchanged.
 */
package com.lorvatia.ifont.core.util;

import android.text.TextUtils;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.beans.UpdateInfo;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public class SourceforgeMirrors {

	public static List<String> getSourceforgeMirrors(String project) {
		UpdateInfo latestUpdate = UpdateChecker.latestUpdate;
		if (latestUpdate != null) {
			List<String> updateLinks = latestUpdate.getSouceforgeLinks();
			if (updateLinks != null && updateLinks.size() > 0) {
				return updateLinks;
			}
		}
		List<String> sourceforgeMirrors = new ArrayList<String>();

		sourceforgeMirrors.add("http://downloads.sourceforge.net/project/" + project + "/");
		sourceforgeMirrors.add("http://iweb.dl.sourceforge.net/project/" + project + "/");
		sourceforgeMirrors.add("http://ufpr.dl.sourceforge.net/project/" + project + "/");
		sourceforgeMirrors.add("http://heanet.dl.sourceforge.net/project/" + project + "/");
		return sourceforgeMirrors;
	}

	/**
	 * Returns null when the URL has neither marker, and needs a "/" after the project name. For
	 * "/pub/sourceforge/f/fo/foo/x.zip" the six characters "/f/fo/" are skipped, giving "foo";
	 * "/project/foo/a/x.zip" also gives "foo".
	 */
	public static String extractSourceforgeProject(String srcUrl) {
		int projectBeginIndex = -1;
		if (srcUrl.contains("/pub/sourceforge")) {
			projectBeginIndex = srcUrl.indexOf("/pub/sourceforge") + "/pub/sourceforge".length();
			projectBeginIndex += "/*/**/".length();
		} else if (srcUrl.contains("/project/")) {
			projectBeginIndex = srcUrl.indexOf("/project/") + "/project/".length();
		} else {
			return null;
		}
		int projectEndIndex = srcUrl.indexOf("/", projectBeginIndex);
		String project = srcUrl.substring(projectBeginIndex, projectEndIndex);
		return project;
	}
	
	public static String chooseSourceforgeMirror(String srcUrl) {
		String project = extractSourceforgeProject(srcUrl);
		if (project == null) {
			return srcUrl;
		}
		List<String> mirrors = getSourceforgeMirrors(project);
		String lastFailLink = SettingsStore.getInstance(App.getContext()).getLastFailUrl();
		String lastSuccessLink = SettingsStore.getInstance(App.getContext()).getLastSuccessUrl();
		int skipIndex = -1;
		// When several mirrors match the failed URL, the last one wins; a single-mirror list is
		// never emptied.
		if (!TextUtils.isEmpty(lastSuccessLink) || !TextUtils.isEmpty(lastFailLink)) {
			for (int i = 0; i < mirrors.size(); i++) {
				String mirror = mirrors.get(i);
				if (lastFailLink.contains(mirror)) {
					skipIndex = i;
				}
				lastSuccessLink.contains(mirror);
			}
		}
		if (skipIndex != -1 && mirrors.size() > 1) {
			mirrors.remove(skipIndex);
		}
		int chooseIndex = RandomUtil.randomInt(0, mirrors.size() - 1);
		// Clamps the random pick so it can never index past the end of the list.
		if (chooseIndex >= mirrors.size()) {
			chooseIndex = mirrors.size() - 1;
		}
		String baseUrl = mirrors.get(chooseIndex);
		return rebuildMirrorUrl(baseUrl, project, srcUrl);
	}
	
	/**
	 * Keeps everything after the first "<project>/": with project "foo", "/project/foo/a/x.zip"
	 * leaves "a/x.zip", which is appended to the mirror base.
	 */
	public static String rebuildMirrorUrl(String mirrorBase, String project, String srcUrl) {
		int subStringIndex = srcUrl.indexOf(project + "/");
		subStringIndex += project.length() + 1;
		String suffixLink = srcUrl.substring(subStringIndex);
		return mirrorBase + suffixLink;
	}
	
	public static String toMirrorUrl(String srcUrl) {
		if (srcUrl.contains("sourceforge")) {
			return chooseSourceforgeMirror(srcUrl);
		} else {
			return srcUrl;
		}
	}
	
}
