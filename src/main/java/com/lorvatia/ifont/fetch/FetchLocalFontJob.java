/*
 * Builds the list of fonts on the device for one of three sources, "download", "install" or
 * "custom", sorts it by each font's sort name and reports it through FontListEvent. loadAsync
 * posts a first event and enqueues from a background thread. enqueueLocal queues a job unless that
 * source is already loading, and onRun hands off to loadFonts. loadFonts marks the source in
 * sInProgress, picks the loader and posts the finished list with code 2, while the loaders post
 * code 1 events with partial lists as they go. Fonts from downloaded APKs are parsed once, stored
 * in FontDatabase under the APK path and read back from there on later loads.
 */
package com.lorvatia.ifont.fetch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.arasthel.asyncjob.AsyncJob;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.beansdao.TypefaceFileDb;
import com.lorvatia.ifont.beansdao.TypefaceFontDb;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.util.FontLoader;
import com.lorvatia.ifont.database.FontDatabase;
import com.lorvatia.ifont.event.FontListEvent;
import com.lorvatia.ifont.util.AdEligibility;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import de.greenrobot.event.EventBus;
import org.xmlpull.v1.XmlPullParserException;

public class FetchLocalFontJob extends Job{

  private static final AtomicInteger sInstanceCounter =  new AtomicInteger(0);

  private final int serial;
  private Context context;
  private String source;

  public FetchLocalFontJob(Context context, String source) {
    // These jobs share one group id, which the job queue uses to run them one after another, so
    // two queued loads do not overlap.
    super(new Params(RetryDelays.maxBackoffMs).groupBy("fetch-local-font-fc"));
    serial = sInstanceCounter.incrementAndGet();
    this.context = context;
    this.source = source;
  }

  public static void loadAsync(final Context context, final String source, final boolean forceRefresh) {
    // This single-argument event is posted on the caller's thread before any loading starts.
    EventBus.getDefault().post(new FontListEvent(source));
    new AsyncJob.AsyncJobBuilder<Boolean>()
        .doInBackground(new AsyncJob.AsyncAction<Boolean>() {
          @Override
          public Boolean doAsync() {
            // Only the enqueue decision runs in this background action. The load itself happens
            // later inside the job, and the finish callback does nothing.
            enqueueLocal(context, source, forceRefresh);
            return true;
          }
        })
        .doWhenFinished(new AsyncJob.AsyncResultAction<Boolean>() {
          @Override
          public void onResult(Boolean result) {

          }
        })
        .create()
        .start();
  }

  public static void enqueueLocal(Context context, String source, boolean forceRefresh) {
    JobManager jobManager = IFontApplication.getInstance().getJobManager();
    // An empty source or forceRefresh queues a job regardless of shouldFetch. Otherwise a source
    // that is already loading is skipped.
    if (TextUtils.isEmpty(source)
      || shouldFetch(context, source)
      || forceRefresh) {
      jobManager.addJobInBackground(new FetchLocalFontJob(context, source));
    }
  }

  /**
   * Returns false only while a load of the same source is running; there is no age check.
   */
  public static boolean shouldFetch(Context context, String source) {
    if (sInProgress.contains(source)){
      return false;
    }
    return true;
  }

  @Override
  public void onRun() {
    loadFonts(context, source);
  }

  /**
   * An overlapping second load of a source adds a second entry, and each load removes one entry in
   * its finally block.
   */
  private static List<String> sInProgress = Collections.synchronizedList(new ArrayList<String>());
  public static List<TypefaceFont> loadFonts(Context context, String source) {
    List<TypefaceFont> fonts = new ArrayList<>();
    try {
      sInProgress.add(source);
      // A null source throws at the equals checks in loadFontsForSource. The catch leaves fonts as
      // the empty list, so the final event still carries a list.
      fonts = loadFontsForSource(context, source);
    } catch (Exception e){
      e.printStackTrace();
    } finally {
      sInProgress.remove(source);
      // Because this is posted in finally, a code 2 event with the result follows every load, even
      // one that failed and returns an empty list.
      EventBus.getDefault().post(new FontListEvent(source, 2, fonts));
    }
    return fonts;
  }

