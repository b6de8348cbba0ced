/*
 * Retrofit converter that reads the whole body as text and first parses it as BaseResponse to
 * check the code. A code other than "200" is thrown as an ApiException carrying the code and
 * message, so it reaches observers as an error rather than a value. A "200" body is parsed again
 * from the same text with the typed adapter.
 */
package www.mg.minigm.network.erroe_exception;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

import www.mg.minigm.network.BaseResponse;

//连接异常 转异常进入ApiException处理
public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson mGson;
    private final TypeAdapter<T> adapter;
    private final static Charset UTF_8 = Charset.forName("UTF-8");

    public MyGsonResponseBodyConverter(final Gson mGson, final TypeAdapter<T> adapter) {
        this.mGson = mGson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the second parse has to use this saved text.
        String session = value.string();
        BaseResponse bean = mGson.fromJson(session, BaseResponse.class);
        // A body whose code is missing makes getCode() return null and this call throw.
        if (!bean.getCode().equals("200")) {
            value.close();
            throw new ApiException(bean.getCode(), bean.getMsg());
        }
        Charset charset = UTF_8;
        final MediaType contentType = value.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF_8);
        }
        // Bytes use the platform default charset and are decoded with the declared charset, which
        // is UTF-8 when the response names none.
        final ByteArrayInputStream bis = new ByteArrayInputStream(session.getBytes());
        final InputStreamReader reader = new InputStreamReader(bis, charset);
        final JsonReader jsonReader = mGson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            // The body is closed after the typed parse, whether it succeeds or throws.
            value.close();
        }
    }
}
