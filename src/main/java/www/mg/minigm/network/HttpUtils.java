/*
 * Helpers that turn app data into OkHttp request bodies. They serialize a map or an object to a
 * JSON body and wrap a local image file as multipart parts. They also build image addresses from a
 * path.
 */
package www.mg.minigm.network;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * net request utils
 */
public class HttpUtils {

    /***
     * map转换成RequestBody
     **/
    public static <T> RequestBody getRequestBody(Map<String, T> data) {
        //创建数据
        JSONObject jsonObject = new JSONObject();
        // Each entry is put separately, so a value org.json rejects, such as a non-finite double,
        // is skipped and the remaining entries are still sent.
        Set<Map.Entry<String, T>> entries = data.entrySet();
        for (Map.Entry<String, T> entry : entries) {
            try {
                // org.json's put with a null value removes the key, so null map values are left
                // out of the JSON.
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
    }

    /***
     * 实体类转换成RequestBody
     **/
    public static <T> RequestBody getRequestBodyFromJson(Object data) {
        //创建数据
        String json = new Gson().toJson(data);
        // Gson serializes a null object as the text null, which becomes the whole body.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
    }


    public static String contactImg(String s) {
        // With IMAGE_URL ending in "/api" and s = "a.png", the result ends in "/api/a.png"; a
        // leading slash in s gives a double slash.
        return HttpConstants.IMAGE_URL + "/" + s;
    }

    /**
     * imgBody 接口正常请求参数
     */
    public static List<MultipartBody.Part> imgBody(String filePath, String appName) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The "type" form field carries appName and is placed ahead of the file part.
        parts.add(MultipartBody.Part.createFormData("type", appName));
        parts.addAll(HttpUtils.toRequestBodyOfImage(filePath));
        return parts;
    }

    /**
     * @param file 文件转成流
     */
    public static List<MultipartBody.Part> toRequestBodyOfImage(String file) {
        List<MultipartBody.Part> requestBody = new ArrayList<>();
        File f = new File(file);
        // The media type is always image/jpg, whatever the file's extension; the file is read only
        // when OkHttp writes the body.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), f);
        requestBody.add(MultipartBody.Part.createFormData("file", f.getName(), fileBody));
        return requestBody;
    }


    public static String imageJoinBaseUrl(String s) {
        // A null or empty input gives an empty string rather than the text null.
        if (TextUtils.isEmpty(s)) return "";
        return "" + s;
    }
}
