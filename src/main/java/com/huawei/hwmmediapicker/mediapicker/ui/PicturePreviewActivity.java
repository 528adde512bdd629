/*
 * An Android screen that shows device photos and videos from one media folder as a grid. The user
 * can switch folders from a popup, select items up to a limit, open items in PictureScanActivity
 * and send the selection back to the caller. Media data comes from an ImageRetriever: either one
 * SystemMediaManager already holds, or one loaded asynchronously behind a loading dialog. Async
 * callbacks only draw once viewInited is set by initView. mediaDir, currentMediaFolder,
 * selectPaths and mRetriever are shared state that the grid, the folder popup and the scan-result
 * handling all read and replace.
 */
package com.huawei.hwmmediapicker.mediapicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hwmmediapicker.R;
import com.huawei.hwmmediapicker.callback.HwmMediaPickerCallback;
import com.huawei.hwmmediapicker.logger.MPLog;
import com.huawei.hwmmediapicker.media.MediaConstant;
import com.huawei.hwmmediapicker.media.model.ImageRetriever;
import com.huawei.hwmmediapicker.media.model.MediaAlbumContentObserver;
import com.huawei.hwmmediapicker.media.model.MediaBean;
import com.huawei.hwmmediapicker.media.model.MediaFolder;
import com.huawei.hwmmediapicker.media.model.SystemMediaManager;
import com.huawei.hwmmediapicker.media.state.MediaResultState;
import com.huawei.hwmmediapicker.media.util.LayoutUtil;
import com.huawei.hwmmediapicker.mediapicker.adapter.ChooseDirAdapter;
import com.huawei.hwmmediapicker.mediapicker.adapter.ImageAdapter;
import com.huawei.hwmmediapicker.mediapicker.base.BaseActivity;
import com.huawei.hwmmediapicker.mediapicker.ui.popup.ToastBuilder;
import com.huawei.hwmmediapicker.mediapicker.ui.popup.loading.GlobalLoadingBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 照片或视频预览
 *
 */
public class PicturePreviewActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ImageAdapter.ImageSelectedNotify {

    /**
     * tag
     */
    private static final String TAG = PicturePreviewActivity.class.getSimpleName();

    /**
     * mGridView
     */
    private GridView mGridView;

    /**
     * 分组选择文本框
     */
    private TextView chooseDirTextView;

    /**
     * 分组选择目录项布局
     */
    private View footerLayout;

    /**
     * 原图是否选中，默认不选中
     */
    private boolean isFullImageChecked;

    /**
     * 分组PopWindow
     */
    private ChooseDirWindow chooseDirPop;

    /**
     * 照片数量
     */
    private TextView picCountTextView;

    /**
     * 原图复选框
     */
    private ImageView selectFullImage;

    /**
     * mImageAdapter
     */
    private ImageAdapter mImageAdapter;

    /**
     * MediaAlbumContentObserver
     */
    private MediaAlbumContentObserver contentObserver;

    /**
     * mRetriever
     */
    private ImageRetriever mRetriever;

    /**
     * 是否初始化
     */
    private boolean viewInited;

    /**
     * selected image max size
     */
    private int maxCount;

    /**
     * 媒体格式
     */
    private MediaFolder.MediaFileType mediaFileType = MediaFolder.MediaFileType.TYPE_IMAGE_AND_VIDEO;

    /**
     * 当前文件夹路径
     */
    private MediaFolder mediaDir;

    /**
     * 当前所在界面资源id
     */
    private int resId;

    /**
     * 分组名列表View
     */
    private ListView dirListView;

    /**
     * selectPaths
     */
    private List<MediaBean> selectPaths;

    /**
     * 当前选中文件夹信息
     */
    private MediaFolder currentMediaFolder;

    /**
     * 当前设备的屏高
     */
    private int screenHeightPixels;

    /**
     * loading对话框对象
     */
    private GlobalLoadingBuilder mGlobalLoadingBuilder;

