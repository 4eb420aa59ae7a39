/*
 * Sends the file at a local path as the whole body of one POST and passes the reply's data to the
 * caller's Callback. The callback runs only from onSuccess; loading and failures are left to
 * ActivityObserver and the LoadView it wraps.
 */
package com.pelvatix.citymall.api2;

import static com.uber.autodispose.AutoDispose.autoDisposable;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RetrofitClient;
import com.pelvatix.citymall.network.RxSchedulers;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Uploads a picked image file and hands the address the server keeps it under to the callback.
 * The view shows the loading and any error.
 */
public class ImageUploader {

    public interface Callback {
        void onUploaded(String url);
    }

    interface UploadApi {
        /**
         * Created once, when UploadApi is first used, and shared by every upload.
         */
        UploadApi service = RetrofitClient.createService(UploadApi.class);

        /**
         * The body is the image file itself; the reply's data is its address.
         */
        @POST("/shopmall/upload")
        Observable<BaseResp<String>> upload(@Body RequestBody image);
    }

    public static void upload(LoadView view, String path, Callback callback) {
        ActivityObserver<String> observer = new ActivityObserver<String>(view) {
            @Override
            public void onSuccess(String url) {
                callback.onUploaded(url);
            }
        };
        // The type comes only from the extension, ignoring case: "a.PNG" goes as image/png, and
        // anything else, .webp included, goes as image/jpeg.
        String type = path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        // applyWithLoading ties the loading display to the observer, and autoDisposable disposes
        // the request at the matching lifecycle end of the observer's owner.
        UploadApi.service.upload(RequestBody.create(MediaType.parse(type), new File(path)))
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }

    /**
     * Same as upload; both names lead to one implementation.
     */
    public static void uploadImage(LoadView view, String path, Callback callback) {
        upload(view, path, callback);
    }
}
