package common.android.https;

/**
 * 网络请求接口
 */
public interface ApiService {
}
