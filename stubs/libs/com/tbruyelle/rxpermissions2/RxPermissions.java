// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written for this project.
// Asks the platform, through the activity it was made with, for the permissions not yet granted,
// and reports each permission: granted ones at once, the others with the user's answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One Permission per name: the granted ones at once, the others once the user has answered. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> asked = new ArrayList<>();
                for (String name : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                        emitter.onNext(new Permission(name, true, false));
                    } else {
                        asked.add(name);
                    }
                }
                if (asked.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
                // RxPermissions asks through a hidden fragment it adds to the activity. This class
                // instead registers a one-off launcher in the activity's result registry, under a
                // fresh key per request, and unregisters it once the answer arrives.
                launcher.add(activity.getActivityResultRegistry().register("RxPermissions" + REQUESTS.incrementAndGet(),
                        new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> answers) {
                                launcher.get(0).unregister();
                                for (String name : asked) {
                                    boolean granted = Boolean.TRUE.equals(answers.get(name));
                                    emitter.onNext(new Permission(name, granted,
                                            !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
                                }
                                emitter.onComplete();
                            }
                        }));
                launcher.get(0).launch(asked.toArray(new String[0]));
            }
        });
    }
}
