// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions): checks permissions with
// checkSelfPermission and asks for the missing ones through a headless android.app.Fragment, whose
// onRequestPermissionsResult emits the answer. request(...) emits once, true when all are granted.
// A request still open when the activity resumes with all its permissions granted (for instance
// granted in settings, or by a Robolectric test followed by pause/resume) emits true then.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Subscribe on the main thread: asking goes through the activity's fragment manager. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            requestFragment().ask(missing.toArray(new String[0]), emitter);
        });
    }

    private PermissionsFragment requestFragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that receives the system's answer to its permission requests. */
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private final SparseArray<String[]> pendingPermissions = new SparseArray<>();
        private int nextCode = 1;

        public PermissionsFragment() {
        }

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int code = nextCode++;
            pending.put(code, emitter);
            pendingPermissions.put(code, permissions);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            pendingPermissions.remove(requestCode);
            // An empty result means the request was interrupted, which counts as refused.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }

        @Override
        public void onResume() {
            super.onResume();
            for (int i = pending.size() - 1; i >= 0; i--) {
                boolean granted = true;
                for (String permission : pendingPermissions.valueAt(i)) {
                    granted &= getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    ObservableEmitter<Boolean> emitter = pending.valueAt(i);
                    pending.removeAt(i);
                    pendingPermissions.removeAt(i);
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }
        }
    }
}
