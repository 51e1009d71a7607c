package reportjson;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Small replacement for the crash-report JSON reading of Firebase Crashlytics (not served by the
 * registry): a parser of one value from a JsonReader, and reading a flat object.
 */
public final class ReportJsonTransform {
    private ReportJsonTransform() {
    }

    public interface ObjectParser<T> {
        T parse(JsonReader jsonReader) throws IOException;
    }

    /** Reads one object; nested values are skipped, other values are kept as text. */
    public static Map<String, String> parseObject(JsonReader jsonReader) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            JsonToken token = jsonReader.peek();
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY || token == JsonToken.NULL) {
                jsonReader.skipValue();
            } else {
                values.put(name, jsonReader.nextString());
            }
        }
        jsonReader.endObject();
        return values;
    }
}
