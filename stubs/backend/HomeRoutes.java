// Part of the backend stand-in: the routes of one area of ApiService.
package backend;

class HomeRoutes {
    static void register() {
    }
}