  public static List<TypefaceFont> loadFontsForSource(Context context, String source) {
    List<TypefaceFont> fonts = new ArrayList<>();
    // The checks are exact string matches and at most one can succeed, so an unknown source such
    // as "Download" returns an empty list.
    if(source.equals("download")) {
      List<TypefaceFont> downloaded = loadDownloadedFonts(context, source);
      if (downloaded != null){
        fonts.addAll(downloaded);
      }
    }
    if(source.equals("install")) {
      List<TypefaceFont> installed = loadInstalledFonts(context, source);
      if (installed != null){
        fonts.addAll(installed);
      }
    }
    if(source.equals("custom")){
      List<TypefaceFont> customed = loadFontsFromDir(context, source, FontPaths.CUSTOM_DIR);
      if (customed != null){
        fonts.addAll(customed);
      }
    }
    // Sorting happens only here, after all loading, so the code 1 events posted along the way
    // carry unsorted lists.
    if (fonts.size() > 0){
      sortFonts(fonts);
    }
    return fonts;
  }

  private static Comparator<TypefaceFont> sFontSorter = new Comparator() {
    // Collator.getInstance() follows the default locale's rules rather than raw character codes:
    // with an English locale "apple" sorts before "Banana", although 'B' has a lower code than
    // 'a'.
    private final Collator collator = Collator.getInstance();
    @Override
    public int compare(Object o1, Object o2) {
      return compareFonts((TypefaceFont)o1, (TypefaceFont)o2);
    }
    public int compareFonts(TypefaceFont font1, TypefaceFont font2){
      String font1Name = font1.getSortName();
      String font2Name = font2.getSortName();
      return collator.compare(font1Name, font2Name);
    }
  };

  private static List<TypefaceFont> sortFonts(List<TypefaceFont> fonts){
    Collections.sort(fonts, sFontSorter);
    return fonts;
  }

