/*
 * Rewrites SourceForge download URLs to point at one of a fixed set of download mirrors.
 * resolveMirror only touches URLs containing "sourceforge". pickMirrorUrl extracts the project
 * name, builds the mirror list, drops the mirror recorded in settings as the last failure and
 * picks one of the rest at random. rebuildMirrorUrl then appends the path after the project name
 * to that mirror.
 */
package com.lorvatia.ifont.core.util;

import android.text.TextUtils;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public class MirrorUrls {

    /**
     * 获取镜像地址
     */
    public static String rebuildMirrorUrl(String mirror, String projectName, String origUrl) {
        int len = projectName.length();
        // Keeps everything after "projectName/". For a URL ending in /project/abc/files/a.ttf with
        // project abc, remainUrl is files/a.ttf, which is appended to a mirror that already ends
        // in a slash.
        String remainUrl = origUrl.substring(origUrl.indexOf(projectName + "/") + len + 1);
        String rebuildUrl = mirror + remainUrl;
        return rebuildUrl;
    }


    /**
     * Seven mirror prefixes, each ending in the project name and a slash so rebuildMirrorUrl can
     * append the remaining path.
     */
    public static List<String> mirrorUrlsFor(String projectName) {
        List<String> subUrls = new ArrayList<String>();
        subUrls.add("http://iweb.dl.sourceforge.net/project/" + projectName + "/");
        subUrls.add("http://superb-dca2.dl.sourceforge.net/project/" + projectName + "/");
        subUrls.add("http://softlayer-ams.dl.sourceforge.net/project/" + projectName + "/");
        subUrls.add("http://softlayer-dal.dl.sourceforge.net/project/" + projectName + "/");
        subUrls.add("http://softlayer-sng.dl.sourceforge.net/project/" + projectName + "/");
        subUrls.add("http://switch.dl.sourceforge.net/project/" + projectName + "/");
        subUrls.add("http://heanet.dl.sourceforge.net/project/" + projectName + "/");
        return subUrls;
    }

    public static String extractProjectName(String url) {
        // support url as format of "/project" and "/pub/sourceforge"
        String projectName = null;

        if (url.contains("/pub/sourceforge")) {
            int dis = url.indexOf("/pub/sourceforge") + "/pub/sourceforge".length();
            // Skips two nested folder levels of one and two characters: in
            // /pub/sourceforge/a/ab/abc/..., the six characters /a/ab/ are passed over and abc is
            // taken.
            dis += "/*/**/".length();
            projectName = url.substring(dis, url.indexOf("/", dis));
        } else if (url.contains("/project/")) {
            int dis = url.indexOf("/project/") + "/project/".length();
            projectName = url.substring(dis, url.indexOf("/", dis));
        }

        return projectName;
    }

    public static String pickMirrorUrl(String url) {
        String build = url;
        String projectName = extractProjectName(url);
        if (projectName != null) {
            List<String> mirrors = mirrorUrlsFor(projectName);
            SettingsStore settings = SettingsStore.getInstance(IFontApplication.getInstance());
            int lastFailIndex = -1;
            String lastFailUrl = settings.getLastFailUrl();
            if (!TextUtils.isEmpty(lastFailUrl)) {
                // When several mirrors occur in the failed URL, the last match in list order wins.
                for (int i = 0; i < mirrors.size(); i++) {
                    if (lastFailUrl.contains(mirrors.get(i))) {
                        lastFailIndex = i;
                    }
                }
            }

            // 去除上次出错的选项
            if (lastFailIndex != -1) {
                mirrors.remove(lastFailIndex);
            }

            // Draws from six entries when a failed mirror was removed, seven otherwise.
            String mirror = mirrors.get(RandomUtil.randomInt(0, mirrors.size() - 1));
            build = rebuildMirrorUrl(mirror, projectName, url);
        }

        return build;
    }

    public static String resolveMirror(String url) {
        if (url.contains("sourceforge")) {
            return pickMirrorUrl(url);
        }
        return url;
    }
}
