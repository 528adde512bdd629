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
 * Page fragment: inflates getLayoutId(), binds the views with ButterKnife, then runs
 * initView(view) and initData(). Binding happens in onViewCreated, so a subclass that inflates
 * its own view in onCreateView is set up the same way.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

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
    }

    @Override
    public void onDestroyView() {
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
