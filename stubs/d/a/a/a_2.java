// Retrofit converter-gson's GsonConverterFactory under its decompiled name (d.a.a.a_2): a(Gson) is create(Gson).
package d.a.a;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

public final class a_2 {

    private a_2() {
    }

    public static GsonConverterFactory a(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
