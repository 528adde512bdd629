package cn.valsatix.konggangproject.Base_element;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Pager page fragment like BaseFragment, that also calls onLazyLoad() the first time the page is
 * both created and visible (setUserVisibleHint(true) from the pager), and RefreshInfo() each time
 * it becomes visible again after that.
 */
public abstract class BaseLazyFragment extends Fragment {
    private Unbinder unbinder;
    private boolean viewCreated;
    private boolean lazyLoaded;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void onLazyLoad();

    protected abstract void RefreshInfo();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        viewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser || !viewCreated) {
            return;
        }
        if (lazyLoaded) {
            RefreshInfo();
        } else {
            tryLazyLoad();
        }
    }

    private void tryLazyLoad() {
        if (viewCreated && !lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        lazyLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        unregisterEventBus();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public String getLongJson(String json) {
        return BaseActivity.formatJson(json);
    }

    /**
     * A request answered with a non-zero code: shows the server's message (an expired session has
     * already been sent to the login page by OkHttpCallback).
     */
    public void ErrLoginAction(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).ErrLoginAction(msg);
        } else if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }
}
