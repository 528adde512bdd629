/*
 * Builds a multipart stream upload on a StreamParam and runs it as an RxJava Observable. Every
 * add, addFile and removeFile call changes the inherited param and returns this, so parts can be
 * chained before asUpload is called. Each asUpload overload ends in the generic one. That one
 * hands the param to HttpSender.uploadProgress, reports every progress event to the caller and
 * emits only the parsed final result.
 */
package rxhttp.wrapper;

import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rxhttp.HttpSender;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.StreamParam;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.SimpleParser;

public class RxHttp_StreamParam extends RxHttp<StreamParam, RxHttp_StreamParam> {

    private static final String TAG = RxHttp_StreamParam.class.getSimpleName();

    /**
     * Every later builder call changes this same param object.
     */
    public RxHttp_StreamParam(StreamParam param) {
        super(param);
    }

    public RxHttp_StreamParam setUploadMaxLength(long uploadMaxLength) {
        param.setUploadMaxLength(uploadMaxLength);
        return this;
    }

    /**
     * The IOException is logged and the part kept, so the upload fails with it in onError.
     */
    public RxHttp_StreamParam add(String key, File s) {
        try {
            param.add(key, s);
        } catch (IOException e) {
            HCLog.e(TAG, " add : " + e.toString());
            // The fallback registers the part by file name and absolute path, through an overload
            // that declares no IOException.
            param.addFile(key, s.getName(), s.getAbsolutePath());
        }
        return this;
    }

    public RxHttp_StreamParam addFile(String key, File file) {
        try {
            param.addFile(key, file);
        } catch (IOException e) {
            HCLog.e(TAG, " addFile : " + e.toString());
            // Same path-based fallback as add, keyed by the file's own name.
            param.addFile(key, file.getName(), file.getAbsolutePath());
        }
        return this;
    }

    public RxHttp_StreamParam addFile(String key, String filePath) {
        param.addFile(key, filePath);
        return this;
    }

    public RxHttp_StreamParam addFile(String key, String fileName, String filePath) {
        param.addFile(key, fileName, filePath);
        return this;
    }

    /**
     * Same rule as add: the IOException is logged and the part kept.
     */
    public RxHttp_StreamParam addFile(String key, String fileName, File file) {
        try {
            param.addFile(key, fileName, file);
        } catch (IOException e) {
            HCLog.e(TAG, " addFile : " + e.toString());
            // This fallback keeps the caller's fileName rather than the file's own name.
            param.addFile(key, fileName, file.getAbsolutePath());
        }
        return this;
    }

    public RxHttp_StreamParam addFile(UpFile upFile) {
        param.addFile(upFile);
        return this;
    }

    public RxHttp_StreamParam addFile(String key, List<File> fileList) {
        try {
            param.addFile(key, fileList);
        } catch (IOException e) {
            // No fallback here: the failure is only logged, and no path-based part is added for
            // this list.
            HCLog.e(TAG, " addFile : " + e.toString());
        }
        return this;
    }

    public RxHttp_StreamParam addFile(List<UpFile> upFileList) {
        param.addFile(upFileList);
        return this;
    }

    public RxHttp_StreamParam removeFile(String key) {
        param.removeFile(key);
        return this;
    }

    // upload

    /**
     * 上传文件，返回字符串，不指定观察者所在线程
     *
     * @param progress 上传进度回调
     * @return {@link Observable<String>}
     * @see #asUpload(Parser, Consumer, Scheduler)
     */
    public Observable<String> asUpload(Consumer<Progress<String>> progress) {
        // Parses the response body as a String and does not switch the thread that events arrive
        // on.
        return asUpload(SimpleParser.get(String.class), progress, null);
    }

    /**
     * 上传文件，返回字符串
     *
     * @param progress  上传进度回调
     * @param scheduler 指定事件消费线程，为null时不切换线程
     * @return {@link Observable<String>}
     * @see #asUpload(Parser, Consumer, Scheduler)
     */
    public Observable<String> asUpload(Consumer<Progress<String>> progress, Scheduler scheduler) {
        return asUpload(SimpleParser.get(String.class), progress, scheduler);
    }

    /**
     * 上传文件, 自定义{@link Parser}；每个进度都回调给{@code progress}，
     * 只有上传完成时才发射解析后的结果
     *
     * @param parser    自定义Parser
     * @param progress  上传进度回调
     * @param scheduler 指定观察者所在线程，为null时不切换线程
     * @return {@code Observable } 经过{@link Parser}解析后的实体类
     * @see #asUpload(Consumer)
     * @see #asUpload(Consumer, Scheduler)
     */
    public <T> Observable<T> asUpload(final Parser<T> parser, Consumer<Progress<T>> progress, Scheduler scheduler) {
        // The request uses this builder's own scheduler field, while the scheduler argument only
        // changes where results are observed. The param passes through addDefaultDomainIfAbsent
        // before it is sent.
        Observable<Progress<T>> observable = HttpSender.uploadProgress(addDefaultDomainIfAbsent(param), parser, this.scheduler);
        // A null scheduler skips observeOn, so events arrive on whatever thread the upload emits
        // them on.
        if (scheduler != null) observable = observable.observeOn(scheduler);
        // doOnNext sees every progress event; filter then drops those where isFinish is false, and
        // map unwraps the result. For example, three events where only the last is finished call
        // progress three times but emit one T.
        return observable.doOnNext(progress)
                .filter(Progress::isFinish)
                .map(Progress::getResult);
    }

}
