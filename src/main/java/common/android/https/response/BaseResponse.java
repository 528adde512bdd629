package common.android.https.response;

/**
 * Base type of the typed answers NetworkResponse delivers.
 */
public class BaseResponse {
}
