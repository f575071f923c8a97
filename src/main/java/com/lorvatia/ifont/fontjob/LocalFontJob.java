/*
 * Builds the font list for one source key. "download" reads APKs under FontPaths.SDCARD_IFONT_DIR.
 * "install" reads package names under FontPaths.INSTALL_APK_DIR and, when AdEligibility allows,
 * other packages that FontLoader.isMonotypeFont accepts. "custom" scans FontPaths.CUSTOM_DIR.
 * startLoad passes FontListItem(key, 0) to a.a.b.c_2.a().c and hands FontLoadTask to
 * com.arasthel.asyncjob.g; the task calls enqueueLoad, which queues a LocalFontJob whose b() calls
 * loadSource. Loaders pass FontListItem(key, 1, list) with the growing list after each file or
 * package, and loadSource passes (key, 2, list) last. Downloaded APK fonts are cached in the
 * database through fontToDb and read back through fontFromDb.
 */
package com.lorvatia.ifont.fontjob;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.beansdao.TypefaceFileDb;
import com.lorvatia.ifont.beansdao.TypefaceFontDb;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.util.FontLoader;
import com.lorvatia.ifont.db.TypefaceDbManager;
import com.lorvatia.ifont.model.FontListItem;
import com.lorvatia.ifont.util.AdEligibility;
import com.path.android.jobqueue.d_2;
import com.path.android.jobqueue.f_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.xmlpull.v1.XmlPullParserException;

public class LocalFontJob extends d_2 {
    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    /**
     * Keys currently inside loadSource; isNotLoading reads this list so enqueueLoad skips a key
     * that is still loading.
     */
    private static List<String> inProgressNames = new ArrayList<String>();
    private static Comparator<TypefaceFont> nameComparator = new FontNameComparator();
    private final int jobId;
    private Context context;
    private String sourceKey;

    public LocalFontJob(Context context, String sourceKey) {
        super(new com.path.android.jobqueue.l(JobConfig.delayLong).a("fetch-local-font-fc"));
        jobId = jobCounter.incrementAndGet();
        this.context = context;
        this.sourceKey = sourceKey;
    }


    /**
     * Splits the file rows into three lists by type name, using the same strings fontToDb writes;
     * rows with any other type name are dropped.
     */
    public static TypefaceFont fontFromDb(Context context, TypefaceFontDb fontDb) {
        TypefaceFont font = new TypefaceFont();
        font.setName(fontDb.getName());
        font.setSortName(fontDb.getSortName());
        font.setFontPackageName(fontDb.getFontPackageName());
        font.setFontPath(fontDb.getFontPath());
        font.setTypefaceFilename(fontDb.getTypefaceFilename());
        font.setInstalled(fontDb.getInstalled());

        List<TypefaceFile> monoFileList = new ArrayList<TypefaceFile>();
        List<TypefaceFile> sansFileList = new ArrayList<TypefaceFile>();
        List<TypefaceFile> serifFileList = new ArrayList<TypefaceFile>();
        for (TypefaceFileDb fileDb : fontDb.getTypefaceFiles()) {
            TypefaceFile file = new TypefaceFile();
            file.setDroidName(fileDb.getDroidName());
            file.setFileName(fileDb.getFileName());
            String typeName = fileDb.getTypeName();

            // typeName must not be null, since equals is called on it.
            if (typeName.equals("monospace")) {
                monoFileList.add(file);
            } else if (typeName.equals("sans")) {
                sansFileList.add(file);
            } else if (typeName.equals("serif")) {
                serifFileList.add(file);
            }
        }
        font.setMonospaceFonts(monoFileList);
        font.setSansFonts(sansFileList);
        font.setSerifFonts(serifFileList);
        return font;
    }