    {
        // 默认显示为完成
        resId = R.string.mediapicker_complete;
        // maxCount starts at the library-wide default and can be overridden by the "max_count"
        // intent extra.
        maxCount = MediaConstant.maxNumber;
    }

    @Override
    public void setPresenter() {

    }

    /**
     * Ignores the Bundle argument and reads getIntent() instead. It sets the limit, media type and
     * confirm-button label, then either uses a cached retriever at once or starts an async load.
     */
    @Override
    public void initParamsFromIntent(Bundle intent) {
        Intent intentData = this.getIntent();
        // Without an intent it returns early, so every default stays and no retriever is set up.
        if (intentData == null) {
            return;
        }

        try {
            maxCount = intentData.getIntExtra("max_count", maxCount);
            Serializable type = null;
            // The extra is taken only when it really is a MediaFileType; any other value keeps the
            // image-and-video default.
            if (intentData.hasExtra("mediaFileType") && (intentData.getSerializableExtra("mediaFileType") instanceof
                    MediaFolder.MediaFileType)) {
                type = intentData.getSerializableExtra("mediaFileType");
                mediaFileType = (MediaFolder.MediaFileType) type;
            }
            String typeStr = intentData.getStringExtra("media_type");
            // Only the exact value "send" switches the button label to the send string; a missing
            // or other value keeps the complete label.
            if ("send".equals(typeStr)) {
                resId = R.string.mediapicker_btn_send;
            } else {
                resId = R.string.mediapicker_complete;
            }
        } catch (Exception e) {
            // If reading extras throws, the label falls back to complete, while maxCount and
            // mediaFileType keep whatever was read before the failure.
            resId = R.string.mediapicker_complete;
        }
        // Created once here so later calls to size() in initView and onSureClicked have a list to
        // work on.
        if (selectPaths == null) {
            selectPaths = new ArrayList<MediaBean>();
        }

        ImageRetriever retriever = SystemMediaManager.getIns().getRetriever();
        // No cached retriever: it shows the dialog and loads asynchronously, and returns so
        // onMediaAlbumChanged is not called on this path.
        if (retriever == null) {
            showLoadingDialog();
            loadingSystemMediaSource();
            return;
        } else {
            mRetriever = retriever;
            mRetriever.updateName(this);
            // The first folder in the list becomes the default; an empty list leaves mediaDir
            // null.
            List<MediaFolder> mediaDirsList = mRetriever.getMediaFolderList(mediaFileType);
            if (mediaDirsList.size() > 0) {
                mediaDir = mediaDirsList.get(0);
            }
        }
        // Asks the manager to re-prepare media from the cached retriever so the grid picks up
        // changes once the callback arrives.
        onMediaAlbumChanged();
    }

    @Override
    public int bindLayout() {
        return R.layout.mediapicker_select_sd_card_image;
    }

    @Override
    public void initView() {
        footerLayout = findViewById(R.id.footer);

        chooseDirTextView = (TextView) findViewById(R.id.tv_choose_dir);
        picCountTextView = (TextView) findViewById(R.id.tv_pic_count);
        picCountTextView.setTextColor(getResources().getColor(R.color.mediapicker_black_80));
        selectFullImage = (ImageView) findViewById(R.id.select_full_image);

        picCountTextView.setOnClickListener(this);
        selectFullImage.setOnClickListener(this);

        // Shows the count of the current selection, which also sets the confirm-button text in
        // image mode.
        updateSelected(selectPaths.size());
        if ((mediaDir != null) && (mediaDir.getBucketName() != null)) {
            this.chooseDirTextView.setText(mediaDir.getBucketName() == null ? "" : mediaDir.getBucketName());
        }

        this.chooseDirTextView.setOnClickListener(this);

        // From here on, async callbacks are allowed to fill the grid, because the views they touch
        // now exist.
        this.viewInited = true;
    }

