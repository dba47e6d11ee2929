package stubserver;

/** The stub server's endpoints for the app's own server (com.lorbetro.mzqk.net.RetroFactory, Httpget and the outside hosts the app names). */
class AppApi {
    static void register(StubServer server) {
    }
}
