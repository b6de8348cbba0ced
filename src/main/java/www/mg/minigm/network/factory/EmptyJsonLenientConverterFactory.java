package www.mg.minigm.network.factory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Wraps a converter factory so that empty JSON does not fail an answer: an empty body reads as
 * "{}" (a BaseResponse keeps its defaults, code "0", and reaches failed()), and an empty "data"
 * ("", [] or {}) that the wrapped converter can't read as the expected type reads as no data.
 */
public class EmptyJsonLenientConverterFactory extends Converter.Factory {
    private final Converter.Factory delegate;

    public EmptyJsonLenientConverterFactory(Converter.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> converter = delegate.responseBodyConverter(type, annotations, retrofit);
        if (converter == null) {
            return null;
        }
        return value -> {
            MediaType contentType = value.contentType();
            String body = value.string();
            // A whitespace-only body also counts as empty.
            if (body.trim().isEmpty()) {
                body = "{}";
            }
            try {
                return converter.convert(ResponseBody.create(contentType, body));
            } catch (JsonParseException e) {
                // body is not empty here, but if it is no JSON this parse throws instead of
                // rethrowing e.
                JsonElement json = JsonParser.parseString(body);
                // The original error is rethrown when data is missing or not empty, so real shape
                // mismatches still fail.
                if (!json.isJsonObject() || !isEmpty(json.getAsJsonObject().get("data"))) {
                    throw e;
                }
                JsonObject envelope = json.getAsJsonObject();
                envelope.remove("data");
                return converter.convert(ResponseBody.create(contentType, envelope.toString()));
            }
        };
    }

    private static boolean isEmpty(JsonElement data) {
        if (data == null) {
            // A missing data has nothing to drop, so it doesn't count as empty.
            return false;
        }
        // Only "", [] and {} count. JSON null, 0 and false do not.
        return (data.isJsonPrimitive() && data.getAsString().isEmpty())
                || (data.isJsonArray() && data.getAsJsonArray().size() == 0)
                || (data.isJsonObject() && data.getAsJsonObject().size() == 0);
    }
}