    @Override
    public void initNavigation() {
        // The confirm text starts as complete; updateSelected may later replace it with the
        // intent-chosen label plus a count.
        initNavigationBar(getString(R.string.mediapicker_album), getString(R.string.mediapicker_complete));
        if ((navigationBar != null) && (mediaDir != null) && (mediaDir.getBucketName() != null)) {
            navigationBar.setBackTextView(mediaDir.getBucketName());
        }
    }

    @Override
    public void initData() {
        // Cached once and used to size the folder popup.
        screenHeightPixels = LayoutUtil.getScreenHeight(this);
        registerContentObserver();
        // When the retriever was available synchronously the grid is filled now; otherwise the
        // async load callback fills it.
        if (mRetriever != null) {
            onImagePrepared(mRetriever);
        }
    }

    @Override
    public void destroy() {
        // Unregisters the observer and drops its listener so the activity is not called back after
        // destruction.
        if (contentObserver != null) {
            this.getContentResolver().unregisterContentObserver(contentObserver);
            contentObserver.setOnChangedListener(null);
            contentObserver = null;
        }

    }

    private void registerContentObserver() {
        MPLog.d(TAG, "registerContentObserver");
    }

    /**
     * 媒体相册变化
     */
    private void onMediaAlbumChanged() {
        // The success callback may arrive off the UI thread. updateName runs there, and only the
        // grid update is moved to the UI thread. A failure is ignored and leaves the grid as it
        // was.
        SystemMediaManager.getIns().rePrepareMedia(mRetriever, new HwmMediaPickerCallback<ImageRetriever>() {
            @Override
            public void onSuccess(final ImageRetriever retriever) {
                if (retriever == null) {
                    return;
                }

                retriever.updateName(PicturePreviewActivity.this);
                PicturePreviewActivity.this.runOnUiThread(() -> {
                    // onImagePrepared touches views, so it is skipped when they are not ready or
                    // the activity is finishing or destroyed.
                    if (!viewInited || PicturePreviewActivity.this.isFinishing() ||
                            PicturePreviewActivity.this.isDestroyed(PicturePreviewActivity.this)) {
                        return;
                    }
                    onImagePrepared(retriever);
                });
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    private void loadingSystemMediaSource() {
        MPLog.i(TAG, "refreshSystemMediaSource");
        SystemMediaManager.getIns().getRetriever(this, this.getContentResolver(), new HwmMediaPickerCallback<ImageRetriever>() {
            @Override
            public void onSuccess(ImageRetriever retriever) {
                // The dialog is hidden before the null and lifecycle checks, so it never stays on
                // screen when those checks return early.
                hideLoadingDialog();
                if (retriever == null) {
                    return;
                }

                if (isFinishing()) {
                    return;
                }

                if (isDestroyed(PicturePreviewActivity.this)) {
                    return;
                }

                // 提供给当前Activity使用
                mRetriever = retriever;
                // The first folder becomes the default, the same way as the cached-retriever path.
                List<MediaFolder> mediaDirsList = mRetriever.getMediaFolderList(mediaFileType);

                if (mediaDirsList.size() > 0) {
                    mediaDir = mediaDirsList.get(0);
                }
                PicturePreviewActivity.this.runOnUiThread(() -> {
                    // If the views are not ready yet nothing is drawn here; the grid is then
                    // filled by initData once it finds mRetriever set.
                    if (viewInited) {
                        onImagePrepared(mRetriever);
                    }
                });
            }

            @Override
            public void onFailed(int code, String message) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 绑定数据到GridView
     */
    private void applyGridData() {
        // Resolves the folder via getItems, then builds a new adapter on every call, handing it
        // the current selection list and the limit.
        mGridView = (GridView) findViewById(R.id.gridView);
        getItems(mediaDir);

        // When no folder has ever been resolved, for example with mediaDir null on the first call,
        // the grid keeps its previous adapter.
        if (currentMediaFolder == null) {
            MPLog.e("", "applyGridData error. currentMediaFolder is null");
            return;
        }

        MPLog.i("", "items.size = " + currentMediaFolder.getMediaCount(mediaFileType));

        mImageAdapter = new ImageAdapter(PicturePreviewActivity.this, currentMediaFolder, 0,
                mediaFileType);
        mImageAdapter.setSelectPaths(selectPaths);
        mImageAdapter.setSelectImgMax(maxCount);

        mGridView.setAdapter(mImageAdapter);
        mGridView.setOnItemClickListener(this);
    }

    /**
     * 获取gridveiw原始数据
     *
     * @param directory 选中的文件夹
     * @return 当前选中的MediaFolder
     */
    private MediaFolder getItems(MediaFolder directory) {
        // A null directory leaves the current folder unchanged and simply returns it.
        if (directory == null) {
            return currentMediaFolder;
        }

        // A bucket id of -1, or one the retriever does not know, keeps the previous folder, shows
        // the all-media title and hides the folder selector, but only while navigationBar exists.
        if (directory != null && directory.getBucketId() != -1 && mRetriever != null &&
                mRetriever.getMediaFolder(directory.getBucketId(), mediaFileType) != null) {
            currentMediaFolder = mRetriever.getMediaFolder(directory.getBucketId(), mediaFileType);
            this.chooseDirTextView.setVisibility(View.VISIBLE);
        } else {
            if (navigationBar != null) {
                navigationBar.setBackTextView(
                        mediaFileType == MediaFolder.MediaFileType.TYPE_VIDEO ? getResources().getString(
                                R.string.mediapicker_all_sd_card_video) : getResources().getString(
                                R.string.mediapicker_all_sd_card_picture));
                this.chooseDirTextView.setVisibility(View.INVISIBLE);
            }
        }
        // 图片模式需要排除掉带时长的媒体（视频）
        if (mediaFileType == MediaFolder.MediaFileType.TYPE_IMAGE && currentMediaFolder != null) {
            List<MediaBean> items = currentMediaFolder.getMediaBeanList(mediaFileType);
            Iterator<MediaBean> iterator = items.iterator();

            while (iterator.hasNext()) {
                MediaBean item = iterator.next();
                if (item != null && item.getDuration() > 0) {
                    iterator.remove();
                }
            }
        }
        return currentMediaFolder;
    }

    /**
     * Copies the retriever's folders into a new list, so callers get an empty list rather than
     * null when there are none.
     */
    private List<MediaFolder> getItems(ImageRetriever retriever) {
        List<MediaFolder> mediaDirList = new ArrayList<MediaFolder>();

        List<MediaFolder> mediaDirs = retriever.getMediaFolderList(mediaFileType);

        if (mediaDirs != null && mediaDirs.size() > 0) {
            mediaDirList.addAll(mediaDirs);
        }

        return mediaDirList;
    }

    private void refreshGridView() {
        // Nothing to refresh until applyGridData has created the grid.
        if (mGridView == null) {
            return;
        }

        // Waits 1000 ms before rebuilding the grid, and gives up if the activity has been
        // destroyed meanwhile.
        mGridView.postDelayed(() -> {
            if (isDestroyed(this)) {
                return;
            }
            // A current folder with a null or empty name is replaced by the folder at index 1, but
            // only when more than two folders exist. With three folders, for example, the second
            // one is chosen and the all-media title is shown.
            if ((mediaDir != null) && ((mediaDir.getBucketName() == null) || (mediaDir.getBucketName().isEmpty()))) {
                List<MediaFolder> allMediaDirList = getItems(mRetriever);

                if (allMediaDirList.size() > 2) {
                    mediaDir = allMediaDirList.get(1);

                    chooseDirTextView.setText(
                            mediaFileType == MediaFolder.MediaFileType.TYPE_VIDEO ? getResources().getString(
                                    R.string.mediapicker_all_sd_card_video) : getResources().getString(
                                    R.string.mediapicker_all_sd_card_picture));
                }
            }
            applyGridData();
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MPLog.i("", "onResume");

        // Redraws the grid so selection changes made on other screens become visible when
        // returning.
        if (mImageAdapter != null) {
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // 结果不是成功时刷新列表后返回
        if (Activity.RESULT_OK != resultCode) {
            MPLog.i("", "result not ok , result code = " + resultCode);

            // Non-OK results for requests 255 and 240 still refresh the grid, after the delay in
            // refreshGridView.
            if (255 == requestCode || 240 == requestCode) {
                refreshGridView();
            }
            return;
        }

        switch (requestCode) {
        case 192:

            break;
        // An OK result from the scan screen, requested with 240 in skipToScanActivity, carries
        // either a send request or an updated selection.
        case 240:
            previewResult(result);
        default:
            break;
        }
    }

    private void previewResult(Intent result) {
        if (result == null) {
            MPLog.i("", "intent data == null.");
            return;
        }
        boolean isSendMessage = false;

        try {
            isSendMessage = result.getBooleanExtra("send_message", false);
        } catch (Exception e) {
            isSendMessage = false;
        }

        // The scan screen asked to send, so its result is forwarded unchanged to this activity's
        // caller and the screen closes.
        if (isSendMessage) {
            setResult(Activity.RESULT_OK, result);
            onBackPressed();
        } else {
            List<MediaBean> selectFiles = null;
            try {
                selectFiles = (List<MediaBean>) result.getSerializableExtra("selectpaths");
            } catch (Exception e) {
                selectFiles = null;
            }

            try {
                isFullImageChecked = result.getBooleanExtra("select_full_img", false);
            } catch (Exception e) {
                isFullImageChecked = false;
            }

            // The returned list replaces the selection and is pushed into the adapter built by
            // applyGridData, then the count label is updated.
            if (selectFiles != null) {
                selectPaths = selectFiles;
                mImageAdapter.setSelectPaths(selectPaths);
                mImageAdapter.notifyDataSetChanged();
                updateSelected(selectPaths.size());
            }
        }
    }

    /**
     * 更新已选图片数量
     *
     * @param size 已选数量
     */
    public void updateSelected(int size) {
        // Only image mode updates the count label and button text; the default image-and-video
        // type leaves both untouched.
        if (mediaFileType != MediaFolder.MediaFileType.TYPE_IMAGE) {
            return;
        }

        // With three selected, for example, the button shows the label text followed by " (3)" and
        // the count label becomes clickable; at zero it is disabled and greyed.
        if (size > 0) {
            picCountTextView.setEnabled(true);
            picCountTextView.setClickable(true);
            picCountTextView.setTextColor(getResources().getColor(R.color.mediapicker_black));

            refreshSureNavigationTxt(getString(resId) + " (" + String.valueOf(size) + ")");
        } else {
            refreshSureNavigationTxt(getString(resId));
            picCountTextView.setTextColor(getResources().getColor(R.color.mediapicker_black_80));
            picCountTextView.setEnabled(false);
            picCountTextView.setClickable(false);
        }

    }

    private void refreshSureNavigationTxt(String title) {
        if (navigationBar != null) {
            navigationBar.setSureTextView(title);
        }
    }

    /**
     * 跳转到扫描页面
     *
     * @param activity    activity
     * @param filePath    filePath
     * @param selectPaths selectPaths
     * @param bucketId    当前选中文件夹的id
     * @param type        扫描类型
     */
    public void skipToScanActivity(Activity activity, String filePath, List<MediaBean> selectPaths, long bucketId,
                                   String type) {
        // Passes the file to open, the selection, the full-image flag, the type, the bucket, the
        // limit and the label id, and requests code 240, which onActivityResult handles.
        Intent intent = new Intent(activity, PictureScanActivity.class);
        intent.putExtra("oldPath", filePath);
        intent.putExtra("selectpaths", (ArrayList) selectPaths);
        intent.putExtra("select_full_img", isFullImageChecked);
        intent.putExtra("choose_media", true);
        intent.putExtra("mediaFileType", mediaFileType);
        intent.putExtra("status", 2);
        intent.putExtra("bucket_id", bucketId);
        intent.putExtra("scan_type", type);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("media_type", resId);
        activity.startActivityForResult(intent, 240);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MPLog.i("", "PicturePreviewActivity onItemClick");
        // The MediaBean is read from the tag the adapter stores under mediapicker_objKey; cells
        // without one are ignored.
        Object imageInfo = view.getTag(R.id.mediapicker_objKey);
        if (!(imageInfo instanceof MediaBean)) {
            return;
        }

        String filePath = ((MediaBean) imageInfo).getFilePath();

        // The scan screen needs the current bucket id, so a click does nothing while no folder is
        // set.
        if (mediaDir != null) {
            skipToScanActivity(this, filePath, this.selectPaths, mediaDir.getBucketId(), "scan");
        }

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The same tap opens the popup or closes it, because showChooseDirPop dismisses a popup
        // that is already showing.
        if (viewId == R.id.tv_choose_dir) {
            changeDirText(true);
            showChooseDirPop();
        } else if (viewId == R.id.select_full_image) {
            // 切换原图选中
            if (selectFullImage.isSelected()) {
                // Toggles only the view's selected state; isFullImageChecked is not changed here.
                selectFullImage.setSelected(false);
            } else {
                selectFullImage.setSelected(true);
            }
        } else if (viewId == R.id.tv_pic_count) {
            // With a non-empty selection, preview mode opens on the first selected file.
            if (selectPaths.size() == 0) {
                MPLog.i(TAG, " selectPaths size is 0");
                return;
            }

            // 预览所有已选择图片
            if (mediaDir != null) {
                skipToScanActivity(this, selectPaths.get(0).getFilePath(), selectPaths, mediaDir.getBucketId(),
                        "preview");
            }
        }
    }

    private void showChooseDirPop() {
        if (this.isFinishing() || isDestroyed(this)) {
            return;
        }

        // A second tap while the popup is open dismisses it instead of opening a new one.
        if ((chooseDirPop != null) && chooseDirPop.isShowing()) {
            chooseDirPop.dismiss();
            return;
        }

        chooseDirPop = new ChooseDirWindow(this, mRetriever, mediaFileType);
        // Integer math gives 70% of the screen height, for example 1920 * 7 / 10 = 1344 pixels.
        chooseDirPop.setHeight(screenHeightPixels * 7 / 10);

        dirListView = (ListView) chooseDirPop.findViewById(R.id.listview_choose_dir);
        // Without the list view or a current folder, the popup is built but never shown.
        if (dirListView == null || mediaDir == null) {
            return;
        }

        ChooseDirAdapter chooseDirAdapter = (ChooseDirAdapter) dirListView.getAdapter();
        chooseDirAdapter.notifyDataSetChanged();
        // Choosing a folder sets it as current, rebuilds the grid, updates both titles and closes
        // the popup if the activity is still alive.
        dirListView.setOnItemClickListener((parent, view, position, id) -> {

            Object adapter = parent.getItemAtPosition(position);
            if (!(adapter instanceof MediaFolder)) {
                return;
            }
            MediaFolder mediaFolder = (MediaFolder) adapter;
            ((ChooseDirAdapter) (dirListView.getAdapter())).notifyDataSetChanged();
            mediaDir = mediaFolder;

            if (mediaDir != null) {
                chooseDirTextView.setText(mediaFolder.getBucketName() == null ? "" : mediaFolder.getBucketName());

                applyGridData();
                navigationBar.setBackTextView(mediaDir.getBucketName());

                if (mImageAdapter != null) {
                    mImageAdapter.notifyDataSetChanged();
                }

                if (!PicturePreviewActivity.this.isFinishing() && !isDestroyed(this)) {
                    if ((chooseDirPop != null) && chooseDirPop.isShowing()) {
                        chooseDirPop.dismiss();
                    }
                }
            }
        });

        chooseDirPop.setAnimationStyle(R.style.mediapicker_anim_choose_dir_pop);
        // The popup drops down below the footer, offset 2 pixels vertically.
        chooseDirPop.showAsDropDown(footerLayout, 0, 2);
    }

    public void changeDirText(boolean isOpen) {
        chooseDirTextView.setSelected(isOpen);
    }

    /**
     * The selection goes back both as the activity result and as a MediaResultState posted on the
     * default EventBus before the screen closes.
     */
    private void sendPicture() {
        MPLog.i(TAG, "sendPicture");
        Intent resultData = new Intent();
        resultData.putExtra("selectpaths", (ArrayList) selectPaths);
        resultData.putExtra("choose_media", true);
        resultData.putExtra("send_message", true);
        setResult(Activity.RESULT_OK, resultData);

        EventBus.getDefault().post(new MediaResultState(selectPaths));
        onBackPressed();
    }

    private boolean isDestroyed(Activity activity) {

        return activity.isDestroyed();
    }

    @Override
    protected void onBackClicked() {
        this.onBackPressed();
    }

    @Override
    protected void onSureClicked() {
        // Selecting more than the limit shows a toast formatted with the limit; with a limit of 9,
        // for example, ten items are refused and nine are sent.
        if (selectPaths.size() > this.maxCount) {
            showPicturePreviewToast(String.format(getString(R.string.mediapicker_greatest_picture_count), this.maxCount));
        } else {
            sendPicture();
        }
    }

    @Override
    public void onImageSelected(int selectedSize) {
        updateSelected(selectedSize);
    }

    private void showPicturePreviewToast(String tips) {
        ToastBuilder.getInstance()
                .setmContextReference(this)
                .setmText(tips)
                .setmDuration(1)
                .showToast();
    }

    /**
     * 媒体数据准备完成后刷新界面
     *
     * @param mRetriver 媒体数据检索器
     */
    public void onImagePrepared(ImageRetriever mRetriver) {
        // The argument is only null-checked; the grid itself is built from the mRetriever field
        // via applyGridData.
        if (null == mRetriver) {
            return;
        }

        applyGridData();
        // Without a current folder the titles are left as they are.
        if (null == mediaDir) {
            return;
        }

        String bucketName = mediaDir.getBucketName();

        if (navigationBar != null) {
            navigationBar.setBackTextView(bucketName == null ? "" : bucketName);
        }

        if (null != chooseDirTextView) {
            chooseDirTextView.setText(bucketName == null ? "" : bucketName);
        }

        if (null != mImageAdapter) {
            mImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示程序全局的加载信息，但是运行在主线程
     */
    private void showLoadingDialog() {
        // A new builder is created on the UI thread for each call, replacing the reference
        // hideLoadingDialog uses.
        PicturePreviewActivity.this.runOnUiThread(() -> {
            mGlobalLoadingBuilder = new GlobalLoadingBuilder(PicturePreviewActivity.this);
            mGlobalLoadingBuilder.setCanceledOnTouchOutside(false).show();
        });
    }

    /**
     * 隐藏Loading对话框
     */
    private void hideLoadingDialog() {

        // Runs on the UI thread because callers may be on a background thread; an
        // IllegalArgumentException from dismiss is logged and swallowed.
        PicturePreviewActivity.this.runOnUiThread(() -> {
            if (mGlobalLoadingBuilder != null) {
                try {
                    mGlobalLoadingBuilder.dismiss();
                } catch (IllegalArgumentException e) {
                    MPLog.i(TAG, " hideLoadingDialog " + e.toString());
                }
            }
        });
    }
}
