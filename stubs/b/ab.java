// OkHttp Response under its decompiled name (b.ab): holds the real Response.
package b;

import okhttp3.Response;

public final class ab {

    final Response response;

    ab(Response response) {
        this.response = response;
    }
}
