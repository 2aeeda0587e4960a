// Stands in for the backend's request reading: the decrypted JSON body of one call, values read as text or numbers.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Params {
    final String raw;
    final JsonElement json;
    private final Map<String, String> values = new HashMap<>();

    private Params(JsonElement json, String raw) {
        this.json = json;
        this.raw = raw;
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                JsonElement v = e.getValue();
                // keys are trimmed: WeiXinPayActivity sends "payWay ", "appID ", "Remark "
                values.put(e.getKey().trim(), v == null || v.isJsonNull() ? null
                        : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    static Params of(JsonElement json, String raw) {
        return new Params(json, raw);
    }

    String str(String name) {
        String v = values.get(name);
        return v == null ? "" : v.trim();
    }

    int num(String name, int otherwise) {
        try {
            return (int) Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
