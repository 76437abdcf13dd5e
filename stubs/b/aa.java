// OkHttp RequestBody under its decompiled name (b.aa): a real okhttp3.RequestBody, so Retrofit sends it as is.
package b;

import okhttp3.RequestBody;

public abstract class aa extends RequestBody {
}
