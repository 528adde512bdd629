// Stand-in for rxhttp's RxHttp base class, as the generated RxHttp_StreamParam extends it: the
// request's Param and the Scheduler its request runs on (io by default).
package rxhttp.wrapper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.Param;

public class RxHttp<P extends Param, R extends RxHttp<P, R>> {

    protected P param;
    protected Scheduler scheduler = Schedulers.io();

    protected RxHttp(P param) {
        this.param = param;
    }

    /**
     * rxhttp puts a configured default domain before a URL that has none; no default domain is
     * configured in this project, so the param is returned as it is.
     */
    protected P addDefaultDomainIfAbsent(P param) {
        return param;
    }
}