    /**
     * Inserts the font row first, then saves its files in three batches tagged monospace, sans and
     * serif. There is one saveFontWithFiles call per batch, even when a batch is empty.
     */
    public static TypefaceFontDb fontToDb(Context context, TypefaceFont font) {
        TypefaceDbManager dbManager = TypefaceDbManager.getInstance(context);

        TypefaceFontDb fontDb = new TypefaceFontDb();
        fontDb.setName(font.getName());
        fontDb.setSortName(font.getSortName());
        fontDb.setFontPackageName(font.getFontPackageName());
        fontDb.setFontPath(font.getFontPath());
        fontDb.setTypefaceFilename(font.getTypefaceFilename());
        fontDb.setInstalled(font.isInstalled());
        dbManager.insertFont(fontDb);
        List<TypefaceFileDb> fileDbList = new ArrayList<TypefaceFileDb>();
        for (TypefaceFile file : font.getMonospaceFonts()) {
            TypefaceFileDb fileDb = new TypefaceFileDb();
            fileDb.setDroidName(file.getDroidName());
            fileDb.setFileName(file.getFileName());
            fileDb.setTypeName("monospace");
            fileDbList.add(fileDb);
        }
        dbManager.saveFontWithFiles(fontDb, fileDbList);

        fileDbList = new ArrayList<TypefaceFileDb>();
        for (TypefaceFile file : font.getSansFonts()) {
            TypefaceFileDb fileDb = new TypefaceFileDb();
            fileDb.setDroidName(file.getDroidName());
            fileDb.setFileName(file.getFileName());
            fileDb.setTypeName("sans");
            fileDbList.add(fileDb);
        }
        dbManager.saveFontWithFiles(fontDb, fileDbList);

        fileDbList = new ArrayList<TypefaceFileDb>();
        for (TypefaceFile file : font.getSerifFonts()) {
            TypefaceFileDb fileDb = new TypefaceFileDb();
            fileDb.setDroidName(file.getDroidName());
            fileDb.setFileName(file.getFileName());
            fileDb.setTypeName("serif");
            fileDbList.add(fileDb);
        }
        dbManager.saveFontWithFiles(fontDb, fileDbList);

        return fontDb;
    }