  /**
   * Returns null when dir is not a directory, and File.listFiles itself returns null on an I/O
   * error, so callers check for null.
   */
  public static File[] listApkFiles(String dir) {
    File file = new File(dir);
    if (file.isDirectory()){
       return file.listFiles(new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
          // The suffix match is case-sensitive: "font.apk" is listed, but "FONT.APK" is not.
          return filename.endsWith(".apk");
        }
      });
    }
    return null;
  }

  public static List<TypefaceFont> loadDownloadedFonts(Context context, String source) {
    List<TypefaceFont> fontList = new ArrayList<>();

    // The built-in default font is added and posted before any scan, so listeners have one entry
    // even when storage is not mounted or holds no APKs.
    TypefaceFont fontAssets = FontLoader.createDefaultFont(context);
    fontList.add(fontAssets);

    EventBus.getDefault().post(new FontListEvent(source, 1, fontList));

    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
      File[] files = listApkFiles(FontPaths.SDCARD_IFONT_DIR);
      if (files == null){
        return fontList;
      }
      List<File> apkFiles = new ArrayList<>();
      for (File apk : files) {
        try {
          // The database lookup by absolute path comes first. Only an empty result leads to
          // parsing the APK, and the parsed fonts are then written to the database so the next
          // load can skip parsing.
          List<TypefaceFont> dbApkFonts = loadDbFonts(context, apk.getAbsolutePath());
          if (dbApkFonts != null && dbApkFonts.size()> 0){
            fontList.addAll(dbApkFonts);
          } else{
            List<TypefaceFont> apkFonts = FontLoader.loadFontsFromPath(context, apk.getAbsolutePath());
            if (apkFonts != null){
              fontList.addAll(apkFonts);
              fontsToDb(context, apkFonts);
            }
          }
        } catch (RuntimeException e) {
          // A RuntimeException from one APK is caught here, so the loop goes on to the next file.
          e.printStackTrace();
        }
        // A code 1 event with the list gathered so far follows every APK, including one that
        // failed.
        EventBus.getDefault().post(new FontListEvent(source, 1, fontList));
      }
    }

    return fontList;
  }

  public static List<TypefaceFont> loadDbFonts(Context context, String apkPath) {
    return dbToFonts(context, FontDatabase.getInstance(context).getFontsByApkPath(apkPath));
  }

  /**
   * Keeps the input order, one TypefaceFont per row. An empty row list gives an empty result,
   * which loadDownloadedFonts treats as a cache miss.
   */
  public static List<TypefaceFont> dbToFonts(Context context, List<TypefaceFontDb> fonts) {
    List<TypefaceFont> fontsList = new ArrayList<>();
    for (TypefaceFontDb typefaceFontDb : fonts){
      fontsList.add(dbToFont(context, typefaceFontDb));
    }
    return fontsList;
  }

  public static List<TypefaceFontDb> fontsToDb(Context context, List<TypefaceFont> fonts) {
    List<TypefaceFontDb> fontsList = new ArrayList<>();
    for (TypefaceFont typefaceFont : fonts){
      fontsList.add(fontToDb(context, typefaceFont));
    }
    return fontsList;
  }

  /**
   * The font row is inserted first. Its files then follow in three insertFiles calls against the
   * same fontDb, tagged "monospace", "sans" and "serif". dbToFont relies on exactly these tags to
   * put the files back into their groups.
   */
  public static TypefaceFontDb fontToDb(Context context, TypefaceFont font) {
    FontDatabase db = FontDatabase.getInstance(context);
    TypefaceFontDb fontDb = new TypefaceFontDb();
    fontDb.setName(font.getName());
    fontDb.setSortName(font.getSortName());
    fontDb.setFontPackageName(font.getFontPackageName());
    fontDb.setFontPath(font.getFontPath());
    fontDb.setTypefaceFilename(font.getTypefaceFilename());
    fontDb.setInstalled(font.isInstalled());
    db.insertFont(fontDb);
    List<TypefaceFileDb> monospaceFontsDb = new ArrayList<>();
    for (TypefaceFile file: font.getMonospaceFonts()){
      TypefaceFileDb fileDb = new TypefaceFileDb();
      fileDb.setDroidName(file.getDroidName());
      fileDb.setFileName(file.getFileName());
      fileDb.setTypeName("monospace");
      monospaceFontsDb.add(fileDb);
    }
    db.insertFiles(fontDb, monospaceFontsDb);

    List<TypefaceFileDb> sansDb = new ArrayList<>();
    for (TypefaceFile file: font.getSansFonts()){
      TypefaceFileDb fileDb = new TypefaceFileDb();
      fileDb.setDroidName(file.getDroidName());
      fileDb.setFileName(file.getFileName());
      fileDb.setTypeName("sans");
      sansDb.add(fileDb);
    }
    db.insertFiles(fontDb, sansDb);

    List<TypefaceFileDb> serifDb = new ArrayList<>();
    for (TypefaceFile file: font.getSerifFonts()){
      TypefaceFileDb fileDb = new TypefaceFileDb();
      fileDb.setDroidName(file.getDroidName());
      fileDb.setFileName(file.getFileName());
      fileDb.setTypeName("serif");
      serifDb.add(fileDb);
    }
    db.insertFiles(fontDb, serifDb);
    return fontDb;
  }

  /**
   * Rebuilds a TypefaceFont from a stored row by copying the six fields that fontToDb writes and
   * splitting its files by type tag.
   */
  public static TypefaceFont dbToFont(Context context, TypefaceFontDb fontDb) {
    TypefaceFont font = new TypefaceFont();
    font.setName(fontDb.getName());
    font.setSortName(fontDb.getSortName());
    font.setFontPackageName(fontDb.getFontPackageName());
    font.setFontPath(fontDb.getFontPath());
    font.setTypefaceFilename(fontDb.getTypefaceFilename());
    font.setInstalled(fontDb.getInstalled());

    List<TypefaceFile> monospaceList = new ArrayList<>();
    List<TypefaceFile> sansList = new ArrayList<>();
    List<TypefaceFile> serifList = new ArrayList<>();
    for (TypefaceFileDb fileDb: fontDb.getTypefaceFiles()){
      TypefaceFile file = new TypefaceFile();
      file.setDroidName(fileDb.getDroidName());
      file.setFileName(fileDb.getFileName());
      String type = fileDb.getTypeName();
      // A file whose tag is none of the three names goes into no list and is dropped from the
      // rebuilt font.
      if (type.equals("monospace")){
        monospaceList.add(file);
      }
      if (type.equals("sans")){
        sansList.add(file);
      }
      if (type.equals("serif")){
        serifList.add(file);
      }
    }
    font.setMonospaceFonts(monospaceList);
    font.setSansFonts(sansList);
    font.setSerifFonts(serifList);
    return font;
  }

  /**
   * First takes each entry name in the install directory as a package name for
   * FontLoader.loadFontsFromPackage. Then, when AdEligibility.isEligible() holds, it also scans
   * installed packages that FontLoader.isMonotypeFont accepts.
   */
  public static List<TypefaceFont> loadInstalledFonts(Context context, String source) {
    List<TypefaceFont> fontList = new ArrayList<>();
    try {
      List<String> installApks = new ArrayList<>();
      File installDir = new File(FontPaths.INSTALL_APK_DIR);
      if (installDir.exists()) {
        // If File.list returns null, this loop throws and the outer catch handles it. The package
        // scan below is then skipped and an empty list is returned.
        for (String apk : installDir.list()) {
          installApks.add(apk);
          List<TypefaceFont> installedFonts = FontLoader.loadFontsFromPackage(context, apk);
          if (installedFonts != null) {
            fontList.addAll(installedFonts);
          }
          EventBus.getDefault().post(new FontListEvent(source, 1, fontList));
        }
      }
      if (AdEligibility.isEligible()) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = null;
        try {
          // GET_UNINSTALLED_PACKAGES also includes packages that were removed but kept their data
          // directories.
          packageInfos = packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
          for (PackageInfo pkgInfo : packageInfos) {
            if (!FontLoader.isMonotypeFont(pkgInfo.packageName)) {
              continue;
            }
            // Packages already loaded from the install directory are skipped, so a package found
            // in both places appears once: an entry named com.foo.font there is not loaded again
            // by this scan.
            if (!installApks.contains(pkgInfo.packageName)) {
              try {
                List<TypefaceFont> packedFonts = FontLoader.loadPackageFonts(context, pkgInfo);
                if (packedFonts != null) {
                  fontList.addAll(packedFonts);
                }
              } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
              }
              EventBus.getDefault().post(new FontListEvent(source, 1, fontList));
            }
          }
        } catch (Exception e) {
          // A failure during the package scan keeps the fonts gathered before it.
          e.printStackTrace();
        }
      }
    }  catch (Exception e){
      e.printStackTrace();
    }
    return fontList;
  }

  /**
   * Plain files go to FontLoader.loadFontFromFile, other entries go to
   * FontLoader.fontFromDirectory, and null results are skipped. A missing or non-directory path
   * gives an empty list.
   */
  public static List<TypefaceFont> loadFontsFromDir(Context context, String source, String dirPath) {
    File dir = new File(dirPath);
    List<TypefaceFont> fontList = new ArrayList<>();
    if (dir.isDirectory()) {
      File[] entries = dir.listFiles();
      if (entries != null && entries.length > 0) {
        for (File entry : entries) {
          if (entry.isFile()) {
            TypefaceFont fontInfo = FontLoader.loadFontFromFile(context, entry);
            if (fontInfo != null) {
              fontList.add(fontInfo);
            }
          } else {
            String packagename = entry.getName();
            TypefaceFont fontInfo = FontLoader.fontFromDirectory(context, entry);
            if (fontInfo != null) {
              fontList.add(fontInfo);
            }
          }
          // One code 1 event is posted per entry, whether or not that entry produced a font.
          EventBus.getDefault().post(new FontListEvent(source, 1, fontList));
        }
      }

    }
    return fontList;
  }
  @Override
  public void onAdded() {
  }

  @Override
  protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
  }

  /**
   * Any throwable asks the queue to run the job again, up to the job's retry limit.
   */
  @Override
  protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
    return RetryConstraint.RETRY;
  }
}
