package cn.valsatix.konggangproject.Base_element;

import android.os.Bundle;
import android.view.View;

/**
 * Pager page fragment like BaseFragment, that also calls onLazyLoad() the first time the page is
 * both created and visible (setUserVisibleHint(true) from the pager), and RefreshInfo() each time
 * it becomes visible again after that.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean viewCreated;
    private boolean lazyLoaded;

    protected abstract void onLazyLoad();

    protected abstract void RefreshInfo();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        super.onDestroyView();
    }
}