    /**
     * Regular files go through FontLoader.loadFontFromFile and subfolders through
     * FontLoader.fontFromDirectory, and entries that yield null are skipped. A path that is not a
     * directory gives an empty list.
     */
    public static List<TypefaceFont> scanFontFolder(Context context, String key, String fontFolderPath) {
        File fontFolder = new File(fontFolderPath);
        List<TypefaceFont> fontList = new ArrayList<TypefaceFont>();
        if (fontFolder == null || !fontFolder.isDirectory()) {
            return fontList;
        }
        File[] files = fontFolder.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isFile()) {
                    TypefaceFont font = FontLoader.loadFontFromFile(context, file);
                    if (font != null) {
                        fontList.add(font);
                    }
                } else {
                    String apkFileName = file.getName();
                    TypefaceFont font = FontLoader.fontFromDirectory(context, file);
                    if (font != null) {
                        fontList.add(font);
                    }
                }
                // Sent after every entry, even one that produced no font, so listeners see the
                // same list object grow.
                a.a.b.c_2.a().c(new FontListItem(key, 1, fontList));
            }
        }
        return fontList;
    }

    public static List<TypefaceFont> fontsFromDb(Context context, List<TypefaceFontDb> fonts) {
        List<TypefaceFont> fontList = new ArrayList<TypefaceFont>();
        for (TypefaceFontDb font : fonts) {
            fontList.add(fontFromDb(context, font));
        }
        return fontList;
    }

    /**
     * Sorts in place with the shared collator comparator and returns the same list.
     */
    private static List<TypefaceFont> sortFonts(List<TypefaceFont> fonts) {
        Collections.sort(fonts, nameComparator);
        return fonts;
    }

    /**
     * The status 0 item is sent on the caller's thread before the task is handed off. FontLoadTask
     * only enqueues, and IgnoreResultCallback discards its result.
     */
    public static void startLoad(final Context context, final String key, final boolean force) {
        a.a.b.c_2.a().c(new FontListItem(key, 0));

        new com.arasthel.asyncjob.g<Boolean>()
                .a(new FontLoadTask(context, key, force))
                .a(new IgnoreResultCallback())
                .a()
                .a();
    }

    public static boolean isNotLoading(Context context, String key) {
        if (!inProgressNames.contains(key)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null rather than an empty array when the path is not a directory, so callers must
     * check for null.
     */
    public static File[] listApkFiles(String fontFolderPath) {
        File destFolder = new File(fontFolderPath);
        File[] files = null;
        if (destFolder != null && destFolder.isDirectory()) {
            files = destFolder.listFiles(new ApkFileFilter());
        }
        return files;
    }

    /**
     * If loadByKey throws, the empty list made here is returned and still sent with status 2.
     * Removing the key in finally releases it on every path. If a forced job added the same key
     * twice, remove drops one copy, so the key counts as loading until both finish.
     */
    public static List<TypefaceFont> loadSource(Context context, String key) {
        List<TypefaceFont> fontList = new ArrayList<TypefaceFont>();
        try {
            inProgressNames.add(key);
            fontList = loadByKey(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            inProgressNames.remove(key);
            a.a.b.c_2.a().c(new FontListItem(key, 2, fontList));
        }
        return fontList;
    }

    public static List<TypefaceFontDb> fontsToDb(Context context, List<TypefaceFont> fonts) {
        List<TypefaceFontDb> fontList = new ArrayList<TypefaceFontDb>();
        for (TypefaceFont font : fonts) {
            fontList.add(fontToDb(context, font));
        }
        return fontList;
    }

    public static void enqueueLoad(Context context, String key, boolean force) {
        f_2 jobManager = IFontApplication.getInstance().getJobManager();

        // A second request for a key that is already loading is dropped unless force is set; an
        // empty key is always queued.
        if (TextUtils.isEmpty(key) || isNotLoading(context, key) || force) {
            jobManager.a(new LocalFontJob(context, key));
        }
    }

    /**
     * At most one branch matches, so an unknown key returns an empty list, and a null key throws,
     * which loadSource catches. The combined list is sorted by sort name, so the default font from
     * loadDownloaded lands wherever its sort name falls. The progress items sent earlier carried
     * the unsorted inner list.
     */
    public static List<TypefaceFont> loadByKey(Context context, String key) {
        List<TypefaceFont> targetList = new ArrayList<>();
        if (key.equals("download")) {
            List<TypefaceFont> fontList = loadDownloaded(context, key);
            if (fontList != null) {
                targetList.addAll(fontList);
            }
        }
        if (key.equals("install")) {
            List<TypefaceFont> fontList = loadInstalled(context, key);
            if (fontList != null) {
                targetList.addAll(fontList);
            }
        }

        if (key.equals("custom")) {
            List<TypefaceFont> fontList = scanFontFolder(context, key, FontPaths.CUSTOM_DIR);
            if (fontList != null) {
                targetList.addAll(fontList);
            }
        }

        if (targetList != null && targetList.size() > 0) {
            sortFonts(targetList);
        }

        return targetList;
    }

    public static List<TypefaceFont> loadDownloaded(Context context, String key) {
        List<TypefaceFont> fontList = new ArrayList<TypefaceFont>();
        // Added and sent before storage is checked, so listeners get a first item even when
        // storage is not mounted.
        fontList.add(FontLoader.createDefaultFont(context));
        a.a.b.c_2.a().c(new FontListItem(key, 1, fontList));

        // Without mounted external storage, only the default font is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File[] apkFiles = listApkFiles(FontPaths.SDCARD_IFONT_DIR);
            if (apkFiles != null) {
                List<String> installPkgList = new ArrayList<String>();
                for (File apkFile : apkFiles) {
                    // Only the three checked exceptions below are caught for each APK, so one bad
                    // file does not stop the rest. An unchecked exception ends the whole load and
                    // reaches loadSource.
                    try {
                        // A non-empty database hit for the APK's absolute path skips parsing.
                        // Otherwise the APK is parsed and its fonts are written with fontsToDb, so
                        // the next load finds them.
                        List<TypefaceFont> fonts = loadFromDatabase(context, apkFile.getAbsolutePath());
                        if (fonts != null && fonts.size() > 0) {
                            fontList.addAll(fonts);
                        } else {
                            List<TypefaceFont> loadedFonts = FontLoader.loadFontsFromPath(context, apkFile.getAbsolutePath());
                            if (loadedFonts != null) {
                                fontList.addAll(loadedFonts);
                                fontsToDb(context, loadedFonts);
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    }
                    // Sent after each APK, whether it loaded, came from the database or failed.
                    a.a.b.c_2.a().c(new FontListItem(key, 1, fontList));
                }
            }
        }
        return fontList;
    }

    /**
     * 从数据库中查询
     */
    public static List<TypefaceFont> loadFromDatabase(Context context, String fontPath) {
        List<TypefaceFont> fontList = new ArrayList<TypefaceFont>();
        List<TypefaceFontDb> typefaceFontDbList = TypefaceDbManager.getInstance(
                context).queryByFontPath(fontPath);
        fontList = fontsFromDb(context, typefaceFontDbList);
        return fontList;
    }

    public static List<TypefaceFont> loadInstalled(Context context, String key) {
        List<TypefaceFont> fontList = new ArrayList<>();
        try {
            // Folder entry names are treated as package names and recorded here, so the
            // package-manager pass skips them and no package is added twice.
            List<String> installPkgList = new ArrayList<String>();
            File installFolder = new File(FontPaths.INSTALL_APK_DIR);
            if (installFolder.exists()) {
                // list() returns null when the path is not a directory; the resulting exception
                // reaches the outer catch, which returns the fonts gathered so far.
                for (String downloadPkg : installFolder.list()) {
                    installPkgList.add(downloadPkg);
                    List<TypefaceFont> installFonts = FontLoader
                            .loadFontsFromPackage(context, downloadPkg);

                    if (installFonts != null) {
                        fontList.addAll(installFonts);
                    }
                    // Sent after each folder entry, including ones whose package yielded no fonts.
                    a.a.b.c_2.a().c(new FontListItem(key, 1, fontList));
                }
            }

            //满足条件时，再读取其他已安装的字体包
            if (AdEligibility.isEligible()) {
                //PackageManager packageManager加载所有安装字体
                PackageManager packageManager = context.getPackageManager();
                // A failure of the whole listing is caught here and keeps the fonts from the
                // folder pass; IO and XML errors for one package only skip that package.
                try {
                    List<PackageInfo> packageInfos = packageManager.getInstalledPackages(
                            PackageManager.GET_UNINSTALLED_PACKAGES);
                    for (PackageInfo packageInfo : packageInfos) {
                        if (FontLoader.isMonotypeFont(packageInfo.packageName)
                                && !installPkgList.contains(packageInfo.packageName)) {
                            try {
                                List<TypefaceFont> installFonts = FontLoader
                                        .loadPackageFonts(context, packageInfo);
                                if (installFonts != null) {
                                    fontList.addAll(installFonts);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (XmlPullParserException e) {
                                e.printStackTrace();
                            }
                            a.a.b.c_2.a().c(new FontListItem(key, 1, fontList));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return fontList;
    }

    @Override
    public void a() {

    }

    @Override
    protected boolean a(Throwable t) {
        return true;
    }

    @Override
    public void b() {
        // The returned list is discarded; results reach listeners only through the items
        // loadSource sends.
        loadSource(context, sourceKey);
    }

    @Override
    protected void c() {

    }

}
