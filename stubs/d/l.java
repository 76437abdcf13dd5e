// Retrofit under its decompiled name (d.l): holds the real Retrofit; l.a_2 is its Builder.
package d;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class l {

    private final Retrofit retrofit;

    l(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T a(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class a_2 {

        private final Retrofit.Builder builder = new Retrofit.Builder();

        public a_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public a_2 a(OkHttpClient client) {
            builder.client(client);
            return this;
        }

        public a_2 a(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        public a_2 a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public l a() {
            return new l(builder.build());
        }
    }
}
