/*
 * Shows the multi-screen preview page with its title and an empty-state message, and initData
 * loads nothing. The Companion singleton gives callers a launch method.
 */
package cn.valsatix.konggangproject.activity.Ezviz.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

/**
 * 多屏预览。Started with MultiScreenPreviewActivity.Companion.launch(context). It is given no
 * cameras, so it shows its empty state.
 */
public class MultiScreenPreviewActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void launch(Context context) {
            Intent intent = new Intent(context, MultiScreenPreviewActivity.class);
            // Starting an activity from a context that is not an activity, such as the
            // application, needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.play_state)
    TextView playState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multiscreen_preview;
    }

    @Override
    protected void initView() {
        navigationBar.setTitle("多屏预览");
        // The text is set once here, and nothing later in this class changes it.
        playState.setText("暂无可预览的监控");
    }

    @Override
    protected void initData() {
    }
}
