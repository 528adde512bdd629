/*
 * Shows one resource file described by a SaftyDateDetailBean taken from the intent. initView reads
 * the bean, builds fileurl and adds a hidden download button to the navigation bar. initData
 * depends on those fields: some file types load fileurl in the WebView, others are downloaded into
 * FileUtil.onlineopean_path and rendered in a frame by the Tencent TBS reader. The
 * onlineOpenCheckPermission flag tells onRequestPermissionsResult whether a granted storage
 * permission should open the file for viewing or queue it for saving. onDestroy stops the reader
 * and deletes the downloaded files in that folder.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.SaftyDateDetailBean;
import cn.valsatix.konggangproject.util.DownloadUtil;
import cn.valsatix.konggangproject.util.FileUtil;
import cn.valsatix.konggangproject.util.Html5Webview;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.util.CommonAlertDialog;
import com.android.lib.util.ToastUtil;
import com.android.lib.widget.NavigationBar;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import common.android.https.config.HttpConfig;
import common.android.https.response.NetworkOkHttpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class ResDetailsActivity extends BaseActivity implements NetworkOkHttpResponse {

    /**
     * Built in initView for the download button; setMargins works in pixels, so the 12 gives a
     * 12-pixel left gap.
     */
    LinearLayout.LayoutParams      layoutParams;
    SaftyDateDetailBean dataBean;
    /**
     * Original file name; used as the navigation title, as the name checked in the download
     * folder, and as the base of the local copy's name.
     */
    String                         fileName                  = "";
    boolean ifdownloading           = false;
    String                         fileurl                   = "";
    CommonAlertDialog.Builder      builder1;
    /**
     * True when the storage permission is being asked for viewing (initData), false when it is
     * asked for saving (downloadgate).
     */
    boolean onlineOpenCheckPermission = false;

    @BindView(R.id.navigationBar)
    NavigationBar                  navigationBar;

    /**
     * Not bound by ButterKnife; created in code in initView and placed in the navigation bar's
     * right layout.
     */
    private TextView               download;
    @BindView(R.id.moreprecy)
    RecyclerView                   moreprecy;

    @BindView(R.id.topright_dialog_rootly)
    RelativeLayout toprightDialogRootly;

    String                         message                   = "";
    String                         postive                   = "";
    String                         netive                    = "";
    String                         collectstate              = "0";

    @BindView(R.id.mReadFile_ly)
    FrameLayout mReadFileLy;

    @BindView(R.id.loading_progress_txt)
    TextView loadingProgressTxt;
    /**
     * A new instance is made on every openFile call; onDestroy stops it if one exists.
     */
    TbsReaderView readerView;

    @BindView(R.id.xwebview)
    Html5Webview webview;

    @Override
    protected void initView() {
        // The intent must carry the bean under this key; without it dataBean is null and the next
        // line throws NullPointerException.
        dataBean = (SaftyDateDetailBean) getIntent().getSerializableExtra("ResFileSelectedBean");
        fileName = dataBean.getOriginalFileName();
        // Every branch of the nested conditional yields HttpConfig.BASE_URL, so the file type does
        // not change the result; a filePath of "/upload/a.pdf" becomes BASE_URL followed by
        // "/upload/a.pdf".
        fileurl = (dataBean.getFileType().equals("1")?HttpConfig.BASE_URL:dataBean.getFileType().equals("2")?HttpConfig.BASE_URL:dataBean.getFileType().equals("3")?HttpConfig.BASE_URL:HttpConfig.BASE_URL)+dataBean.getFilePath();


        // A "title" extra, when given, replaces this title below.
        navigationBar.setTitle(fileName);
        // JavaScript has to be enabled for the javascript: URL in imgReset to run.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(true);
        // Keeps followed links inside this WebView and scales images once each page finishes.
        webview.setWebViewClient(new ArticleWebViewClient());
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(12, 0, 0, 0);
        NavigationBar  mNavigationBar      = (NavigationBar) findViewById(R.id.navigationBar);
        String title = getIntent().getStringExtra("title");
        if (title != null) mNavigationBar.setTitle(title);
        LinearLayout rightlayout = mNavigationBar.getmRightLinearLayout();
        download = new TextView(this);
        download.setTextSize(12f);
        download.setLayoutParams(layoutParams);
        download.setTextColor(getResources().getColor(R.color.text_selected));
        download.setText("下载");
        // Hidden at first; once shown, a tap sets ifdownloading and runs downloadgate.
        download.setVisibility(View.GONE);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ifdownloading = true;
                downloadgate();
            }
        });
        rightlayout.addView(download);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 100 is the request code used by downloadgate; results for other codes are ignored.
        if (requestCode == 100) {
            // An empty grantResults array, which Android returns when the request is interrupted,
            // is treated as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The flag picks the path: view the file now, or hand it to the app's download
                // queue.
                if (onlineOpenCheckPermission) {
                    download(fileurl, fileName);
                } else {
                    appl.addDownLoad(fileurl, dataBean.getOriginalFileName());
                }
            } else {
                showToastMessage("您已拒绝读取权限,无法查看和下载文件!");
            }
        }
    }

    /**
     * Resets the flag so a later grant queues the file rather than opening it; a file already
     * present under FileDownloadPath is not fetched again.
     */
    public void downloadgate() {
        onlineOpenCheckPermission = false;
        if (FileUtil.isFileExist(FileUtil.FileDownloadPath + "/" + fileName)) {
            ToastUtil.showToast(ResDetailsActivity.this, "资源已存在，请在“我的下载”中查看");
        } else {
            if (dataBean != null) {
                // 0 is PackageManager.PERMISSION_GRANTED; without it, the grant arrives in
                // onRequestPermissionsResult with code 100.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                    ActivityCompat.requestPermissions(ResDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                } else {
                    appl.addDownLoad(fileurl, dataBean.getOriginalFileName());
                }
            } else {
                ToastUtil.showToast(ResDetailsActivity.this, "下载失败");
            }
        }
    }

    @Override
    protected void initData() {
        // Types "2", "6" and "10" go to the WebView branch; type "1" matches neither inner case,
        // so nothing is shown; any other type, e.g. "3", is downloaded and opened in the TBS
        // reader.
        if (!dataBean.getFileType().equals("2")&&!dataBean.getFileType().equals("6")&&!dataBean.getFileType().equals("10")){
            if (!dataBean.getFileType().equals("1")) {
                //打开文件先取得文件读写权限
                loadingProgressTxt.setVisibility(View.VISIBLE);
                mReadFileLy.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                // Marks the request as one for viewing, in case the grant arrives through
                // onRequestPermissionsResult.
                onlineOpenCheckPermission = true;
                // Without the permission, an explanation dialog comes first; only its button asks
                // for the permission, and a grant then starts the download.
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The builder is created once and reused on later calls.
                    if (builder1 == null) {
                        builder1 = new CommonAlertDialog.Builder(ResDetailsActivity.this);
                        builder1.setTitle("告知！");
                        builder1.setCanceledOnTouchOutside(false);
                        builder1.setMessage("  您所打开的xls/ppt/doc/pdf等格式的文档，使用了腾讯TBS文档阅读功能，其需要允许读写存储权限才能正常工作。\n" +
                                "       请您在之后的权限弹窗中选择允许，否则将无法查看这几种类型的文档");
                        builder1.setShowOneButton("我知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Observer<Boolean>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(Boolean granted) {
                                                if (granted) {
                                                    download(fileurl, fileName);
                                                } else {
                                                    rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        });
                    }
                    builder1.show();
                } else {
                    download(fileurl, fileName);
                }
            }
        }else{
            loadingProgressTxt.setVisibility(View.GONE);
            mReadFileLy.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            // The URL is loaded as is; the ArticleWebViewClient set in initView handles links and
            // image sizing.
            webview.loadUrl(fileurl);
            LogUtils.e("当前文件的地址是："+fileurl);
        }

    }

    @Override
    public void onDataSuccess(int requestCode, Object data, String message) {
        // The response data is not used; only the loading dialog is closed.
        dismissLoadingDialog();

    }


    /**
     * Replaces the WebView clients with ones that keep links in the view but do no image scaling,
     * then loads the file through the Office Online web viewer, appending fileurl as the src
     * parameter without encoding.
     */
    public void prereadfile(String fileurl) {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        webview.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + fileurl);

    }

    /**
     * The local path is onlineopean_path + "/" + name + extension, e.g. URL ".../b.docx" and name
     * "report/v2" give onlineopean_path + "/report|v2.docx". The URL must contain a '.', or
     * substring(-1) throws. If makeDirs returns false, nothing is downloaded and the loading text
     * stays.
     */
    private void download(String pdfurl, String filenamed) {
        Log.e("kule___", "pdfurl=" + pdfurl);
        if (FileUtil.makeDirs(FileUtil.onlineopean_path)) {
            String strExtFileName = pdfurl.substring(pdfurl.lastIndexOf("."));
            // Replacing '/' keeps the name a single path segment, so no nested folders are
            // implied.
            filenamed = "/" + filenamed.replace("/", "|");
            String path = FileUtil.onlineopean_path + filenamed + strExtFileName;
            DownloadUtil.download(pdfurl, path, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    Log.e("MainActivity", "onDownloadSuccess: " + path);

                    // Views may be touched only on the UI thread, so each callback posts its view
                    // work there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingProgressTxt.setVisibility(View.GONE);
                            openFile(path);
                        }
                    });
                }

                @Override
                public void onDownloading(int progress) {
                    LogUtils.e("正在下载" + "onDownloading: " + progress);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Math.abs turns a negative progress value into a positive one, e.g.
                            // -37 is shown as 37%.
                            loadingProgressTxt.setText("已加载" + Math.abs(progress) + "%");
                        }
                    });
                }

                @Override
                public void onDownloadFailed(String reason) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingProgressTxt.setText("抱歉，该文件为异常文件…");
                                }
                            });
                        }
                    });
                    Log.d("MainActivity", "onDownloadFailed: " + reason);
                }
            });
        }

    }

    /**
     * Builds the same local path as download, but fetches with FileDownloader, calling setup
     * before each use of getImpl.
     */
    private void download2(String pdfurl, String filenamed) {
//pdfurl：pdf路径；filenamed：新文件名；
        LogUtils.e("当前文件的下载地址是" + pdfurl + "\n创建文件夹FileUtil.onlineopean_path" + (FileUtil.makeDirs(FileUtil.onlineopean_path) ? "true" : "false"));
        if (FileUtil.makeDirs(FileUtil.onlineopean_path)) {
            String strExtFileName = pdfurl.substring(pdfurl.lastIndexOf("."));
            filenamed = "/" + filenamed.replace("/", "|");
            String path = FileUtil.onlineopean_path + filenamed + strExtFileName;

            FileDownloader.setup(ResDetailsActivity.this);
            FileDownloader.getImpl().create(pdfurl)
                    .setPath(path)
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // The completed and error callbacks update views directly, without
                            // posting to the UI thread.
                            loadingProgressTxt.setVisibility(View.GONE);
                            openFile(path);
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            loadingProgressTxt.setText("抱歉，该文件为异常文件…");
                            ToastUtil.showToast(ResDetailsActivity.this, "文件打开失败");
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();
        }

    }


    /**
     * The TBS reader gets the local file path and a temp folder on external storage. preOpen with
     * the extension checks whether the reader can handle the file; on failure the WebView cache is
     * cleared and the check is tried once more.
     */
    private void openFile(String path) {
        LogUtils.e("path----------------"+path);
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        //加载插件保存的路径
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + File.separator + "temp");
        readerView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
            }
        });
        // getFileType yields the extension without the dot, e.g. "/x/report.pdf" gives "pdf".
        boolean b = readerView.preOpen(getFileType(path), false);
        if (b) {
            readerView.openFile(bundle);
        } else {
            //如果不能打开，就清除缓存，从新下载包
            QbSdk.clearAllWebViewCache(this, true);
            if (readerView.preOpen(getFileType(path), false)) {
                readerView.openFile(bundle);
            } else {
                loadingProgressTxt.setVisibility(View.VISIBLE);
                loadingProgressTxt.setText("抱歉，该文件为异常文件…");
            }
        }
        //加入显示view
        mReadFileLy.addView(readerView);
    }

    /**
     * 返回文件后缀名称
     *
     * @param path
     * @return
     */
    private String getFileType(String path) {
        // Takes the text after the last '.', so "a.tar.gz" gives "gz", a path with no dot gives
        // "", and "/a.b/c" gives "b/c".
        if (TextUtils.isEmpty(path)) return "";
        int i = path.lastIndexOf('.');
        if (i > -1) {
            return path.substring(i + 1);
        } else return "";
    }

    /**
     * 删除之前文件引用
     *
     * @param root
     */
    private void deleteAllFiles(File root) {
        // Deletes only plain files directly inside root; subfolders and root itself remain. The
        // recursive call on a file does nothing, because listFiles on a file returns null.
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (!f.isDirectory()) {
                    if (f.exists()) { // 判断是否存在
                        deleteAllFiles(f);
                        try {
                            // delete's boolean result is ignored, so a file that cannot be removed
                            // simply stays.
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
    }

    private void preView(String pdf) {
        // Opens the pdf.js viewer bundled in the app's assets, passing the PDF location as its
        // file parameter.
        webview.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + pdf);
    }

    @Override
    public void onDataFailure(int requestCode, int failType, String message, boolean ifCanTry) {
        dismissLoadingDialog();
        commonFail(message, false);
    }

    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Loading each link into this same view and returning true keeps the navigation in the
            // app rather than handing the URL to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, so images on pages reached by links are scaled too.
            imgReset();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required views are looked up here, so the layout from getLayoutId must already be set,
        // or binding throws.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (readerView != null) {
            // Stops the TBS reader before the activity is gone.
            readerView.onStop();
        }
        //创建File对象
        File file = new File(FileUtil.onlineopean_path);
        //调用私有方法，删除文件
        deleteAllFiles(file);
    }

    private void imgReset() {
        // The script caps every img at its container's width and sets height to auto, keeping the
        // aspect ratio, so wide images need no sideways scrolling.
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every @BindView id of this class, or ButterKnife.bind throws.
        return R.layout.activity_resource_details;
    }


}
