package www.mg.minigm.network.factory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import www.mg.minigm.network.erroe_exception.ApiException;

/**
 * Wraps a converter factory for answers in the BaseResponse envelope. An answer whose code is not
 * "200" is read without its "data" (an error's data need not have the success shape), so it still
 * reaches HttpObserver.failed() with its code and msg, "1001" included. An answer that can't be
 * read (no JSON, or data of another shape) becomes an ApiException with the answer's code, if
 * any, and the parse error's message, which ApiErrorHelper shows.
 */
public class ApiErrorAwareConverterFactory extends Converter.Factory {
    private final Converter.Factory delegate;

    public ApiErrorAwareConverterFactory(Converter.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> converter = delegate.responseBodyConverter(type, annotations, retrofit);
        // Returning null lets Retrofit try the next factory for this type.
        if (converter == null) {
            return null;
        }
        return value -> {
            MediaType contentType = value.contentType();
            // string() consumes the body, so the converter is handed a new ResponseBody built from
            // the same text.
            String body = value.string();
            String code = null;
            try {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    JsonObject envelope = json.getAsJsonObject();
                    code = text(envelope, "code");
                    // A missing code or "200" keeps data. Example:
                    // {"code":"1001","msg":"m","data":""} is converted as
                    // {"code":"1001","msg":"m"}.
                    if (code != null && !"200".equals(code)) {
                        envelope.remove("data");
                        body = envelope.toString();
                    }
                }
                return converter.convert(ResponseBody.create(contentType, body));
            } catch (JsonParseException | IOException e) {
                // code stays null when the body was no JSON object or had no primitive code.
                throw new ApiException(code, e.getMessage());
            }
        };
    }

    private static String text(JsonObject envelope, String name) {
        JsonElement element = envelope.get(name);
        // getAsString makes a numeric 200 read as "200", so 200 and "200" both count as success.
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }
}
