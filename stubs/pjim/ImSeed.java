/*
 * Stands in for the IM server's account database: reads the shared seed data file
 * (stubs/seed.json, which the business server's stand-in reads too). The file is found through
 * the system property "stubs.seed"; without it, stubs/seed.json is looked for in the working
 * directory and its parent (runs start in the repository root, tests in app/).
 */
package pjim;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class ImSeed {

    static final String PROPERTY = "stubs.seed";

    private ImSeed() {
    }

    static File locate() {
        String given = System.getProperty(PROPERTY);
        if (given != null && !given.isEmpty()) {
            return new File(given);
        }
        for (String path : new String[] {"stubs/seed.json", "../stubs/seed.json"}) {
            File f = new File(path);
            if (f.isFile()) {
                return f;
            }
        }
        throw new IllegalStateException("seed data not found: set -D" + PROPERTY
                + "=<path of stubs/seed.json> (working directory " + new File("").getAbsolutePath() + ")");
    }

    static JsonObject read() {
        File f = locate();
        try (Reader in = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
    }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }
}
