package stubserver;

/** The stub server's endpoints for the share library's server (cn.eltelio.sharelib). */
class ShareApi {
    static void register(StubServer server) {
    }
}
