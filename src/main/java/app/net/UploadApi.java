/*
 * Declares the upload endpoints as a Retrofit interface: image and video uploads plus an md5
 * lookup. Each sends its arguments as query parameters with any payload as the raw request body,
 * and returns a Deferred the caller awaits.
 */
package app.net;

import com.ralsatia.qz.bean.OriginalResponseBody;
import com.ralsatia.qz.bean.UploadPicResponse;
import com.ralsatia.qz.bean.UploadVideoResponse;

import kotlinx.coroutines.Deferred;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UploadApi {
    @POST("image")
    Deferred<UploadPicResponse> uploadImage(@Query("project") String str, @Query("upload_token") String str2, @Query("small") String str3, @Body RequestBody requestBody);

    @POST("query")
    Deferred<UploadVideoResponse> queryUpload(@Query("project") String str, @Query("md5") String str2, @Query("upload_token") String str3);

    @POST
    Deferred<ResponseBody> uploadToUrl(@Url String str, @Body RequestBody requestBody);

    @POST("video")
    Deferred<OriginalResponseBody> uploadVideo(@Query("project") String str, @Query("num") int i, @Query("md5") String str2, @Query("total") int i2, @Query("upload_token") String str3, @Body RequestBody requestBody);
}
