// Plain stand-in for the Huawei cloud-meeting SDK: one video tile of the meeting gallery: the
// video surface, an avatar shown without a camera stream, the name, hand-up/mute state and a
// loading circle.
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VideoView extends RelativeLayout {
    private static final int TOOLBAR_HEIGHT_DP = 56;

    private int userId;
    private int netQuality;
    private SurfaceView surfaceView;
    private View avatarView;
    private final TextView nameView;
    private final TextView statusView;
    private final ProgressBar progressCircle;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(ALIGN_PARENT_BOTTOM);
        nameParams.addRule(ALIGN_PARENT_START);
        addView(nameView, nameParams);

        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        statusView.setGravity(Gravity.END);
        LayoutParams statusParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        statusParams.addRule(ALIGN_PARENT_BOTTOM);
        statusParams.addRule(ALIGN_PARENT_END);
        addView(statusView, statusParams);

        progressCircle = new ProgressBar(context);
        progressCircle.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressParams.addRule(CENTER_IN_PARENT);
        addView(progressCircle, progressParams);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Puts the surface under everything else in the tile; a local preview is drawn over remote
     * video.
     */
    public void addSurfaceView(SurfaceView surface, boolean isLocal) {
        if (surface == surfaceView) {
            return;
        }
        removeSurfaceView();
        if (surface.getParent() instanceof ViewGroup) {
            ((ViewGroup) surface.getParent()).removeView(surface);
        }
        surface.setZOrderMediaOverlay(isLocal);
        surfaceView = surface;
        addView(surface, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeSurfaceView() {
        if (surfaceView != null) {
            removeView(surfaceView);
            surfaceView = null;
        }
    }

    public void addAvatarView(View avatar, ViewGroup.LayoutParams params) {
        if (avatarView != null) {
            removeView(avatarView);
        }
        avatarView = avatar;
        addView(avatar, surfaceView == null ? 0 : 1, params);
    }

    /**
     * Moves the tile up by the toolbar's height while the toolbar shows.
     */
    public void updateVideoViewPosition(boolean isToolbarShow) {
        float toolbarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TOOLBAR_HEIGHT_DP,
                getResources().getDisplayMetrics());
        setTranslationY(isToolbarShow ? -toolbarHeight : 0);
    }

    public void updateNetQuality(int quality) {
        netQuality = quality;
    }

    /**
     * A highlighted tile (the loudest speaker) gets a blue background around its video.
     */
    public void updateHighLightLayout(boolean isHighLight) {
        setBackgroundColor(isHighLight ? Color.rgb(0x0D, 0x94, 0xFF) : Color.BLACK);
    }

    public void updateAvatarLayout(boolean hasCameraStream) {
        if (avatarView != null) {
            avatarView.setVisibility(hasCameraStream ? GONE : VISIBLE);
        }
    }

    public void updateNameLayout(String name, boolean isLocal) {
        nameView.setText(name == null ? "" : name);
    }

    public void updateStatusImgLayout(boolean isHandup, boolean isMute) {
        StringBuilder status = new StringBuilder();
        if (isHandup) {
            status.append("举手");
        }
        if (isMute) {
            if (status.length() > 0) {
                status.append(' ');
            }
            status.append("静音");
        }
        statusView.setText(status);
    }

    public void updateProcessCircleLayout(boolean isShow) {
        progressCircle.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void onOrientationChange() {
        requestLayout();
    }
}
